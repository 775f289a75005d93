/*
 * Wraps one inflated home-tab layout and exposes its ten required child views as final fields, so
 * callers reach them without repeated lookups. Either inflate method builds the layout and hands
 * the root to bind. Bind looks up every child by id, throws at the first one absent, and only then
 * calls the private constructor. Bind alone serves a root that was inflated elsewhere. An instance
 * holds nothing but these references and never changes them after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cysatec.bolley.R;

/**
 * Holds the views of the home tab: the discover and following pages, the region picker and the
 * match button. The root must be a FrameLayout.
 */
public final class HomeDiscoverBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose FrameLayout return type narrows the
   * View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View discoverIndicator;

  @NonNull
  public final TextView discoverView;

  @NonNull
  public final View followingIndicator;

  @NonNull
  public final TextView followingView;

  @NonNull
  public final ImageView matchButton;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final FrameLayout regionPopup;

  @NonNull
  public final LinearLayout regionSelector;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private HomeDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull View discoverIndicator,
      @NonNull TextView discoverView,
      @NonNull View followingIndicator,
      @NonNull TextView followingView,
      @NonNull ImageView matchButton,
      @NonNull RecyclerView regionList,
      @NonNull TextView regionName,
      @NonNull FrameLayout regionPopup,
      @NonNull LinearLayout regionSelector,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.discoverIndicator = discoverIndicator;
    this.discoverView = discoverView;
    this.followingIndicator = followingIndicator;
    this.followingView = followingView;
    this.matchButton = matchButton;
    this.regionList = regionList;
    this.regionName = regionName;
    this.regionPopup = regionPopup;
    this.regionSelector = regionSelector;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static HomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build the root's layout
    // params from the parent's type, so the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.bolley_layout_fragment_home_discover, parent, false);
    // A true attachToParent needs a non-null parent; the root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, inflated here or elsewhere, if it is a FrameLayout and every id below is
   * found among its descendants; a child found but of another type throws ClassCastException when
   * assigned to its typed local.
   */
  @NonNull
  public static HomeDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in this fixed order, so if region_list and view_pager were both absent,
    // the error names region_list.
    missingId: {
      id = R.id.discover_indicator;
      View discoverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (discoverIndicator == null) {
        break missingId;
      }

      id = R.id.discover_view;
      TextView discoverView = ViewBindings.findChildViewById(rootView, id);
      if (discoverView == null) {
        break missingId;
      }

      id = R.id.following_indicator;
      View followingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (followingIndicator == null) {
        break missingId;
      }

      id = R.id.following_view;
      TextView followingView = ViewBindings.findChildViewById(rootView, id);
      if (followingView == null) {
        break missingId;
      }

      id = R.id.match_button;
      ImageView matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.region_list;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.region_popup;
      FrameLayout regionPopup = ViewBindings.findChildViewById(rootView, id);
      if (regionPopup == null) {
        break missingId;
      }

      id = R.id.region_selector;
      LinearLayout regionSelector = ViewBindings.findChildViewById(rootView, id);
      if (regionSelector == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new HomeDiscoverBinding((FrameLayout) rootView, discoverIndicator, discoverView,
          followingIndicator, followingView, matchButton, regionList, regionName, regionPopup,
          regionSelector, viewPager);
    }
    // getResourceName gives the full package:type/entry form, so the message pins down the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
