/*
 * Binds the video preview layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the back button, loading indicator and player
 * by id and builds the holder from them. The fields never change after that, so callers reach the
 * views directly instead of searching the tree again. A layout that lacks any of the three views
 * fails in bind, not later when the view is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the views of the video preview screen. The root must be a FrameLayout.
 */
public final class VideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final PlayerView playerView;

  private VideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ContentLoadingProgressBar loadingView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent still supplies layout
    // params, and it is attached by hand below. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bolley_layout_activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed. A root that is not a FrameLayout
      // fails here with a ClassCastException.
      return new VideoPreviewBinding((FrameLayout) rootView, backButton, loadingView, playerView);
    }
    // getResourceName turns the id into its package:type/entry name, so the message names the
    // missing view. For example, a failed first lookup names the back_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
