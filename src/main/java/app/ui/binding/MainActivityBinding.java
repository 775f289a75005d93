/*
 * Binds the main activity layout: a ConstraintLayout root holding a ViewPager2, a floating lottery
 * view and a bottom bar with four RelativeLayout tabs, some with icon, label and tip views.
 * inflate creates the tree, optionally attaches it to a parent, and calls bind. bind looks up
 * fifteen children by id in a fixed order, then builds the binding or throws naming the first
 * absent id. Seven views are exposed as fields; the others, including the bar icons and labels,
 * are only required to exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cysatec.bolley.R;
import com.cysatec.bolley.ui.lottery.LotteryFloatView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout datingBar;

  @NonNull
  public final RelativeLayout homeBar;

  @NonNull
  public final LotteryFloatView lotteryLay;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final RelativeLayout msgBar;

  @NonNull
  public final TextView msgTips;

  @NonNull
  public final RelativeLayout profileBar;

  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBar,
      @NonNull ConstraintLayout mainLay, @NonNull RelativeLayout datingBar,
      @NonNull ImageView datingBarIcon, @NonNull RelativeLayout homeBar,
      @NonNull ImageView homeBarIcon, @NonNull LotteryFloatView lotteryLay,
      @NonNull ViewPager2 mainViewPager, @NonNull RelativeLayout msgBar,
      @NonNull ImageView msgBarIcon, @NonNull TextView msgBarText, @NonNull TextView msgTips,
      @NonNull RelativeLayout profileBar, @NonNull ImageView profileBarIcon,
      @NonNull TextView profileBarText, @NonNull TextView profileTips) {
    this.rootView = rootView;
    this.datingBar = datingBar;
    this.homeBar = homeBar;
    this.lotteryLay = lotteryLay;
    this.mainViewPager = mainViewPager;
    this.msgBar = msgBar;
    this.msgTips = msgTips;
    this.profileBar = profileBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the next step adds root to parent when asked. This way
    // bind always searches the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.bolley_layout_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so when a check breaks out, the exception below reports exactly
      // the view that failed. The lookups run in alphabetical order of id, so the reported view is
      // the first absent one in that order, not in layout order.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // mainLay is the root itself. It is taken by cast because findChildViewById searches only
      // below the view it is given.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.dating_bar;
      RelativeLayout datingBar = ViewBindings.findChildViewById(rootView, id);
      if (datingBar == null) {
        break missingId;
      }

      id = R.id.dating_bar_icon;
      ImageView datingBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (datingBarIcon == null) {
        break missingId;
      }

      id = R.id.home_bar;
      RelativeLayout homeBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBar == null) {
        break missingId;
      }

      id = R.id.home_bar_icon;
      ImageView homeBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeBarIcon == null) {
        break missingId;
      }

      id = R.id.lottery_lay;
      // The generic lookup returns its result through an unchecked cast. An element with this id
      // but of another class therefore fails here with ClassCastException instead of breaking out.
      LotteryFloatView lotteryLay = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLay == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.msg_bar;
      RelativeLayout msgBar = ViewBindings.findChildViewById(rootView, id);
      if (msgBar == null) {
        break missingId;
      }

      id = R.id.msg_bar_icon;
      ImageView msgBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgBarIcon == null) {
        break missingId;
      }

      id = R.id.msg_bar_text;
      TextView msgBarText = ViewBindings.findChildViewById(rootView, id);
      if (msgBarText == null) {
        break missingId;
      }

      id = R.id.msg_tips;
      TextView msgTips = ViewBindings.findChildViewById(rootView, id);
      if (msgTips == null) {
        break missingId;
      }

      id = R.id.profile_bar;
      RelativeLayout profileBar = ViewBindings.findChildViewById(rootView, id);
      if (profileBar == null) {
        break missingId;
      }

      id = R.id.profile_bar_icon;
      ImageView profileBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileBarIcon == null) {
        break missingId;
      }

      id = R.id.profile_bar_text;
      TextView profileBarText = ViewBindings.findChildViewById(rootView, id);
      if (profileBarText == null) {
        break missingId;
      }

      id = R.id.profile_tips;
      TextView profileTips = ViewBindings.findChildViewById(rootView, id);
      if (profileTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The constructor keeps only the seven
      // exposed views plus the root, so adding a field means changing both places.
      return new MainActivityBinding((ConstraintLayout) rootView, bottomBar, mainLay, datingBar,
          datingBarIcon, homeBar, homeBarIcon, lotteryLay, mainViewPager, msgBar, msgBarIcon,
          msgBarText, msgTips, profileBar, profileBarIcon, profileBarText, profileTips);
    }
    // Example: if only profile_tips is absent, fourteen lookups succeed, id holds the profile_tips
    // value, and the message ends with the name in package:id/profile_tips form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
