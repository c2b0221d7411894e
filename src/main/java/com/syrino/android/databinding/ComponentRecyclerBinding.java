/*
 * Gives typed access to one inflated copy of the component_recycler layout, whose
 * SwipeRefreshLayout root is exposed both as rootView and as swipeRefresh, with six views looked
 * up beneath it. Either inflate overload passes the new root to bind, which checks each required
 * id in turn and builds the binding only when all are present; otherwise it throws, naming the
 * missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.StickyToastView;
import com.syrino.android.ui.views.recycler.MNRecyclerView;

public final class ComponentRecyclerBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; swipeRefresh is the same object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final StickyToastView floatingBadge;

  @NonNull
  public final MNRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final FrameLayout scrollableEmptyStateContainer;

  @NonNull
  public final RelativeLayout swipeBody;

  /**
   * Filled by bind from the root, not from an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ComponentRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout emptyStateContainer, @NonNull StickyToastView floatingBadge,
      @NonNull MNRecyclerView recyclerView, @NonNull NestedScrollView scrollContainer,
      @NonNull FrameLayout scrollableEmptyStateContainer, @NonNull RelativeLayout swipeBody,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.floatingBadge = floatingBadge;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.scrollableEmptyStateContainer = scrollableEmptyStateContainer;
    this.swipeBody = swipeBody;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes layout params. The addView below
    // does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.component_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecyclerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it identifies the view that was missing.
    int id;
    // Any null lookup leaves this labeled block early, so the return inside is reached only with
    // all six views found.
    missingId: {
      id = R.id.empty_state_container;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.floating_badge;
      StickyToastView floatingBadge = ViewBindings.findChildViewById(rootView, id);
      if (floatingBadge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MNRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollable_empty_state_container;
      FrameLayout scrollableEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableEmptyStateContainer == null) {
        break missingId;
      }

      id = R.id.swipe_body;
      RelativeLayout swipeBody = ViewBindings.findChildViewById(rootView, id);
      if (swipeBody == null) {
        break missingId;
      }

      // Taken last and without a null check because it is the root itself; a root of another type
      // throws ClassCastException instead of the missing-id error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ComponentRecyclerBinding((SwipeRefreshLayout) rootView, emptyStateContainer,
          floatingBadge, recyclerView, scrollContainer, scrollableEmptyStateContainer, swipeBody,
          swipeRefresh);
    }
    // Only the first missing view in lookup order, starting from empty_state_container, is
    // reported, as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
