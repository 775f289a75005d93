/*
 * Inflates or wraps the received-gifts screen layout and exposes the back image, a swipe-menu
 * list, the toolbar and a divider view as typed fields. The inflate overloads hand the inflated
 * tree to bind. bind finds seven children by id in order, then casts the root and builds the
 * binding, or throws naming the first id missing. Views that bind requires but that get no field,
 * such as cancle, empty_container and title, must still be present in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class GiftReceivedActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView backButton;

  @androidx.annotation.NonNull
  public final SwipeMenuRecyclerView giftList;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final View toolbarDivLine;

  /**
   * Reached only from bind after every lookup is non-null. The backButton parameter comes from the
   * id back.
   */
  private GiftReceivedActivityBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView backButton, @androidx.annotation.NonNull TextView cancle,
      @androidx.annotation.NonNull FrameLayout emptyContainer,
      @androidx.annotation.NonNull SwipeMenuRecyclerView giftList,
      @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull Toolbar toolbar,
      @androidx.annotation.NonNull View toolbarDivLine) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.giftList = giftList;
    this.toolbar = toolbar;
    this.toolbarDivLine = toolbarDivLine;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GiftReceivedActivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GiftReceivedActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the returned root is always the
    // inflated layout, never the parent.
    View root = inflater.inflate(R.layout.bolley_layout_activity_gift_received, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GiftReceivedActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks back, cancle, empty_container, gift_list, title, toolbar and toolbar_div_line in that
    // order. For instance, a layout missing both toolbar and gift_list reports gift_list, because
    // gift_list is checked first.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.gift_list;
      // The generic lookup is cast to SwipeMenuRecyclerView at this assignment, so a view with
      // this id of another class throws ClassCastException.
      SwipeMenuRecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      // The title id is taken from net.aihelp.R, not the app's R.
      id = net.aihelp.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_div_line;
      // Declared as a plain View, so any view class carrying toolbar_div_line satisfies this
      // check.
      View toolbarDivLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new GiftReceivedActivityBinding((ConstraintLayout) rootView, backButton, cancle,
          emptyContainer, giftList, title, toolbar, toolbarDivLine);
    }
    // Names the failing id in the exception text by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
