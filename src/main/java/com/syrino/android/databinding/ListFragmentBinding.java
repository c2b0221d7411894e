/*
 * Binds the list_fragment layout's ConstraintLayout root to a filter badge, a divider, a floating
 * action button, a pager that does not swipe, and an included title section. The inflate overloads
 * pass the inflated root to bind. bind checks five ids in order and throws with the first missing
 * id's name. It wraps the title view in its own ComponentTitleBinding before the constructor
 * stores everything.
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

public final class ListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView basicFilterBadge;

  /**
   * Typed as plain View, so any view class placed under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LegacyNoSwipeViewPager noSwipeTabPager;

  /**
   * A nested binding rather than a View: callers reach the title section's views through it.
   */
  @NonNull
  public final ComponentTitleBinding titleLayout;

  public ListFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The addView below attaches
    // it only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block on a null result
    // leaves it naming the first absent view.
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
      // Fetched as a plain View because it is the root of an included layout that is bound
      // separately below. This null check covers only that root, not the views inside it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Builds the nested binding from the view just found. Anything this call throws leaves bind
      // without a result.
      ComponentTitleBinding binding_titleLayout = ComponentTitleBinding.bind(titleLayout);

      // Cast happens after all five lookups; a root other than ConstraintLayout throws
      // ClassCastException here.
      return new ListFragmentBinding((ConstraintLayout) rootView, basicFilterBadge, divider,
          floatingActionButton, noSwipeTabPager, binding_titleLayout);
    }
    // Turns the leftover id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
