/*
 * Binds the component container layout, whose root FrameLayout holds a linear content area, a
 * thumbnail image and a spinner. inflate loads the layout and bind resolves the three children by
 * id before building the binding. If one is absent, bind throws with that id's name.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.media.views.ThumbnailView;
import com.syrino.android.ui.views.SpinnerView;

/**
 * ViewBinding bindings for {@link R.layout#component_container}.
 */
public final class ComponentContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout componentContainer;

  /**
   * Not a child: bind fills it with the root view itself, so container and root always point to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ThumbnailView containerImage;

  @NonNull
  public final SpinnerView spinner;

  public ComponentContainerBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout componentContainer, @NonNull FrameLayout container,
      @NonNull ThumbnailView containerImage, @NonNull SpinnerView spinner) {
    this.root = root;
    this.componentContainer = componentContainer;
    this.container = container;
    this.containerImage = containerImage;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout parameters come from parent. addView
    // below attaches the root and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first of component_container,
    // container_image and spinner that was not found.
    missingId: {
      id = R.id.component_container;
      LinearLayout componentContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentContainer == null) {
        break missingId;
      }

      // The cast comes after component_container is found. A root that is not a FrameLayout and
      // also lacks that child reports the missing id rather than a ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.container_image;
      ThumbnailView containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ComponentContainerBinding((FrameLayout) rootView, componentContainer, container,
          containerImage, spinner);
    }
    // For example, with component_container and container_image present but spinner missing, the
    // message ends in the resource name for spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
