/*
 * A view binding for the gender and birthday step. inflate inflates without attaching, optionally
 * adds the root to a parent, and delegates to bind. bind looks up the back button, the birthday
 * text and container, the confirm view and both gender choices beneath the root, and builds the
 * binding only when all six exist. Otherwise it throws a NullPointerException naming the first
 * missing id, so the fields of an instance are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Holds the views of the gender and birthday step of filling the profile. The root must be a
 * LinearLayout.
 */
public final class FillGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout birthdayView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView femaleView;

  @NonNull
  public final TextView maleView;

  private FillGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView,
      @NonNull TextView birthdayText,
      @NonNull LinearLayout birthdayView,
      @NonNull TextView confirmView,
      @NonNull TextView femaleView,
      @NonNull TextView maleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.birthdayText = birthdayText;
    this.birthdayView = birthdayView;
    this.confirmView = confirmView;
    this.femaleView = femaleView;
    this.maleView = maleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root itself; a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.bolley_layout_fragment_fill_gender, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search covers only views below rootView, in the order shown; back_view is reported
      // first when several are missing.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      LinearLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // If female_view is missing, male_view is never looked up, and only female_view appears in
      // the error.
      id = R.id.female_view;
      TextView femaleView = ViewBindings.findChildViewById(rootView, id);
      if (femaleView == null) {
        break missingId;
      }

      id = R.id.male_view;
      TextView maleView = ViewBindings.findChildViewById(rootView, id);
      if (maleView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout, although every
      // lookup succeeded.
      return new FillGenderBinding((LinearLayout) rootView, backView, birthdayText, birthdayView,
          confirmView, femaleView, maleView);
    }
    // The id that ended the block is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
