/*
 * Inflates or wraps the notification-permission dialog layout and exposes cancel, ok and title
 * text views as typed fields. Each inflate overload ends in bind. bind looks up five children by
 * id in order and builds the binding, or throws with the name of the first id it could not find.
 * The content text and linearLayout are required by bind even though they get no field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class NotifyBeOpenedDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final TextView okButton;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Called only from bind, after each of its lookups has succeeded.
   */
  private NotifyBeOpenedDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView cancelBtn, @androidx.annotation.NonNull TextView content,
      @androidx.annotation.NonNull LinearLayout linearLayout,
      @androidx.annotation.NonNull TextView okBtn, @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelBtn;
    this.okButton = okBtn;
    this.titleText = title;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NotifyBeOpenedDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent, so the dialog root comes back detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NotifyBeOpenedDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the returned root is always the dialog layout; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.bolley_layout_dialog_notify_be_opened, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NotifyBeOpenedDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is cancel_btn, content, linearLayout, ok_btn, title. For example, if both
    // content and title are absent, content is reported because it is checked earlier.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Both content and title ids come from net.aihelp.R rather than the app's R, so those views
      // must carry that class's id values.
      id = net.aihelp.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = net.aihelp.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NotifyBeOpenedDialogBinding((ConstraintLayout) rootView, cancelBtn, content,
          linearLayout, okBtn, title);
    }
    // Gives the failing id as a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
