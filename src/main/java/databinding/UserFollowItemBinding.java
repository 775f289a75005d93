/*
 * Resolves the eight child views of one follow or fan row, including the IconTextBtn follow
 * button, and holds them in final fields. inflate creates the row and passes its root to bind.
 * bind checks all eight ids before the private constructor runs, so every field is set on any
 * binding it returns.
 */
package databinding;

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
import com.cysatec.bolley.base.view.IconTextBtn;

/**
 * Holds the views of one row of the follows and fans lists. The root must be a LinearLayout.
 */
public final class UserFollowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final IconTextBtn followButton;

  @NonNull
  public final LinearLayout genderBackground;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView vipBadge;

  private UserFollowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView age,
      @NonNull ImageView avatar,
      @NonNull ImageView chat,
      @NonNull IconTextBtn followButton,
      @NonNull LinearLayout genderBackground,
      @NonNull ImageView genderIcon,
      @NonNull TextView nickName,
      @NonNull ImageView vipBadge) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.chat = chat;
    this.followButton = followButton;
    this.genderBackground = genderBackground;
    this.genderIcon = genderIcon;
    this.nickName = nickName;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no parent params; the three-argument
    // form supplies them when the row will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the layout params; attaching happens below when asked.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_user_follow, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks stop at the first miss, so with chat and gender_icon both absent, the error names
      // chat.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.follow_button;
      // The assignment casts to IconTextBtn, so a view of another class under follow_button throws
      // ClassCastException instead of breaking out.
      IconTextBtn followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.gender_background;
      LinearLayout genderBackground = ViewBindings.findChildViewById(rootView, id);
      if (genderBackground == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      // vip_badge is checked last, so it is reported only when the other seven views are present.
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserFollowItemBinding((LinearLayout) rootView, age, avatar, chat, followButton,
          genderBackground, genderIcon, nickName, vipBadge);
    }
    // getResourceName renders the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the bind at once rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
