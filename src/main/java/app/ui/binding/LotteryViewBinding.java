/*
 * Connects the lottery view layout to typed references: texts, decoration and star images, nested
 * layout containers, a close image and the RecyclerView used as the prize grid. inflate creates
 * the FrameLayout root detached, adds it to parent only when asked, and then calls bind. bind
 * looks up seventeen children in a fixed order and stops at the first one that is missing,
 * throwing with that view's resource name. Otherwise it passes every found view, plus the root
 * cast twice, to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatec.bolley.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LotteryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout bodyContent;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView goodLuckText;

  @NonNull
  public final ImageView decoration1;

  @NonNull
  public final ImageView decoration2;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ConstraintLayout normalBody;

  @NonNull
  public final ImageView normalClose;

  @NonNull
  public final ImageView normalHead;

  @NonNull
  public final ImageView normalHeadBg;

  @NonNull
  public final RecyclerView prizeGrid;

  @NonNull
  public final TextView prizeTitle;

  /**
   * Set from the same cast root as rootFrame, so rootFrame2 and getRoot() refer to one FrameLayout
   * object.
   */
  @NonNull
  public final FrameLayout rootFrame2;

  /**
   * Arguments are matched by position, and many neighbouring parameters share a type such as
   * ImageView. A swapped argument in bind would therefore compile without error and bind the wrong
   * view to a field.
   */
  private LotteryViewBinding(@NonNull FrameLayout rootFrame,
      @NonNull ConstraintLayout bodyContent, @NonNull TextView countDownText,
      @NonNull TextView descText, @NonNull TextView goodLuckText,
      @NonNull ImageView decoration1, @NonNull ImageView decoration2, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ConstraintLayout normalLayout, @NonNull ConstraintLayout normalBody,
      @NonNull ImageView normalClose, @NonNull ImageView normalHead,
      @NonNull ImageView normalHeadBg, @NonNull RecyclerView prizeGrid,
      @NonNull TextView prizeTitle, @NonNull FrameLayout rootFrame2) {
    this.rootFrame = rootFrame;
    this.bodyContent = bodyContent;
    this.countDownText = countDownText;
    this.descText = descText;
    this.goodLuckText = goodLuckText;
    this.decoration1 = decoration1;
    this.decoration2 = decoration2;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.normalBody = normalBody;
    this.normalClose = normalClose;
    this.normalHead = normalHead;
    this.normalHeadBg = normalHeadBg;
    this.prizeGrid = prizeGrid;
    this.prizeTitle = prizeTitle;
    this.rootFrame2 = rootFrame2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static LotteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies the root's layout params. The root is added
    // by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bolley_layout_view_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below, so when several views are missing only the first in this
    // order is reported. For example, if lottery_head_star2 and lottery_head_star4 are both
    // absent, the message names lottery_head_star2.
    missingId: {
      id = R.id.lottery_body_content;
      ConstraintLayout bodyContent = ViewBindings.findChildViewById(rootView, id);
      if (bodyContent == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_good_luck;
      TextView goodLuckText = ViewBindings.findChildViewById(rootView, id);
      if (goodLuckText == null) {
        break missingId;
      }

      id = R.id.lottery_body_decoration1;
      ImageView decoration1 = ViewBindings.findChildViewById(rootView, id);
      if (decoration1 == null) {
        break missingId;
      }

      id = R.id.lottery_body_decoration2;
      ImageView decoration2 = ViewBindings.findChildViewById(rootView, id);
      if (decoration2 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.lottery_normal;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.lottery_normal_body;
      ConstraintLayout normalBody = ViewBindings.findChildViewById(rootView, id);
      if (normalBody == null) {
        break missingId;
      }

      id = R.id.lottery_normal_close;
      ImageView normalClose = ViewBindings.findChildViewById(rootView, id);
      if (normalClose == null) {
        break missingId;
      }

      id = R.id.lottery_normal_head;
      ImageView normalHead = ViewBindings.findChildViewById(rootView, id);
      if (normalHead == null) {
        break missingId;
      }

      id = R.id.lottery_normal_head_bg;
      ImageView normalHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (normalHeadBg == null) {
        break missingId;
      }

      // bind only locates the RecyclerView. Nothing here sets an adapter or a layout manager on
      // it.
      id = R.id.lottery_prize_grid;
      RecyclerView prizeGrid = ViewBindings.findChildViewById(rootView, id);
      if (prizeGrid == null) {
        break missingId;
      }

      id = R.id.lottery_prize_title;
      TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootFrame2 argument. A root that is not a FrameLayout fails
      // here with ClassCastException, after all seventeen lookups have succeeded.
      FrameLayout rootFrame2 = (FrameLayout) rootView;

      return new LotteryViewBinding((FrameLayout) rootView, bodyContent, countDownText, descText,
          goodLuckText, decoration1, decoration2, star1, star2, star3, star4, normalLayout,
          normalBody, normalClose, normalHead, normalHeadBg, prizeGrid, prizeTitle, rootFrame2);
    }
    // Reached only through a break. getResourceName turns the id left in id into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
