/*
 * Binds the match activity layout, a ConstraintLayout root with three animation images, a head
 * image, match icons and texts, nested layouts, and a top-up button with a text beside it. inflate
 * creates the tree, optionally attaches it to a parent, and calls bind. bind requires seventeen
 * children by id in alphabetical order and throws on the first absent one. Fifteen of them are
 * kept in public fields; close and imageView2 must exist for bind to succeed but are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCHeadImageView;

public final class MatchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView1;

  @NonNull
  public final ImageView animationView2;

  @NonNull
  public final ImageView animationView3;

  @NonNull
  public final FrameLayout connectingInfo;

  @NonNull
  public final FCHeadImageView headEnd;

  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final ImageView matchIconBg;

  @NonNull
  public final ConstraintLayout matchLayout;

  @NonNull
  public final TextView matchState;

  @NonNull
  public final TextView matchTitleText;

  @NonNull
  public final ConstraintLayout matchUsersLayout;

  @NonNull
  public final TextView matchWaitingText;

  @NonNull
  public final ConstraintLayout phoneRoot;

  @NonNull
  public final Button topUp;

  @NonNull
  public final TextView topUpAccelerate;

  /**
   * Takes every view bind found, in bind's order, but stores only fifteen of them. The root stays
   * private and is reached through getRoot().
   */
  private MatchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animationView1,
      @NonNull ImageView animationView2, @NonNull ImageView animationView3,
      @NonNull ImageView close, @NonNull FrameLayout connectingInfo,
      @NonNull FCHeadImageView headEnd, @NonNull ImageView imageView2,
      @NonNull ImageView matchIcon, @NonNull ImageView matchIconBg,
      @NonNull ConstraintLayout matchLayout, @NonNull TextView matchState,
      @NonNull TextView matchTitleText, @NonNull ConstraintLayout matchUsersLayout,
      @NonNull TextView matchWaitingText, @NonNull ConstraintLayout phoneRoot,
      @NonNull Button topUp, @NonNull TextView topUpAccelerate) {
    this.rootView = rootView;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.connectingInfo = connectingInfo;
    this.headEnd = headEnd;
    this.matchIcon = matchIcon;
    this.matchIconBg = matchIconBg;
    this.matchLayout = matchLayout;
    this.matchState = matchState;
    this.matchTitleText = matchTitleText;
    this.matchUsersLayout = matchUsersLayout;
    this.matchWaitingText = matchWaitingText;
    this.phoneRoot = phoneRoot;
    this.topUp = topUp;
    this.topUpAccelerate = topUpAccelerate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means bind gets the layout's own
    // root. If the inflater attached instead, it would return parent, and the cast in bind would
    // then apply to the parent.
    View root = inflater.inflate(R.layout.bolley_layout_activity_match, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but when attachToParent is true a null parent throws
      // a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the lookup that failed.
      // Nothing after a failed lookup runs.
      id = R.id.animation_view_1;
      ImageView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view_2;
      ImageView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.animation_view_3;
      ImageView animationView3 = ViewBindings.findChildViewById(rootView, id);
      if (animationView3 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connecting_info;
      FrameLayout connectingInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectingInfo == null) {
        break missingId;
      }

      id = R.id.head_end;
      FCHeadImageView headEnd = ViewBindings.findChildViewById(rootView, id);
      if (headEnd == null) {
        break missingId;
      }

      // imageView2 is required like the others. If the layout loses it, bind throws even though no
      // field refers to it.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.match_icon;
      ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.match_icon_bg;
      ImageView matchIconBg = ViewBindings.findChildViewById(rootView, id);
      if (matchIconBg == null) {
        break missingId;
      }

      id = R.id.match_layout;
      ConstraintLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.match_state;
      TextView matchState = ViewBindings.findChildViewById(rootView, id);
      if (matchState == null) {
        break missingId;
      }

      id = R.id.match_title_text;
      TextView matchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (matchTitleText == null) {
        break missingId;
      }

      id = R.id.match_users_layout;
      ConstraintLayout matchUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchUsersLayout == null) {
        break missingId;
      }

      id = R.id.match_waiting_text;
      TextView matchWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (matchWaitingText == null) {
        break missingId;
      }

      // phone_root is searched for among the children, and the lookup skips the root itself. Any
      // view found here is therefore a nested ConstraintLayout distinct from rootView.
      id = R.id.phone_root;
      ConstraintLayout phoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.top_up;
      // Button is a TextView subclass, but the assignment checks the declared type. An element
      // with this id that is not a Button throws ClassCastException rather than breaking out.
      Button topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      id = R.id.top_up_accelerate;
      TextView topUpAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (topUpAccelerate == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException for any other root type. This cast runs
      // only after all seventeen children are found.
      return new MatchActivityBinding((ConstraintLayout) rootView, animationView1, animationView2,
          animationView3, close, connectingInfo, headEnd, imageView2, matchIcon, matchIconBg,
          matchLayout, matchState, matchTitleText, matchUsersLayout, matchWaitingText, phoneRoot,
          topUp, topUpAccelerate);
    }
    // Example: with animation_view_2 missing, animation_view_1 is found, id is then set to the
    // animation_view_2 value, and the null check breaks. The message ends with that resource name,
    // package:id/animation_view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
