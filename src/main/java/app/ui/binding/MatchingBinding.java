/*
 * Gives typed access to the views of the matching screen layout. inflate builds it detached, adds
 * it to a parent if asked, and hands it to bind. bind checks ten child IDs in order and stops at
 * the first missing one with a NullPointerException naming it. The root view is both the value of
 * getRoot and the container field, so the two always refer to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;

public final class MatchingBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView animationView1;

  public final ImageView animationView2;

  public final ImageView animationView3;

  public final TextView matchToolbarTitle;

  public final ConstraintLayout matchUsersLayout;

  public final ConstraintLayout container;

  public final TextView startMatchView;

  public final ConstraintLayout experienceCard;

  /**
   * bind passes the root view for both root and container, so callers may use either to reach the
   * same layout.
   */
  private MatchingBinding(ConstraintLayout root, ImageView animationView1, ImageView animationView2,
      ImageView animationView3, ImageView matchIcon, ImageView matchIconBg, Toolbar matchToolbar,
      TextView matchToolbarTitle, ConstraintLayout matchUsersLayout, ConstraintLayout container,
      TextView startMatchView, ConstraintLayout experienceCard) {
    this.root = root;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.matchToolbarTitle = matchToolbarTitle;
    this.matchUsersLayout = matchUsersLayout;
    this.container = container;
    this.startMatchView = startMatchView;
    this.experienceCard = experienceCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MatchingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after a detached inflate, so the returned view is always
    // this layout's root.
    View root = inflater.inflate(R.layout.bolley_layout_fragment_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchingBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the view that was
      // not found.
      id = R.id.animation_view_1;
      ImageView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view_2;
      ImageView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.animation_view_3;
      ImageView animationView3 = ViewBindings.findChildViewById(rootView, id);
      if (animationView3 == null) {
        break missingId;
      }

      id = R.id.match_icon;
      ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.match_icon_bg;
      ImageView matchIconBg = ViewBindings.findChildViewById(rootView, id);
      if (matchIconBg == null) {
        break missingId;
      }

      // The result is cast to the androidx Toolbar type. A view of another Toolbar class under
      // this ID raises a ClassCastException rather than the missing-view error.
      id = R.id.match_toolbar;
      Toolbar matchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (matchToolbar == null) {
        break missingId;
      }

      id = R.id.match_toolbar_title;
      TextView matchToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchToolbarTitle == null) {
        break missingId;
      }

      id = R.id.match_users_layout;
      ConstraintLayout matchUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchUsersLayout == null) {
        break missingId;
      }

      // container is not looked up by ID; it is the root itself. This cast runs before the last
      // two lookups, so a root that is not a ConstraintLayout fails here even if later views are
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.start_match_view;
      TextView startMatchView = ViewBindings.findChildViewById(rootView, id);
      if (startMatchView == null) {
        break missingId;
      }

      // The field for this view is named experienceCard, while its ID is view_experience_card.
      id = R.id.view_experience_card;
      ConstraintLayout experienceCard = ViewBindings.findChildViewById(rootView, id);
      if (experienceCard == null) {
        break missingId;
      }

      return new MatchingBinding((ConstraintLayout) rootView, animationView1, animationView2,
          animationView3, matchIcon, matchIconBg, matchToolbar, matchToolbarTitle, matchUsersLayout,
          container, startMatchView, experienceCard);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
