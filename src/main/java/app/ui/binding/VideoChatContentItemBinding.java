/*
 * Inflates or wraps a video chat list item and exposes its cover image, error image and video
 * layout as typed fields, with a RelativeLayout root. The three-argument inflate passes the tree
 * to bind. bind finds three children by id in order, casts the root and builds the binding, or
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.pictureservice.view.FCImageView;

public final class VideoChatContentItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final FCImageView coverImage;

  @androidx.annotation.NonNull
  public final ImageView errorImage;

  @androidx.annotation.NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Called only from bind once all three lookups are non-null. Parameter names follow the layout
   * ids, while the fields drop the chatVideo prefix.
   */
  private VideoChatContentItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FCImageView chatVideoCover,
      @androidx.annotation.NonNull ImageView chatVideoErrorImage,
      @androidx.annotation.NonNull ConstraintLayout chatVideoLayout) {
    this.rootView = rootView;
    this.coverImage = chatVideoCover;
    this.errorImage = chatVideoErrorImage;
    this.videoLayout = chatVideoLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VideoChatContentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the root is returned as
    // inflated.
    View root = inflater.inflate(R.layout.bolley_layout_list_item_chat_content_video, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoChatContentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is chat_video_cover, chat_video_error_image, chat_video_layout. For example, with only
    // the cover present, the error message names chat_video_error_image.
    missingId: {
      id = R.id.chat_video_cover;
      // The generic result is cast to FCImageView at this assignment, so a plain image view with
      // this id throws ClassCastException.
      FCImageView chatVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoCover == null) {
        break missingId;
      }

      id = R.id.chat_video_error_image;
      ImageView chatVideoErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_video_layout;
      ConstraintLayout chatVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root element is not a RelativeLayout.
      return new VideoChatContentItemBinding((RelativeLayout) rootView, chatVideoCover,
          chatVideoErrorImage, chatVideoLayout);
    }
    // Puts the failing id's resource name into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
