/*
 * Binds the rating dialog layout, a FrameLayout root holding a close image, texts, a library
 * rating bar and a buy TextView. inflate creates the tree and calls bind. bind requires eight
 * children by id, including a constraint Guideline, and throws on the first one missing. Only
 * closed, desc, ratingBar, title and toBuy are exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.willy.ratingbar.BaseRatingBar;

public final class RateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closed;

  @NonNull
  public final TextView desc;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toBuy;

  private RateDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closed,
      @NonNull TextView desc, @NonNull Guideline guideline, @NonNull TextView headText,
      @NonNull ImageView imageView, @NonNull BaseRatingBar ratingBar, @NonNull TextView title,
      @NonNull TextView toBuy) {
    this.rootView = rootView;
    this.closed = closed;
    this.desc = desc;
    this.ratingBar = ratingBar;
    this.title = title;
    this.toBuy = toBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bolley_layout_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closed;
      ImageView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // A Guideline draws nothing but is still a View with an id, so it can be found and must
      // exist for bind to pass.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.head_text;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This id comes from another package's generated R class, not the app's own. The lookup
      // matches whatever integer that constant holds, so the layout's title view must carry that
      // same id value.
      id = net.aihelp.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found. A layout with another
      // root type throws ClassCastException here.
      return new RateDialogBinding((FrameLayout) rootView, closed, desc, guideline, headText,
          imageView, ratingBar, title, toBuy);
    }
    // Example: a layout lacking head_text passes closed, desc and guideline, breaks at the fourth
    // lookup, and the message names head_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
