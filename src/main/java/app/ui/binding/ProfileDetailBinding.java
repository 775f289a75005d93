/*
 * Gives typed access to the views of the profile detail screen layout. Both inflate overloads
 * build the layout detached and end in bind; the one-argument form passes no parent and never
 * attaches. bind checks thirty-one child IDs in a fixed order. It returns a binding only if all of
 * them are found; otherwise it throws a NullPointerException naming the first missing ID. The
 * layout's root must be a ConstraintLayout, and it is the object returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.cysatec.bolley.base.view.OnlineStatusView;
import com.cysatec.pictureservice.view.FCHeadImageView;

public final class ProfileDetailBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout bottomLayout;

  public final ImageView chatView;

  public final LinearLayout countryLayout;

  public final TextView countryText;

  public final FCHeadImageView countryView;

  public final TextView followCount;

  public final LinearLayout followLayout;

  public final ImageView followView;

  public final LinearLayout giftGroup;

  public final ConstraintLayout giftLayout;

  public final FCHeadImageView headView;

  public final TextView heightWeightView;

  public final OnlineStatusView onlineView;

  public final TextView photoWallTitle;

  public final RecyclerView photosGroup;

  public final TextView price;

  public final TextView signatureView;

  public final ImageView toolbarBack;

  public final ImageView toolbarEdit;

  public final TextView toolbarTitle;

  public final TextView ucodeView;

  public final ConstraintLayout videoLayout;

  /**
   * bind passes the root view for both root and profileLayout. It supplies the remaining arguments
   * in the same order in which it looks them up.
   */
  private ProfileDetailBinding(ConstraintLayout root, ConstraintLayout bottomLayout,
      ImageView callView, ImageView chatView, LinearLayout codeHeightLayout,
      LinearLayout countryLayout, TextView countryText, FCHeadImageView countryView,
      TextView followCount, LinearLayout followLayout, ImageView followView, ImageView giftArrow,
      LinearLayout giftGroup, ConstraintLayout giftLayout, TextView giftTitle,
      FCHeadImageView headView, TextView heightWeightView, ConstraintLayout infoLayout,
      TextView minUnitView, OnlineStatusView onlineView, TextView photoWallTitle,
      RecyclerView photosGroup, ConstraintLayout photosLayout, TextView price,
      ConstraintLayout profileLayout, TextView signatureView, Toolbar toolbar,
      ImageView toolbarBack, ImageView toolbarEdit, TextView toolbarTitle, TextView ucodeView,
      ConstraintLayout videoContent, ConstraintLayout videoLayout) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.chatView = chatView;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.followCount = followCount;
    this.followLayout = followLayout;
    this.followView = followView;
    this.giftGroup = giftGroup;
    this.giftLayout = giftLayout;
    this.headView = headView;
    this.heightWeightView = heightWeightView;
    this.onlineView = onlineView;
    this.photoWallTitle = photoWallTitle;
    this.photosGroup = photosGroup;
    this.price = price;
    this.signatureView = signatureView;
    this.toolbarBack = toolbarBack;
    this.toolbarEdit = toolbarEdit;
    this.toolbarTitle = toolbarTitle;
    this.ucodeView = ucodeView;
    this.videoLayout = videoLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout attributes are not applied until the view is added somewhere.
   */
  public static ProfileDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view returned here is always the layout root, since attachment is done separately below.
    View root = inflater.inflate(R.layout.bolley_layout_activity_profile_detail, parent, false);
    if (attachToParent) {
      // Only reachable with a non-null parent; the one-argument inflate passes false, so it never
      // gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileDetailBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Every lookup sets id first and breaks out on null, so after the block id is the first ID in
    // this order that was not found. For example, if gift_title and price are both missing, the
    // error names gift_title.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.call_view;
      ImageView callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      // The field chatView is filled from the ID chat_to.
      id = R.id.chat_to;
      ImageView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.code_height_lay;
      LinearLayout codeHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeHeightLayout == null) {
        break missingId;
      }

      id = R.id.country_lay;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_view;
      // Like headView, this lookup expects an FCHeadImageView, so any view found under
      // country_view must be of that type or the assignment fails.
      FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_view;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.gift_arrow;
      ImageView giftArrow = ViewBindings.findChildViewById(rootView, id);
      if (giftArrow == null) {
        break missingId;
      }

      id = R.id.gift_group;
      LinearLayout giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The ID is used exactly as written in the layout resources; the field name heightWeightView
      // does not match it letter for letter.
      id = R.id.hegiht_weight_view;
      TextView heightWeightView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightView == null) {
        break missingId;
      }

      id = R.id.info_lay;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Likewise the ID min_unint is matched as written, and the view is passed to the constructor
      // as minUnitView.
      id = R.id.min_unint;
      TextView minUnitView = ViewBindings.findChildViewById(rootView, id);
      if (minUnitView == null) {
        break missingId;
      }

      // A view under online_view that is not an OnlineStatusView fails here with a
      // ClassCastException rather than the missing-view error.
      id = R.id.online_view;
      OnlineStatusView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.photo_wall_title;
      TextView photoWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoWallTitle == null) {
        break missingId;
      }

      id = R.id.photos_group;
      // Nothing here sets an adapter or layout manager on this RecyclerView; the caller must do so
      // before it shows any items.
      RecyclerView photosGroup = ViewBindings.findChildViewById(rootView, id);
      if (photosGroup == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      ConstraintLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      // price is looked up before the root cast below, so a missing price is reported even when
      // the root type is also wrong.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException before the toolbar and later IDs are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.signature_view;
      TextView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the androidx Toolbar type; a framework Toolbar under this ID would raise a
      // ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      ImageView toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucode_view;
      TextView ucodeView = ViewBindings.findChildViewById(rootView, id);
      if (ucodeView == null) {
        break missingId;
      }

      id = R.id.video_content;
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // root appears twice in this call, filling both the root and profileLayout parameters.
      return new ProfileDetailBinding(root, bottomLayout, callView, chatView, codeHeightLayout,
          countryLayout, countryText, countryView, followCount, followLayout, followView,
          giftArrow, giftGroup, giftLayout, giftTitle, headView, heightWeightView, infoLayout,
          minUnitView, onlineView, photoWallTitle, photosGroup, photosLayout, price, root,
          signatureView, toolbar, toolbarBack, toolbarEdit, toolbarTitle, ucodeView,
          videoContent, videoLayout);
    }
    // getResourceName gives the ID in package:type/name form, so the thrown message names the
    // missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
