/*
 * Binds the space_members_fragment__old layout to a badge, a floating action button, a title bar
 * wrapped in a ComponentTitleBinding, and a view pager, all under a RelativeLayout root. Both
 * inflate overloads delegate to bind, and bind is the only place the required views are checked
 * before the immutable holder is built; a missing child ends it with a NullPointerException naming
 * that child's ID.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.LegacyNoSwipeViewPager;

public final class SpaceMembersFragmentOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BadgeView basicFilterBadge;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ComponentTitleBinding topBarLayout;

  @NonNull
  public final LegacyNoSwipeViewPager viewpager;

  /**
   * The constructor takes its arguments as they are; topBarLayout must already be a bound nested
   * holder, as bind supplies.
   */
  public SpaceMembersFragmentOldBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeView basicFilterBadge, @NonNull FloatingActionButton floatingActionButton,
      @NonNull ComponentTitleBinding topBarLayout, @NonNull LegacyNoSwipeViewPager viewpager) {
    this.rootView = rootView;
    this.basicFilterBadge = basicFilterBadge;
    this.floatingActionButton = floatingActionButton;
    this.topBarLayout = topBarLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceMembersFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceMembersFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_members_fragment__old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceMembersFragmentOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Children are checked in a fixed order, badge, button, title bar, view pager; the first
      // null breaks out with id naming that child, and later children are never looked up.
      id = R.id.basic_filter_badge;
      BadgeView basicFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (basicFilterBadge == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested layout is bound at this point, before viewpager is looked up, so anything this
      // call throws leaves bind first.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      id = R.id.viewpager;
      LegacyNoSwipeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; another root type throws ClassCastException even
      // though every child was found.
      return new SpaceMembersFragmentOldBinding((RelativeLayout) rootView, basicFilterBadge,
          floatingActionButton, binding_topBarLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
