/*
 * Inflates or wraps the login screen layout and exposes four login entry containers and a
 * TermsLineView as typed fields. Both inflate overloads pass the tree to bind. bind looks up six
 * children by id in a fixed order, casts the root to ConstraintLayout and builds the binding, or
 * throws naming the first id not found. The imageView lookup is required even though no field
 * holds it, so that view must stay in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.bolley.ui.login.view.TermsLineView;

public final class LoginActivityBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout facebookLoginView;

  @androidx.annotation.NonNull
  public final LinearLayout googleLoginView;

  @androidx.annotation.NonNull
  public final LinearLayout quickLoginView;

  @androidx.annotation.NonNull
  public final TermsLineView termsLineView;

  @androidx.annotation.NonNull
  public final LinearLayout yandexLoginView;

  /**
   * Called only from bind after all six lookups have returned non-null views.
   */
  private LoginActivityBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout facebookLoginView,
      @androidx.annotation.NonNull LinearLayout googleLoginView,
      @androidx.annotation.NonNull ImageView imageView,
      @androidx.annotation.NonNull LinearLayout quickLoginView,
      @androidx.annotation.NonNull TermsLineView termsLineView,
      @androidx.annotation.NonNull LinearLayout yandexLoginView) {
    this.rootView = rootView;
    this.facebookLoginView = facebookLoginView;
    this.googleLoginView = googleLoginView;
    this.quickLoginView = quickLoginView;
    this.termsLineView = termsLineView;
    this.yandexLoginView = yandexLoginView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoginActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.bolley_layout_activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LoginActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks facebook_login_view, google_login_view, imageView, quick_login_view, termsline_layout
    // and yandex_login_view in order. Only the first absent one is named; for example, a layout
    // lacking imageView and yandex_login_view reports imageView.
    missingId: {
      id = R.id.facebook_login_view;
      LinearLayout facebookLoginView = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginView == null) {
        break missingId;
      }

      id = R.id.google_login_view;
      LinearLayout googleLoginView = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.quick_login_view;
      LinearLayout quickLoginView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginView == null) {
        break missingId;
      }

      // The field termsLineView binds to the id termsline_layout; search the layout by this id,
      // not by the field name.
      id = R.id.termsline_layout;
      // findChildViewById is generic, so the cast to TermsLineView happens at this assignment; a
      // view with this id of another class throws ClassCastException.
      TermsLineView termsLineView = ViewBindings.findChildViewById(rootView, id);
      if (termsLineView == null) {
        break missingId;
      }

      id = R.id.yandex_login_view;
      LinearLayout yandexLoginView = ViewBindings.findChildViewById(rootView, id);
      if (yandexLoginView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LoginActivityBinding((ConstraintLayout) rootView, facebookLoginView, googleLoginView,
          imageView, quickLoginView, termsLineView, yandexLoginView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
