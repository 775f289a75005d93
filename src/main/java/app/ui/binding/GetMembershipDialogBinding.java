/*
 * Inflates or wraps the membership dialog layout and exposes cancel and title text views, an
 * indicator container, a ViewPager and a RecyclerView as typed fields. Both inflate overloads
 * route through bind. bind checks eight child ids in a fixed order, with a cast of the root
 * partway through, and either builds the binding or throws naming the first id not found. Every
 * looked-up view must exist, including those that get no public field, so removing any of them
 * from the layout makes bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cysatec.bolley.R;

public final class GetMembershipDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final LinearLayout indicatorContainer;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  @androidx.annotation.NonNull
  public final RecyclerView vipList;

  /**
   * Called only from bind once every lookup has succeeded. Parameter names follow the layout ids
   * while some public fields are renamed, for example cancel becomes cancelText and vipLayout
   * becomes vipList.
   */
  private GetMembershipDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView cancel,
      @androidx.annotation.NonNull ConstraintLayout giftPanelUserListLay,
      @androidx.annotation.NonNull LinearLayout indicatorContainer,
      @androidx.annotation.NonNull CardView peerVideoContainer,
      @androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull ConstraintLayout topLayout,
      @androidx.annotation.NonNull ViewPager viewPager,
      @androidx.annotation.NonNull RecyclerView vipLayout) {
    this.rootView = rootView;
    this.cancelText = cancel;
    this.indicatorContainer = indicatorContainer;
    this.titleText = title;
    this.viewPager = viewPager;
    this.vipList = vipLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GetMembershipDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GetMembershipDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params, and the root returned
    // is always the dialog layout itself.
    View root = inflater.inflate(R.layout.bolley_layout_panel_get_membership_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GetMembershipDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is cancel, gift_panel_user_list_lay, indicator_container, peer_video_container, the
    // root cast, then title, top_layout, view_pager and vip_layout. If several views are absent,
    // only the earliest one in this order is named.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gift_panel_user_list_lay;
      ConstraintLayout giftPanelUserListLay = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelUserListLay == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.peer_video_container;
      CardView peerVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (peerVideoContainer == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-ConstraintLayout root whose layout also lacks cancel
      // therefore fails with the missing-view NullPointerException, while one that has the first
      // four views fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This id comes from net.aihelp.R rather than the app's R, so the title view must carry that
      // class's id value for the lookup to find it.
      id = net.aihelp.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RecyclerView vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as root.
      return new GetMembershipDialogBinding((ConstraintLayout) rootView, cancel,
          giftPanelUserListLay, indicatorContainer, peerVideoContainer, root, title, topLayout,
          viewPager, vipLayout);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
