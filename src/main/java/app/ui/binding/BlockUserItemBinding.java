/*
 * A view binding for one block list row with eight required children: the age badge and its text,
 * the avatar, the country icon and name, the gender icon, an item container and the nickname.
 * inflate inflates unattached, optionally attaches the root to the parent, then calls bind. bind
 * looks up each child below the root in a fixed order and builds the binding only when all eight
 * exist. A missing child ends binding with a NullPointerException naming its id, so every field of
 * a built instance is non-null.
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

/**
 * Holds the views of one row of the block list (BlockListUserAdapter). The root must be a
 * FrameLayout.
 */
public final class BlockUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ageBackground;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nickNameText;

  private BlockUserItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ageBackground,
      @NonNull TextView ageText,
      @NonNull ImageView avatarImage,
      @NonNull ImageView countryIcon,
      @NonNull TextView countryNameText,
      @NonNull ImageView genderIcon,
      @NonNull LinearLayout itemLayout,
      @NonNull TextView nickNameText) {
    this.rootView = rootView;
    this.ageBackground = ageBackground;
    this.ageText = ageText;
    this.avatarImage = avatarImage;
    this.countryIcon = countryIcon;
    this.countryNameText = countryNameText;
    this.genderIcon = genderIcon;
    this.itemLayout = itemLayout;
    this.nickNameText = nickNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so this returns the layout root and not the parent; bind depends
    // on that.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_block_user, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the root's descendants are searched, so an id placed on the root view itself counts
      // as missing.
      id = R.id.age_background;
      LinearLayout ageBackground = ViewBindings.findChildViewById(rootView, id);
      if (ageBackground == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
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

      id = R.id.country_name_text;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      // If every view before item_layout is found but item_layout is absent, the error names
      // item_layout and nick_name_text is never checked.
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nick_name_text;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException at this cast.
      return new BlockUserItemBinding((FrameLayout) rootView, ageBackground, ageText, avatarImage,
          countryIcon, countryNameText, genderIcon, itemLayout, nickNameText);
    }
    // getResourceName gives the full name of the id that ended the block, which makes the message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
