/*
 * Binds one user-card layout to ten required child views, among them the IconTextBtn under
 * gender_age_view. Inflate builds the layout and hands the root to bind. Bind finds each child by
 * id in a fixed order and throws naming the first one absent, so a binding is either complete or
 * never created. The fields are final references, and the binding keeps no other state.
 */
package app.ui.binding;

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
import com.cysatec.bolley.base.view.IconTextBtn;

/**
 * Holds the views of one user card of the home user lists (UserListAdapter). The root must be a
 * FrameLayout.
 */
public final class UserItemBinding implements ViewBinding {
  /**
   * Private; callers get it as a FrameLayout through getRoot, which is the view a list item hands
   * out.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  /**
   * The view under gender_age_view must be an IconTextBtn or a subclass; any other type makes bind
   * throw ClassCastException at its lookup.
   */
  @NonNull
  public final IconTextBtn genderAgeView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView statusIcon;

  private UserItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionIcon,
      @NonNull ImageView avatarImage,
      @NonNull ImageView countryIcon,
      @NonNull LinearLayout countryLayout,
      @NonNull TextView countryText,
      @NonNull IconTextBtn genderAgeView,
      @NonNull TextView moreView,
      @NonNull TextView nameText,
      @NonNull TextView priceText,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.avatarImage = avatarImage;
    this.countryIcon = countryIcon;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.genderAgeView = genderAgeView;
    this.moreView = moreView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the card's layout params do not come from the list; use the three-argument form
   * with the list as parent to get them.
   */
  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, when asked.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_user, parent, false);
    // When true, parent must be non-null. A view given to a RecyclerView as an item must not
    // already have a parent, so list code passes false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ten lookups run in field order, from action_icon to status_icon; with country_text and
    // price_text both absent, the error names country_text.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.country_icon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.gender_age_view;
      IconTextBtn genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only after every lookup found its view; the root must be a FrameLayout, or this
      // cast throws ClassCastException.
      return new UserItemBinding((FrameLayout) rootView, actionIcon, avatarImage, countryIcon,
          countryLayout, countryText, genderAgeView, moreView, nameText, priceText, statusIcon);
    }
    // id is the last one tried, which is the missing one, given here in full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
