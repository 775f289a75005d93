/*
 * Binds the terms-line layout to its check image and text. Inflate builds the layout and hands its
 * root to bind. Bind looks up both children by id and throws naming the first one absent, so a
 * returned binding never holds a null view. The binding keeps only these references and never
 * changes them.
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
 * Holds the views of the terms line under the login buttons. TermsLineView inflates it into
 * itself. The root must be a LinearLayout.
 */
public final class TermsLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView termsCheck;

  @NonNull
  public final TextView termsText;

  private TermsLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView termsCheck,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.termsCheck = termsCheck;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no layout params from a container and is not attached; the
   * caller adds it somewhere itself.
   */
  @NonNull
  public static TermsLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bolley_layout_view_terms_line, parent, false);
    // Needs a non-null parent when true; the inflater was told not to attach, so this is the
    // single attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // terms_check is looked up first, so a layout missing both names terms_check in the error.
    missingId: {
      id = R.id.terms_check;
      ImageView termsCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsCheck == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new TermsLineBinding((LinearLayout) rootView, termsCheck, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
