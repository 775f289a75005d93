/*
 * A view binding for the compact balance row layout. Both inflate overloads inflate unattached,
 * optionally add the root to a parent, and call bind. bind looks up six required children in a
 * fixed order and creates the binding only when all six exist, so no field is ever null. The first
 * child that is absent ends the lookup with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Holds the views of the compact row of the top coin package on the balance screen. The root must
 * be a FrameLayout.
 */
public final class BalanceCompactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipsText;

  private BalanceCompactItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView discountLabel,
      @NonNull LinearLayout discountLayout,
      @NonNull TextView discountText,
      @NonNull TextView nameText,
      @NonNull TextView priceText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceCompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceCompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here whatever the caller asked for, so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_balance_compact, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceCompactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discount_label;
      // findChildViewById searches only the root's descendants, so this id placed on the root
      // itself would not be found.
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // If the layout has no price_text, the lookup stops here and tips_text is never checked.
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root throws ClassCastException, even
      // though every lookup succeeded.
      return new BalanceCompactItemBinding((FrameLayout) rootView, discountLabel, discountLayout,
          discountText, nameText, priceText, tipsText);
    }
    // The message carries the full resource name from getResourceName, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
