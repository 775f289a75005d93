/*
 * Binds one membership benefit item layout, a title, a description and an icon, to typed fields.
 * inflate builds the tree from its layout resource and passes the root to bind. bind looks each
 * view up by id in the order description, icon, title, and builds the holder only when all three
 * are found. Because the lookups are by id under the given root, bind also works on a tree that
 * was inflated somewhere else.
 */
package databinding;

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
 * Holds the views of one benefit page of the membership dialog. The root must be a LinearLayout.
 */
public final class VipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private VipItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent's layout params still apply, then added by hand only when
    // asked. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.bolley_layout_view_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, even when all three
      // views were found.
      return new VipItemBinding((LinearLayout) rootView, description, icon, title);
    }
    // The message carries the full resource name of the first view not found. For example, a
    // missing description is reported before the icon is even looked for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
