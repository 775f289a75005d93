/*
 * Inflates or wraps the recharge prompt dialog layout and exposes a close text view and the
 * recharge RecyclerView as typed fields. Each inflate overload finishes in bind. bind looks up
 * four children by id in a fixed order, then casts the root and builds the binding, or throws
 * naming the first id absent. The description and title text views must also be present for bind
 * to succeed, although they get no field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class PromptRechargeDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView closeText;

  @androidx.annotation.NonNull
  public final RecyclerView rechargeList;

  /**
   * Called only from bind after all four lookups succeed. The close parameter is the view with id
   * recharge_closed.
   */
  private PromptRechargeDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView close,
      @androidx.annotation.NonNull TextView rechargeDesc,
      @androidx.annotation.NonNull RecyclerView rechargeRecyclerView,
      @androidx.annotation.NonNull TextView rechargeTitle) {
    this.rootView = rootView;
    this.closeText = close;
    this.rechargeList = rechargeRecyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PromptRechargeDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PromptRechargeDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never lets the inflater attach, so the returned root is always the dialog layout.
    View root = inflater.inflate(R.layout.bolley_layout_dialog_prompt_recharge, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PromptRechargeDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks recharge_closed, recharge_desc, recharge_recyclerview and recharge_title in that
    // order, reporting only the first one not found.
    missingId: {
      id = R.id.recharge_closed;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recharge_desc;
      TextView rechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDesc == null) {
        break missingId;
      }

      id = R.id.recharge_recyclerview;
      // The RecyclerView cast happens at this assignment, so a view of another class with this id
      // throws ClassCastException.
      RecyclerView rechargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new PromptRechargeDialogBinding((ConstraintLayout) rootView, close, rechargeDesc,
          rechargeRecyclerView, rechargeTitle);
    }
    // Builds the exception message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
