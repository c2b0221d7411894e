/*
 * Holds typed references to the views of the component_split_container layout: left, center and
 * right FrameLayout slots separated by two divider views, inside a ConstraintLayout root. The
 * inflate overloads inflate that layout and pass the result to bind, which can also be called
 * alone on an existing tree. bind resolves the five children by id in a fixed order and throws on
 * the first one it cannot find.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class ComponentSplitContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout centerComponentContainer;

  @NonNull
  public final FrameLayout leftComponentContainer;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final FrameLayout rightComponentContainer;

  @NonNull
  public final View rightDivider;

  /**
   * This is the same object as rootView: bind assigns the cast root to both fields, so the root is
   * reachable under either name.
   */
  @NonNull
  public final ConstraintLayout splitComponent;

  public ComponentSplitContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerComponentContainer,
      @NonNull FrameLayout leftComponentContainer, @NonNull View leftDivider,
      @NonNull FrameLayout rightComponentContainer, @NonNull View rightDivider,
      @NonNull ConstraintLayout splitComponent) {
    this.rootView = rootView;
    this.centerComponentContainer = centerComponentContainer;
    this.leftComponentContainer = leftComponentContainer;
    this.leftDivider = leftDivider;
    this.rightComponentContainer = rightComponentContainer;
    this.rightDivider = rightDivider;
    this.splitComponent = splitComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSplitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSplitContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params on the root. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.component_split_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSplitContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run center container, left container, left divider, right container, right divider.
    // If more than one is absent, only the first in that order is reported. findChildViewById
    // returns null when no view under rootView has the id. A view that has the id but is of
    // another class instead fails the typed assignment with ClassCastException.
    missingId: {
      id = R.id.center_component_container;
      FrameLayout centerComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerComponentContainer == null) {
        break missingId;
      }

      id = R.id.left_component_container;
      FrameLayout leftComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftComponentContainer == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_component_container;
      FrameLayout rightComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightComponentContainer == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      ConstraintLayout splitComponent = (ConstraintLayout) rootView;

      return new ComponentSplitContainerBinding((ConstraintLayout) rootView,
          centerComponentContainer, leftComponentContainer, leftDivider,
          rightComponentContainer, rightDivider, splitComponent);
    }
    // Reached only through a break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
