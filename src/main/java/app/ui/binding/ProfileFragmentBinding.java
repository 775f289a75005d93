/*
 * Connects the profile screen layout to typed view references: balance and VIP sections, name and
 * code texts, a head image, an edit icon, a custom switch, and settings and other menu rows.
 * inflate builds the ConstraintLayout root detached, adds it to parent only when asked, and passes
 * it to bind. bind searches for twenty-eight children in a fixed order and casts the root into
 * rootLayout partway through. It then either builds the binding or throws naming the first id it
 * could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.cysatec.base.ui.view.IosSwitchView;
import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCHeadImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the cast root in both constructor
   * slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceCountText;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final IosSwitchView disturbSwitch;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final FCHeadImageView headView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final View topLayout;

  @NonNull
  public final TextView ucodeText;

  @NonNull
  public final TextView vipExpiredText;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ImageView vipView;

  @NonNull
  public final ConstraintLayout whatsappLayout;

  /**
   * Arguments are matched by position. bind passes rootLayout twice, first as the root and again
   * in the rootLayout slot, so the two must stay in step if the parameter list changes.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceCountText, @NonNull ConstraintLayout balanceLayout,
      @NonNull TextView balanceText, @NonNull ImageView coinView,
      @NonNull ConstraintLayout disturbLayout, @NonNull IosSwitchView disturbSwitch,
      @NonNull ImageView disturbView, @NonNull ImageView editView,
      @NonNull ImageView feedbackArrow, @NonNull LinearLayout headMainLayout,
      @NonNull FCHeadImageView headView, @NonNull NestedScrollView menuLayout,
      @NonNull ConstraintLayout menuTopLayout, @NonNull TextView name,
      @NonNull ImageView openCoinLayout, @NonNull ImageView openVipLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout settingLayout,
      @NonNull ImageView settingView, @NonNull ImageView settingArrow, @NonNull View topLayout,
      @NonNull TextView ucodeView, @NonNull TextView vipExpiredText, @NonNull ImageView vipHead,
      @NonNull ConstraintLayout vipLayout, @NonNull TextView vipLogo, @NonNull ImageView vipView,
      @NonNull ConstraintLayout whatsappLayout, @NonNull ImageView whatsappView) {
    this.rootView = rootView;
    this.balanceCountText = balanceCountText;
    this.balanceLayout = balanceLayout;
    this.disturbSwitch = disturbSwitch;
    this.editView = editView;
    this.headView = headView;
    this.nameText = name;
    this.rootLayout = rootLayout;
    this.settingLayout = settingLayout;
    this.topLayout = topLayout;
    this.ucodeText = ucodeView;
    this.vipExpiredText = vipExpiredText;
    this.vipLayout = vipLayout;
    this.vipView = vipView;
    this.whatsappLayout = whatsappLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies the root's layout params. With attachToParent
    // true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.bolley_layout_fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are searched in this order, so when several are missing only the first is reported.
    // For example, if both name and vip_logo are absent, the message names name, because that
    // lookup comes earlier.
    missingId: {
      id = R.id.balance_count;
      TextView balanceCountText = ViewBindings.findChildViewById(rootView, id);
      if (balanceCountText == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.coin_view;
      ImageView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.disturb_layout;
      ConstraintLayout disturbLayout = ViewBindings.findChildViewById(rootView, id);
      if (disturbLayout == null) {
        break missingId;
      }

      id = R.id.disturb_switch;
      // The result is assigned straight to the custom switch type. A view with this id that is of
      // another class fails with ClassCastException, not with the missing-view exception.
      IosSwitchView disturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disturbSwitch == null) {
        break missingId;
      }

      id = R.id.disturb_view;
      ImageView disturbView = ViewBindings.findChildViewById(rootView, id);
      if (disturbView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.feedback_arrow;
      ImageView feedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArrow == null) {
        break missingId;
      }

      id = R.id.head_main_layout;
      LinearLayout headMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (headMainLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      NestedScrollView menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_top_layout;
      ConstraintLayout menuTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTopLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_coin_layout;
      ImageView openCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (openCoinLayout == null) {
        break missingId;
      }

      id = R.id.open_vip_layout;
      ImageView openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even if a later view such as setting_layout is
      // also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.setting_layout;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ImageView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // This lookup uses the id settting_arrow exactly as written. Renaming that id in the layout
      // needs the same change here, or bind throws for it.
      id = R.id.settting_arrow;
      ImageView settingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingArrow == null) {
        break missingId;
      }

      // top_lay is looked up as a plain View, so this is the only lookup in bind that accepts any
      // view class.
      id = R.id.top_lay;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ucode_view;
      TextView ucodeView = ViewBindings.findChildViewById(rootView, id);
      if (ucodeView == null) {
        break missingId;
      }

      id = R.id.vip_expired_text;
      TextView vipExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredText == null) {
        break missingId;
      }

      id = R.id.vip_head;
      ImageView vipHead = ViewBindings.findChildViewById(rootView, id);
      if (vipHead == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_logo;
      TextView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ImageView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.whatsapp_layout;
      ConstraintLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_view;
      ImageView whatsappView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappView == null) {
        break missingId;
      }

      // Only reached after all twenty-eight lookups succeed and the root cast has passed.
      return new ProfileFragmentBinding(rootLayout, balanceCountText, balanceLayout, balanceText,
          coinView, disturbLayout, disturbSwitch, disturbView, editView, feedbackArrow,
          headMainLayout, headView, menuLayout, menuTopLayout, name, openCoinLayout, openVipLayout,
          rootLayout, settingLayout, settingView, settingArrow, topLayout, ucodeView,
          vipExpiredText, vipHead, vipLayout, vipLogo, vipView, whatsappLayout, whatsappView);
    }
    // Reached only through a break. id still holds the id of the lookup that returned null, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
