/*
 * Inflates or wraps the gender selection panel layout and exposes its cancel and confirm text
 * views and its female and male groups as typed fields. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The fields are set once in the private constructor and
 * never reassigned, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class GenderSelectionPanelBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final TextView confirmButton;

  @androidx.annotation.NonNull
  public final RelativeLayout femaleGroup;

  @androidx.annotation.NonNull
  public final RelativeLayout maleGroup;

  /**
   * Called only from bind, after every lookup has returned non-null, which is what lets the
   * NonNull annotations on the public fields hold.
   */
  private GenderSelectionPanelBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView cancelBtn, @androidx.annotation.NonNull TextView confirmBtn,
      @androidx.annotation.NonNull RelativeLayout femaleGroup,
      @androidx.annotation.NonNull TextView femaleText, @androidx.annotation.NonNull RelativeLayout head,
      @androidx.annotation.NonNull RelativeLayout maleGroup,
      @androidx.annotation.NonNull TextView maleText,
      @androidx.annotation.NonNull ConstraintLayout rootLay) {
    this.rootView = rootView;
    this.cancelButton = cancelBtn;
    this.confirmButton = confirmBtn;
    this.femaleGroup = femaleGroup;
    this.maleGroup = maleGroup;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GenderSelectionPanelBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the root element's own layout params have nothing to be generated
    // against, and the view is not attached anywhere; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GenderSelectionPanelBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true. The parent only supplies
    // layout params here, and attaching is done by hand below, so the returned root is the
    // inflated layout and never the parent.
    View root = inflater.inflate(R.layout.bolley_layout_panel_gender_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GenderSelectionPanelBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run as cancel_btn, confirm_btn, female_group, female_text, head, male_group,
    // male_text, and only the first failure is reported. For example, if the first two exist but
    // female_group does not, the block breaks at the third lookup and id still holds female_group.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.female_group;
      RelativeLayout femaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (femaleGroup == null) {
        break missingId;
      }

      id = R.id.female_text;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.male_group;
      RelativeLayout maleGroup = ViewBindings.findChildViewById(rootView, id);
      if (maleGroup == null) {
        break missingId;
      }

      id = R.id.male_text;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. If the layout's root element is not a
      // ConstraintLayout, bind throws ClassCastException here instead of the missing-view error.
      ConstraintLayout rootLay = (ConstraintLayout) rootView;

      return new GenderSelectionPanelBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          femaleGroup, femaleText, head, maleGroup, maleText, rootLay);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view rather than showing a raw integer. The label and this local share a name, but Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
