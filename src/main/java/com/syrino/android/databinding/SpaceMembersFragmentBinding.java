/*
 * Binds the space-members screen layout, whose RelativeLayout root contains a filter badge, a
 * floating action button, an included title bar and a view pager. bind resolves those children in
 * order and, for the title bar, immediately binds the included view with ComponentTitleBinding, so
 * that field exposes the nested holder rather than a plain View. The inflate overloads only create
 * the tree and delegate to bind, which throws if any required child is absent.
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

public final class SpaceMembersFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BadgeView basicFilterBadge;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Holds the nested binding for the included title bar; its child views are reached through this
   * nested holder, not through this class.
   */
  @NonNull
  public final ComponentTitleBinding topBarLayout;

  @NonNull
  public final LegacyNoSwipeViewPager viewpager;

  public SpaceMembersFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static SpaceMembersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceMembersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.space_members_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceMembersFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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
      // The included title bar is looked up as a plain View because only its nested binding knows
      // its own children.
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the view pager is checked, so anything it throws propagates
      // out of this method before viewpager is looked up.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      id = R.id.viewpager;
      LegacyNoSwipeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new SpaceMembersFragmentBinding((RelativeLayout) rootView, basicFilterBadge,
          floatingActionButton, binding_topBarLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
