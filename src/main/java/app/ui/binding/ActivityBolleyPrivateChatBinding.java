/*
 * A view binding for the private chat layout. inflate always inflates without attaching, adds the
 * root to the parent afterwards if asked, and then passes the root to bind. bind looks up the top
 * bar, both buttons and both texts below the root, and builds the binding only when all five are
 * present. Otherwise it throws a NullPointerException that names the first missing id, so once an
 * instance exists none of its fields is null.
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
 * Holds the views of the private chat screen. The chat fragment is put into the frame container,
 * which is not a field. The root must be a LinearLayout.
 */
public final class ActivityBolleyPrivateChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout topBar;

  private ActivityBolleyPrivateChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ImageView moreButton,
      @NonNull TextView nameText,
      @NonNull TextView statusText,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.nameText = nameText;
    this.statusText = statusText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBolleyPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBolleyPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than the parent, and bind
    // needs the layout root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bolley_layout_activity_private_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBolleyPrivateChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run back_button, more_button, name_text, status_text, top_bar. If both
      // back_button and top_bar are missing, only back_button is named.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityBolleyPrivateChatBinding((LinearLayout) rootView, backButton, moreButton,
          nameText, statusText, topBar);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
