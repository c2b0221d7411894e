/*
 * Binds the list_fragment_old layout, whose root is a ConstraintLayout, to typed fields for a
 * badge, a divider, a floating action button, a non-swiping pager and an included title block.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up the five ids
 * in sequence, throws with the name of the first one not found, and turns the title block's view
 * into a ComponentTitleBinding for the constructor to store.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.LegacyNoSwipeViewPager;

public final class ListFragmentOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView basicFilterBadge;

  /**
   * Declared as View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LegacyNoSwipeViewPager noSwipeTabPager;

  /**
   * Holds a binding for the included title layout instead of its raw root view.
   */
  @NonNull
  public final ComponentTitleBinding titleLayout;

  public ListFragmentOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView basicFilterBadge, @NonNull View divider,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull LegacyNoSwipeViewPager noSwipeTabPager, @NonNull ComponentTitleBinding titleLayout) {
    this.rootView = rootView;
    this.basicFilterBadge = basicFilterBadge;
    this.divider = divider;
    this.floatingActionButton = floatingActionButton;
    this.noSwipeTabPager = noSwipeTabPager;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is never attached by the inflater itself; parent only informs its layout params. The
    // explicit addView attaches it, needing a non-null parent.
    View root = inflater.inflate(R.layout.list_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentOldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: basic_filter_badge, divider, floating_action_button,
    // no_swipe_tab_pager, title_layout. The first null breaks out with id naming it; for example,
    // a missing pager leaves id at R.id.no_swipe_tab_pager.
    missingId: {
      id = R.id.basic_filter_badge;
      BadgeView basicFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (basicFilterBadge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.no_swipe_tab_pager;
      LegacyNoSwipeViewPager noSwipeTabPager = ViewBindings.findChildViewById(rootView, id);
      if (noSwipeTabPager == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as View because the include's root is handed to ComponentTitleBinding.bind next;
      // only the include root's presence is tested here.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included title view in its own binding before the outer binding is built.
      ComponentTitleBinding binding_titleLayout = ComponentTitleBinding.bind(titleLayout);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException once every
      // lookup has passed.
      return new ListFragmentOldBinding((ConstraintLayout) rootView, basicFilterBadge, divider,
          floatingActionButton, noSwipeTabPager, binding_titleLayout);
    }
    // Reached only via a break; the message carries the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
