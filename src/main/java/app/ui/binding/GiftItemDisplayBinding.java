/*
 * Gives typed access to the views of the gift item display layout. inflate builds the layout
 * detached, adds it to the parent if asked, then passes it to bind. bind looks up six child views
 * by ID and either returns a binding holding them all or throws a NullPointerException naming the
 * first ID it could not find. The root view is exposed through getRoot and must be a
 * ConstraintLayout.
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
import com.cysatec.bolley.base.view.StrokeTextView;
import com.cysatec.pictureservice.view.FCImageView;

public final class GiftItemDisplayBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final StrokeTextView giftCount;

  public final FCImageView giftIcon;

  public final TextView sendTo;

  public final ConstraintLayout userBg;

  public final FCImageView userHead;

  public final TextView userName;

  private GiftItemDisplayBinding(ConstraintLayout root, StrokeTextView giftCount,
      FCImageView giftIcon, TextView sendTo, ConstraintLayout userBg, FCImageView userHead,
      TextView userName) {
    this.root = root;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.sendTo = sendTo;
    this.userBg = userBg;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GiftItemDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own root rather than the parent,
    // which is what bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bolley_layout_view_gift_item_display, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GiftItemDisplayBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so only a complete set of views reaches the return.
    missingId: {
      id = R.id.gift_count;
      StrokeTextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      FCImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.send_to;
      TextView sendTo = ViewBindings.findChildViewById(rootView, id);
      if (sendTo == null) {
        break missingId;
      }

      id = R.id.user_bg;
      ConstraintLayout userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException instead of the
      // missing-view error.
      return new GiftItemDisplayBinding((ConstraintLayout) rootView, giftCount, giftIcon, sendTo,
          userBg, userHead, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
