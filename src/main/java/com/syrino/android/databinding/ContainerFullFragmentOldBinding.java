/*
 * Exposes the views of the container_full_fragment_old layout as typed final fields, with a
 * RelativeLayout root that is held as both rootView and containerLayout. Each inflate overload
 * inflates the layout and delegates to bind, which checks each required id among the root's
 * descendants in turn. The first id not found ends bind with a NullPointerException that names it,
 * so no binding is created with a missing view. Cast failures surface as ClassCastException when
 * the root or a child has another class.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.StickyToastView;

@SuppressWarnings("unused")
public final class ContainerFullFragmentOldBinding implements ViewBinding {
  /**
   * getRoot hands this out, and it is the same reference as containerLayout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final AsyncImageView backgroundImage;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FrameLayout customBackground;

  @NonNull
  public final FrameLayout customForeground;

  @NonNull
  public final LinearLayout fixedBody;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final StickyToastView floatingToast;

  @NonNull
  public final LinearLayout pinnedFooter;

  @NonNull
  public final LinearLayout pinnedHeader;

  @NonNull
  public final LinearLayout pinnedInformer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout scrollingBody;

  /**
   * Stores the references unchecked. Callers that bypass bind must supply non-null views
   * themselves to honour the annotations.
   */
  public ContainerFullFragmentOldBinding(@NonNull RelativeLayout rootView,
      @NonNull AsyncImageView backgroundImage, @NonNull RelativeLayout containerLayout,
      @NonNull FrameLayout customBackground, @NonNull FrameLayout customForeground,
      @NonNull LinearLayout fixedBody, @NonNull FloatingActionButton floatingActionButton,
      @NonNull StickyToastView floatingToast, @NonNull LinearLayout pinnedFooter,
      @NonNull LinearLayout pinnedHeader, @NonNull LinearLayout pinnedInformer,
      @NonNull NestedScrollView scrollContainer, @NonNull LinearLayout scrollingBody) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.containerLayout = containerLayout;
    this.customBackground = customBackground;
    this.customForeground = customForeground;
    this.fixedBody = fixedBody;
    this.floatingActionButton = floatingActionButton;
    this.floatingToast = floatingToast;
    this.pinnedFooter = pinnedFooter;
    this.pinnedHeader = pinnedHeader;
    this.pinnedInformer = pinnedInformer;
    this.scrollContainer = scrollContainer;
    this.scrollingBody = scrollingBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFullFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the result is a detached
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFullFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only supplies layout params here, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.container_full_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFullFragmentOldBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves in id exactly the resource that failed,
    // which the error message below then names.
    missingId: {
      id = R.id.background_image;
      AsyncImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The container layout is the root view, so no search is needed, but the cast requires a
      // RelativeLayout root.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.custom_background;
      FrameLayout customBackground = ViewBindings.findChildViewById(rootView, id);
      if (customBackground == null) {
        break missingId;
      }

      id = R.id.custom_foreground;
      FrameLayout customForeground = ViewBindings.findChildViewById(rootView, id);
      if (customForeground == null) {
        break missingId;
      }

      id = R.id.fixed_body;
      LinearLayout fixedBody = ViewBindings.findChildViewById(rootView, id);
      if (fixedBody == null) {
        break missingId;
      }

      // This id is in camel case, unlike its neighbours, and must match R.id.floatingActionButton
      // as spelled.
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floating_toast;
      StickyToastView floatingToast = ViewBindings.findChildViewById(rootView, id);
      if (floatingToast == null) {
        break missingId;
      }

      id = R.id.pinned_footer;
      LinearLayout pinnedFooter = ViewBindings.findChildViewById(rootView, id);
      if (pinnedFooter == null) {
        break missingId;
      }

      id = R.id.pinned_header;
      LinearLayout pinnedHeader = ViewBindings.findChildViewById(rootView, id);
      if (pinnedHeader == null) {
        break missingId;
      }

      id = R.id.pinned_informer;
      LinearLayout pinnedInformer = ViewBindings.findChildViewById(rootView, id);
      if (pinnedInformer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrolling_body;
      LinearLayout scrollingBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollingBody == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. Several parameters share the LinearLayout
      // or FrameLayout type, so a swap would compile and bind the wrong views.
      return new ContainerFullFragmentOldBinding((RelativeLayout) rootView, backgroundImage,
          containerLayout, customBackground, customForeground, fixedBody, floatingActionButton,
          floatingToast, pinnedFooter, pinnedHeader, pinnedInformer, scrollContainer, scrollingBody);
    }
    // Example: if custom_foreground is missing, the first two checks pass, id is
    // R.id.custom_foreground, and the thrown message ends with its package:id/custom_foreground
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
