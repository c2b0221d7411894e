/*
 * Binds the legacy_activity_main_old layout, whose root must be a DrawerLayout, to typed fields
 * for two frame containers and a debug text view. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds the children by id and either builds the binding or throws
 * with the name of the first id that was not found.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class LegacyActivityMainOldBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityFragmentContainer;

  @NonNull
  public final CustomTextView debugView;

  @NonNull
  public final FrameLayout drawerFragmentContainer;

  /**
   * Refers to the root DrawerLayout itself, so it and rootView are always the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  public LegacyActivityMainOldBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityFragmentContainer, @NonNull CustomTextView debugView,
      @NonNull FrameLayout drawerFragmentContainer, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.activityFragmentContainer = activityFragmentContainer;
    this.debugView = debugView;
    this.drawerFragmentContainer = drawerFragmentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from adding root to parent, so root stays this
    // layout's top view. Only the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.legacy_activity_main_old, parent, false);
    // If attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyActivityMainOldBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. At that
    // point id holds the lookup that failed: for example, if debug_view is absent, id equals
    // R.id.debug_view.
    missingId: {
      id = R.id.activity_fragment_container;
      FrameLayout activityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentContainer == null) {
        break missingId;
      }

      id = R.id.debug_view;
      CustomTextView debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.drawer_fragment_container;
      FrameLayout drawerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerFragmentContainer == null) {
        break missingId;
      }

      // A root of any other class fails here with ClassCastException, after all three child
      // lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new LegacyActivityMainOldBinding((DrawerLayout) rootView, activityFragmentContainer,
          debugView, drawerFragmentContainer, drawerLayout);
    }
    // Reports the missing view by its resource name rather than by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
