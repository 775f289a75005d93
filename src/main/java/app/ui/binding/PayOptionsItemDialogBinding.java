/*
 * Inflates or wraps one pay option item and exposes its main layout, logo image, name text and
 * price text as typed fields. Only a three-argument inflate is offered, so callers always supply
 * the parent, which may be null, and the attach flag. That inflate passes the tree to bind. bind
 * looks up four children by id, with the root cast placed after the first lookup, and either
 * builds the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCHeadImageView;

public final class PayOptionsItemDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout mainLayout;

  @androidx.annotation.NonNull
  public final FCHeadImageView logoView;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView priceText;

  /**
   * optionLayRoot is the same object as rootView, both coming from casting the view given to bind.
   */
  private PayOptionsItemDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout mainLay,
      @androidx.annotation.NonNull ConstraintLayout optionLayRoot,
      @androidx.annotation.NonNull FCHeadImageView optionImg,
      @androidx.annotation.NonNull TextView optionTitle, @androidx.annotation.NonNull TextView optionPrice) {
    this.rootView = rootView;
    this.mainLayout = mainLay;
    this.logoView = optionImg;
    this.nameText = optionTitle;
    this.priceText = optionPrice;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PayOptionsItemDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so with a non-null parent the root gets that parent's layout params
    // but is not added by the inflater.
    View root = inflater.inflate(R.layout.bolley_layout_dialog_pay_options_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PayOptionsItemDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is main_lay, the root cast, option_logo_view, option_name, option_price_view. If
    // main_lay is absent, the missing-view error wins over a wrong root class; once main_lay is
    // found, a wrong root class throws ClassCastException at the cast.
    missingId: {
      id = R.id.main_lay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      ConstraintLayout optionLayRoot = (ConstraintLayout) rootView;

      id = R.id.option_logo_view;
      FCHeadImageView optionImg = ViewBindings.findChildViewById(rootView, id);
      if (optionImg == null) {
        break missingId;
      }

      id = R.id.option_name;
      // option_name feeds the nameText field, and option_price_view feeds priceText.
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.option_price_view;
      TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionPrice == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same view, so it cannot fail at this point.
      return new PayOptionsItemDialogBinding((ConstraintLayout) rootView, mainLay, optionLayRoot,
          optionImg, optionTitle, optionPrice);
    }
    // Reports the failing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
