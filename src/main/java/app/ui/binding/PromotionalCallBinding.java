/*
 * Connects the promotional call screen layout to typed views: a head image with two animation
 * layers, a name text, answer and refuse images with labels, an answer animation image and an
 * experience card container. The one-argument inflate delegates with no parent and no attaching.
 * The three-argument inflate builds the root detached and adds it to parent only when asked. bind
 * finds twelve children in order and returns the binding, or throws for the first id that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCHeadImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionalCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final ImageView answerAnimView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView refuse;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final FCHeadImageView userHead;

  @NonNull
  public final ImageView userHeadAnimView1;

  @NonNull
  public final ImageView userHeadAnimView2;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ConstraintLayout viewExperienceCard;

  /**
   * Parameters are positional, and several neighbours share the ImageView or TextView type. The
   * order must match the call in bind exactly, or views land in the wrong fields without a compile
   * error.
   */
  private PromotionalCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answerImage,
      @NonNull ImageView answerAnimView, @NonNull TextView answerText,
      @NonNull ImageView bgImage, @NonNull TextView inviteVideoCallText,
      @NonNull ImageView refuse, @NonNull TextView refuseText,
      @NonNull FCHeadImageView userHead, @NonNull ImageView userHeadAnimView1,
      @NonNull ImageView userHeadAnimView2, @NonNull TextView userNameText,
      @NonNull ConstraintLayout viewExperienceCard) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.answerAnimView = answerAnimView;
    this.answerText = answerText;
    this.refuse = refuse;
    this.refuseText = refuseText;
    this.userHead = userHead;
    this.userHeadAnimView1 = userHeadAnimView1;
    this.userHeadAnimView2 = userHeadAnimView2;
    this.userNameText = userNameText;
    this.viewExperienceCard = viewExperienceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent. Passing false keeps the
    // null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bolley_layout_activity_promotional_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in the order below. For example, if answer_text and user_name are both
    // missing, only answer_text is reported, because its lookup runs first.
    missingId: {
      id = R.id.answer;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_anim_view;
      ImageView answerAnimView = ViewBindings.findChildViewById(rootView, id);
      if (answerAnimView == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.invite_video_call;
      TextView inviteVideoCallText = ViewBindings.findChildViewById(rootView, id);
      if (inviteVideoCallText == null) {
        break missingId;
      }

      id = R.id.refuse;
      ImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.refuse_text;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.user_head;
      // The result is assigned to the custom head image type. A view of another class with this id
      // fails with ClassCastException rather than the missing-view exception.
      FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_head_anim_view_1;
      ImageView userHeadAnimView1 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadAnimView1 == null) {
        break missingId;
      }

      id = R.id.user_head_anim_view_2;
      ImageView userHeadAnimView2 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadAnimView2 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_experience_card;
      ConstraintLayout viewExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewExperienceCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. That check happens only after all
      // twelve lookups have passed.
      return new PromotionalCallBinding((ConstraintLayout) rootView, answerImage, answerAnimView,
          answerText, bgImage, inviteVideoCallText, refuse, refuseText, userHead, userHeadAnimView1,
          userHeadAnimView2, userNameText, viewExperienceCard);
    }
    // Reached only through a break. id names the failed lookup, and its resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
