/*
 * Holds typed references to the views of the component_split_container_vertical layout: top,
 * center and bottom FrameLayout slots, dividers between them, a Barrier and a ThumbnailView
 * background image, all inside a ConstraintLayout root. Both inflate overloads inflate that layout
 * and hand the root to bind, which may also be used directly on an already inflated tree. bind
 * looks up the seven children by id and returns a binding only when every one is found; otherwise
 * it throws, naming the missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.media.views.ThumbnailView;

public final class ComponentSplitContainerVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomComponentContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout centerComponentContainer;

  @NonNull
  public final ThumbnailView containerBackgroundImage;

  /**
   * Refers to the root itself. bind fills this field and rootView from the same cast.
   */
  @NonNull
  public final ConstraintLayout splitComponent;

  /**
   * Barrier is a View subclass from ConstraintLayout, so it is found by id under the root in the
   * same way as the visible children.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final FrameLayout topComponentContainer;

  @NonNull
  public final View topDivider;

  public ComponentSplitContainerVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomComponentContainer, @NonNull View bottomDivider,
      @NonNull FrameLayout centerComponentContainer, @NonNull ThumbnailView containerBackgroundImage,
      @NonNull ConstraintLayout splitComponent, @NonNull Barrier topBarrier,
      @NonNull FrameLayout topComponentContainer, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomComponentContainer = bottomComponentContainer;
    this.bottomDivider = bottomDivider;
    this.centerComponentContainer = centerComponentContainer;
    this.containerBackgroundImage = containerBackgroundImage;
    this.splitComponent = splitComponent;
    this.topBarrier = topBarrier;
    this.topComponentContainer = topComponentContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSplitContainerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSplitContainerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The attach flag is applied by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_split_container_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSplitContainerVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bottom container, bottom divider, center container, background image,
    // top barrier, top container, top divider. The first absent id in that order is the one
    // reported.
    missingId: {
      id = R.id.bottom_component_container;
      FrameLayout bottomComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomComponentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.center_component_container;
      FrameLayout centerComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerComponentContainer == null) {
        break missingId;
      }

      id = R.id.container_background_image;
      ThumbnailView containerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBackgroundImage == null) {
        break missingId;
      }

      // The root cast sits between lookups. If rootView is not a ConstraintLayout, this throws
      // ClassCastException once the first four children are found, before the top views are
      // checked.
      ConstraintLayout splitComponent = (ConstraintLayout) rootView;

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_component_container;
      FrameLayout topComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topComponentContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ComponentSplitContainerVerticalBinding((ConstraintLayout) rootView,
          bottomComponentContainer, bottomDivider, centerComponentContainer,
          containerBackgroundImage, splitComponent, topBarrier, topComponentContainer,
          topDivider);
    }
    // getResourceName gives the id in package:type/name form, so the message identifies the exact
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
