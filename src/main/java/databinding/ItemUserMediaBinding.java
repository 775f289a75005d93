/*
 * Holds the coverImage, lockIcon, lockedPlayIcon, selectionFrame and videoIcon of one media item.
 * inflate creates the item and sends its root through bind. bind looks up all five ids before the
 * private constructor runs, so every field is set on any binding returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

/**
 * Holds the views of one photo or video of a profile strip. The root must be a FrameLayout.
 */
public final class ItemUserMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView lockedPlayIcon;

  @NonNull
  public final View selectionFrame;

  @NonNull
  public final ImageView videoIcon;

  private ItemUserMediaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverImage,
      @NonNull ImageView lockIcon,
      @NonNull ImageView lockedPlayIcon,
      @NonNull View selectionFrame,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.lockIcon = lockIcon;
    this.lockedPlayIcon = lockedPlayIcon;
    this.selectionFrame = selectionFrame;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives layout params without attaching; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_user_media, parent, false);
    // That step needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss, so with lock_icon and video_icon both absent, the error
      // names lock_icon.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.locked_play_icon;
      ImageView lockedPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedPlayIcon == null) {
        break missingId;
      }

      id = R.id.selection_frame;
      // Typed as plain View, so any widget under selection_frame is accepted. The four other
      // lookups must return ImageViews, or the assignment throws ClassCastException.
      View selectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectionFrame == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemUserMediaBinding((FrameLayout) rootView, coverImage, lockIcon, lockedPlayIcon,
          selectionFrame, videoIcon);
    }
    // getResourceName turns the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails binding at once, never as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
