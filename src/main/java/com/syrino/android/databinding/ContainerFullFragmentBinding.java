/*
 * Gives callers typed access to the views of the container_full_fragment layout, whose root must
 * be a RelativeLayout and whose children include AsyncImageView and StickyToastView widgets. The
 * inflate overloads create the hierarchy and pass its root to bind, and bind may also be called on
 * a root inflated elsewhere. bind looks up each required child by id and throws a
 * NullPointerException carrying the resource name of the first one absent, so every field of a
 * built binding is non-null. The root is stored twice, as rootView and as containerLayout.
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
public final class ContainerFullFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and holds the same RelativeLayout as containerLayout.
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
   * Assigns its arguments as given, with no null or type checks. bind verifies that each view
   * exists before calling it.
   */
  public ContainerFullFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static ContainerFullFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout attributes that depend on a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFullFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below attaches the root and so
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.container_full_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFullFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // naming the view that was missing, for the message below.
    missingId: {
      id = R.id.background_image;
      AsyncImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root is itself the container layout. It is cast rather than looked up, and a root of
      // another class throws ClassCastException.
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

      // Unlike the other ids here, this one is in camel case, and the lookup uses
      // R.id.floatingActionButton exactly as declared.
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

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, so reordering either side would silently swap views of the same type, such as
      // pinnedFooter and pinnedHeader.
      return new ContainerFullFragmentBinding((RelativeLayout) rootView, backgroundImage,
          containerLayout, customBackground, customForeground, fixedBody, floatingActionButton,
          floatingToast, pinnedFooter, pinnedHeader, pinnedInformer, scrollContainer, scrollingBody);
    }
    // Example: a layout lacking pinned_informer stops at that check with id equal to
    // R.id.pinned_informer, and the message is the fixed prefix followed by its
    // package:id/pinned_informer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
