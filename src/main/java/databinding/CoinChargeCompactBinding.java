/*
 * Finds the seven child views of a compact package row by id and keeps them in final fields for
 * the adapter to fill. inflate builds the row and passes its root to bind. bind either returns a
 * binding with every field set or throws. Because the constructor is private, bind is the only way
 * to get an instance.
 */
package databinding;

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
 * Holds the views of one compact package row of CoinChargeAdapter (style 200). The root must be a
 * FrameLayout.
 */
public final class CoinChargeCompactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView badgeSubtitle;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final TextView convertHead;

  @NonNull
  public final TextView convertUnit;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tips;

  private CoinChargeCompactBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout badgeLayout,
      @NonNull TextView badgeSubtitle,
      @NonNull TextView badgeTitle,
      @NonNull TextView convertHead,
      @NonNull TextView convertUnit,
      @NonNull TextView price,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.badgeSubtitle = badgeSubtitle;
    this.badgeTitle = badgeTitle;
    this.convertHead = convertHead;
    this.convertUnit = convertUnit;
    this.price = price;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinChargeCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinChargeCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row get layout params sized for that parent, while
    // attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_coin_charge_compact, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, and bind sees the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinChargeCompactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so a layout lacking both
      // badge_title and price reports only badge_title.
      id = R.id.badge_layout;
      // findChildViewById returns a generic type that is cast to the declared field type here, so
      // a view of the wrong class under this id throws ClassCastException rather than breaking
      // out.
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badge_subtitle;
      TextView badgeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeSubtitle == null) {
        break missingId;
      }

      id = R.id.badge_title;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.convert_head;
      TextView convertHead = ViewBindings.findChildViewById(rootView, id);
      if (convertHead == null) {
        break missingId;
      }

      id = R.id.convert_unit;
      TextView convertUnit = ViewBindings.findChildViewById(rootView, id);
      if (convertUnit == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type throws ClassCastException
      // here.
      return new CoinChargeCompactBinding((FrameLayout) rootView, badgeLayout, badgeSubtitle,
          badgeTitle, convertHead, convertUnit, price, tips);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind as a NullPointerException instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
