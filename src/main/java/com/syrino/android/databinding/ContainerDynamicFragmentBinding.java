/*
 * Gives typed access to the views of the container_dynamic_fragment layout, whose root must be a
 * CoordinatorLayout. Both inflate overloads create the hierarchy and end in bind, and bind can
 * also take a root that was inflated elsewhere. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a built binding
 * never holds a null view.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

@SuppressWarnings("unused")
public final class ContainerDynamicFragmentBinding implements ViewBinding {
  /**
   * Same object as containerLayout, because bind passes the root for both.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final Space bottomScrollLimit;

  @NonNull
  public final CoordinatorLayout containerLayout;

  @NonNull
  public final LinearLayout pinnedFooter;

  @NonNull
  public final LinearLayout pinnedHeader;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout scrollFixLayout;

  @NonNull
  public final LinearLayout scrollingBody;

  public ContainerDynamicFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Space bottomScrollLimit, @NonNull CoordinatorLayout containerLayout,
      @NonNull LinearLayout pinnedFooter, @NonNull LinearLayout pinnedHeader,
      @NonNull NestedScrollView scrollContainer, @NonNull LinearLayout scrollFixLayout,
      @NonNull LinearLayout scrollingBody) {
    this.rootView = rootView;
    this.bottomScrollLimit = bottomScrollLimit;
    this.containerLayout = containerLayout;
    this.pinnedFooter = pinnedFooter;
    this.pinnedHeader = pinnedHeader;
    this.scrollContainer = scrollContainer;
    this.scrollFixLayout = scrollFixLayout;
    this.scrollingBody = scrollingBody;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root attributes that need one are not applied, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout
    // params. The addView below then does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.container_dynamic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerDynamicFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id holding
    // the view that was missing. The label and the String local below can share a name because
    // Java keeps labels in their own namespace.
    missingId: {
      id = R.id.bottom_scroll_limit;
      Space bottomScrollLimit = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrollLimit == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a cast rather than a lookup. A root of
      // another class throws ClassCastException here.
      CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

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

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scroll_fix_layout;
      LinearLayout scrollFixLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFixLayout == null) {
        break missingId;
      }

      id = R.id.scrolling_body;
      LinearLayout scrollingBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollingBody == null) {
        break missingId;
      }

      return new ContainerDynamicFragmentBinding((CoordinatorLayout) rootView, bottomScrollLimit,
          containerLayout, pinnedFooter, pinnedHeader, scrollContainer, scrollFixLayout,
          scrollingBody);
    }
    // Example: if pinned_header is absent, id still equals R.id.pinned_header, and the message
    // ends with its name in the form package:id/pinned_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
