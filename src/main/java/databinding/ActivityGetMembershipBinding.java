/*
 * Wraps the root view of an inflated layout. inflate creates that root and hands it to bind, which
 * only null-checks and casts it, so this binding does no id lookups at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysatec.bolley.R;

/**
 * Holds the views of the screen that hosts the membership dialog. It has no child views. The root
 * must be a FrameLayout.
 */
public final class ActivityGetMembershipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityGetMembershipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but passing false lets it build layout params from the parent
    // without attaching the view yet.
    View root = inflater.inflate(R.layout.bolley_layout_activity_get_membership, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetMembershipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityGetMembershipBinding((FrameLayout) rootView);
  }
}
