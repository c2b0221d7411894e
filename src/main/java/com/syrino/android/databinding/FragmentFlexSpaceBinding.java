/*
 * Gives typed access to the views of the fragment_flex_space layout, so callers never look views
 * up by id themselves. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child in a fixed order and wraps every included component root in
 * that component's own binding class. It then builds a holder whose fields are all final and set
 * once. getRoot returns the RelativeLayout that the caller places on screen, and the other fields
 * reach views inside it.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncImageView;

public final class FragmentFlexSpaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AsyncImageView backgroundImageView;

  /**
   * Nested binding for an included component, so the views inside that component are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final ComponentFloatingActionButtonBinding floatingActionButton;

  @NonNull
  public final ComponentSpaceHeaderBinding spaceHeaderComponent;

  @NonNull
  public final ComponentButtonBinding spaceJoinButton;

  @NonNull
  public final ComponentTabLayoutBinding tabLayoutComponent;

  @NonNull
  public final ComponentTitleBinding titleComponent;

  @NonNull
  public final ImageView titleComponentBackground;

  @NonNull
  public final ComponentViewPagerBinding viewPagerComponent;

  /**
   * Stores each reference exactly as given with no checks; only bind guarantees that none of them
   * is null.
   */
  public FragmentFlexSpaceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AsyncImageView backgroundImageView,
      @NonNull ComponentFloatingActionButtonBinding floatingActionButton,
      @NonNull ComponentSpaceHeaderBinding spaceHeaderComponent,
      @NonNull ComponentButtonBinding spaceJoinButton,
      @NonNull ComponentTabLayoutBinding tabLayoutComponent,
      @NonNull ComponentTitleBinding titleComponent, @NonNull ImageView titleComponentBackground,
      @NonNull ComponentViewPagerBinding viewPagerComponent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImageView = backgroundImageView;
    this.floatingActionButton = floatingActionButton;
    this.spaceHeaderComponent = spaceHeaderComponent;
    this.spaceJoinButton = spaceJoinButton;
    this.tabLayoutComponent = tabLayoutComponent;
    this.titleComponent = titleComponent;
    this.titleComponentBackground = titleComponentBackground;
    this.viewPagerComponent = viewPagerComponent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance held in rootView, which is the view the ViewBinding contract
    // treats as the one to attach.
    return rootView;
  }

  @NonNull
  public static FragmentFlexSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, because inflating with attach set to true would return the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_flex_space, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexSpaceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a lookup fails and control leaves the block,
    // this variable still names the view that was missing.
    int id;
    // Labelled block in which every failed lookup breaks out to the error path below; success
    // always leaves through the return at its end.
    missingId: {
      id = R.id.appBarLayout;
      // The generic return type performs the cast, so a view with this id but of another class
      // throws ClassCastException here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      AsyncImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      // Looked up as a plain View because the included layout's root is passed to its component
      // binding instead of being stored directly.
      View floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the component binding always receives a non-null root.
      ComponentFloatingActionButtonBinding binding_floatingActionButton = ComponentFloatingActionButtonBinding.bind(floatingActionButton);

      id = R.id.spaceHeaderComponent;
      View spaceHeaderComponent = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeaderComponent == null) {
        break missingId;
      }
      ComponentSpaceHeaderBinding binding_spaceHeaderComponent = ComponentSpaceHeaderBinding.bind(spaceHeaderComponent);

      id = R.id.spaceJoinButton;
      View spaceJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceJoinButton == null) {
        break missingId;
      }
      ComponentButtonBinding binding_spaceJoinButton = ComponentButtonBinding.bind(spaceJoinButton);

      id = R.id.tabLayoutComponent;
      View tabLayoutComponent = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutComponent == null) {
        break missingId;
      }
      ComponentTabLayoutBinding binding_tabLayoutComponent = ComponentTabLayoutBinding.bind(tabLayoutComponent);

      id = R.id.titleComponent;
      View titleComponent = ViewBindings.findChildViewById(rootView, id);
      if (titleComponent == null) {
        break missingId;
      }
      ComponentTitleBinding binding_titleComponent = ComponentTitleBinding.bind(titleComponent);

      id = R.id.titleComponentBackground;
      ImageView titleComponentBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleComponentBackground == null) {
        break missingId;
      }

      id = R.id.viewPagerComponent;
      View viewPagerComponent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerComponent == null) {
        break missingId;
      }
      ComponentViewPagerBinding binding_viewPagerComponent = ComponentViewPagerBinding.bind(viewPagerComponent);

      // The cast requires the layout's top element to be a RelativeLayout; any other root class
      // throws ClassCastException.
      return new FragmentFlexSpaceBinding((RelativeLayout) rootView, appBarLayout,
          backgroundImageView, binding_floatingActionButton, binding_spaceHeaderComponent,
          binding_spaceJoinButton, binding_tabLayoutComponent, binding_titleComponent,
          titleComponentBackground, binding_viewPagerComponent);
    }
    // Turns the numeric id into its full resource name for the message; a missing appBarLayout,
    // for example, gives a name ending in id/appBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time on a layout that lacks a required view, rather than returning a holder
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
