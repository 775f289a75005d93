/*
 * A view binding for the gift item layout. inflate inflates unattached, optionally adds the root
 * to a parent and calls bind. bind looks up six children beneath the root, one of them an
 * FCImageView, and builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id. Unlike the other bindings in this package, it
 * has no single-argument inflate and carries no nullability annotations, but the same rules hold
 * for its arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCImageView;

/**
 * Holds the views of the gift item layout. Fields are set only by bind after each lookup
 * succeeded, so none of them is ever null.
 */
public final class GiftItemViewBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind; getRoot returns it unchanged.
   */
  private final FrameLayout root;

  public final TextView giftCoinPrice;

  public final FCImageView giftIcon;

  public final LinearLayout giftItemLayout;

  public final TextView giftName;

  public final FrameLayout selectCoverLayout;

  public final TextView sendGift;

  private GiftItemViewBinding(FrameLayout root, TextView giftCoinPrice, FCImageView giftIcon,
      LinearLayout giftItemLayout, TextView giftName, FrameLayout selectCoverLayout,
      TextView sendGift) {
    this.root = root;
    this.giftCoinPrice = giftCoinPrice;
    this.giftIcon = giftIcon;
    this.giftItemLayout = giftItemLayout;
    this.giftName = giftName;
    this.selectCoverLayout = selectCoverLayout;
    this.sendGift = sendGift;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated unattached so that bind receives the layout root itself. A given parent
   * still supplies the root's layout params. If attachToParent is true, parent must be non-null or
   * addView throws.
   */
  public static GiftItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bolley_layout_view_gift_item, parent, false);
    if (attachToParent) {
      // The view is added only after inflating, so the view given to bind is the layout root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftItemViewBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block, so later ids are
    // never checked.
    missingId: {
      id = R.id.gift_coin_price;
      // findChildViewById searches only below rootView, so an id carried by the root itself is not
      // found.
      TextView giftCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinPrice == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      FCImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_item_layout;
      LinearLayout giftItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftItemLayout == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.select_cover_layout;
      FrameLayout selectCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCoverLayout == null) {
        break missingId;
      }

      id = R.id.send_gift;
      TextView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new GiftItemViewBinding((FrameLayout) rootView, giftCoinPrice, giftIcon, giftItemLayout,
          giftName, selectCoverLayout, sendGift);
    }
    // getResourceName resolves the id that ended the block into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown from bind, so direct bind callers and both inflate paths see the same
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
