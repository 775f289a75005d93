/*
 * Resolves the eleven child views of one visitor card, covering avatar, country, nickname, online
 * state, price and profile button, and keeps them in final fields. inflate creates the card and
 * hands its root to bind. bind checks every id in turn and only then calls the private
 * constructor, so a binding cannot exist with a view missing. A card layout must provide all
 * eleven ids, whether or not those views are shown.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Holds the views of one visitor card. The root must be a FrameLayout.
 */
public final class ItemUserVisitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView countryIconImage;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final ImageView onlineView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView priceUnitIcon;

  @NonNull
  public final TextView profileButton;

  /**
   * Only stores the views; all checks happen in bind, which is its only caller.
   */
  private ItemUserVisitorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull ImageView countryIconImage,
      @NonNull LinearLayout countryLayout,
      @NonNull TextView countryNameText,
      @NonNull LinearLayout infoLayout,
      @NonNull TextView nickNameText,
      @NonNull ImageView onlineView,
      @NonNull LinearLayout priceLayout,
      @NonNull TextView priceText,
      @NonNull ImageView priceUnitIcon,
      @NonNull TextView profileButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.countryIconImage = countryIconImage;
    this.countryLayout = countryLayout;
    this.countryNameText = countryNameText;
    this.infoLayout = infoLayout;
    this.nickNameText = nickNameText;
    this.onlineView = onlineView;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.priceUnitIcon = priceUnitIcon;
    this.profileButton = profileButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params; the caller must supply
    // them if it attaches the card later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the card take layout params from it without being
    // attached yet.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_user_visitor, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVisitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so a card lacking info_layout and
      // price_text reports info_layout.
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.country_icon_image;
      // Each assignment casts the generic result, so a view of the wrong class under an id throws
      // ClassCastException rather than counting as missing.
      ImageView countryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (countryIconImage == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_name_text;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nick_name_text;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.online_view;
      ImageView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_unit_icon;
      ImageView priceUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitIcon == null) {
        break missingId;
      }

      id = R.id.profile_button;
      // profile_button only has to be a TextView, so a Button, being a TextView subclass, also
      // passes this lookup.
      TextView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, and the root must be a FrameLayout for the
      // cast.
      return new ItemUserVisitorBinding((FrameLayout) rootView, avatarImage, countryIconImage,
          countryLayout, countryNameText, infoLayout, nickNameText, onlineView, priceLayout,
          priceText, priceUnitIcon, profileButton);
    }
    // getResourceName renders the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The bind fails as a whole, so no partly filled card binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
