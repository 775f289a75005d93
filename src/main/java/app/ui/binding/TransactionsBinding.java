/*
 * Binds the wallet-records layout to its back button, month row and text, list and pull-to-refresh
 * container. Inflate builds the layout and passes the root to bind. Bind checks the five ids in
 * order and throws naming the first missing one, so a returned binding always has all five views.
 * Any other child of the layout is reached only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the wallet records screen. The empty view goes into empty_container, which is
 * not a field. The root must be a LinearLayout.
 */
public final class TransactionsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the narrower type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under refresh_layout must be a SmartRefreshLayout or a subclass; any other type makes
   * bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull LinearLayout monthLayout,
      @NonNull TextView monthText,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.monthLayout = monthLayout;
    this.monthText = monthText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, when asked.
    View root = inflater.inflate(R.layout.bolley_layout_activity_transactions, parent, false);
    // When true, parent must be non-null; the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is back_button, month_layout, month_text, recycler_view, refresh_layout; with
    // month_text and recycler_view both absent, the message names month_text.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; a root that is not a LinearLayout fails at this
      // cast.
      return new TransactionsBinding((LinearLayout) rootView, backButton, monthLayout, monthText,
          recyclerView, refreshLayout);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
