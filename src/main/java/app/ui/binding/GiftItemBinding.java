/*
 * A view binding for one gift row with a count text and a gift icon. inflate inflates without
 * attaching, adds the root to the parent if asked, and hands it to bind. bind builds the binding
 * only when both children are found below the root; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Holds the views of one gift row of the gifts received screen. The root must be a LinearLayout.
 */
public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView giftIcon;

  private GiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText,
      @NonNull ImageView giftIcon) {
    this.rootView = rootView;
    this.countText = countText;
    this.giftIcon = giftIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back, which bind needs; a null parent with
    // attachToParent set to true throws on the next step.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_gift_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // count_text is checked first, so when both views are absent the error names count_text.
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // A layout root other than a LinearLayout makes this cast throw ClassCastException.
      return new GiftItemBinding((LinearLayout) rootView, countText, giftIcon);
    }
    // Resolves the failing id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
