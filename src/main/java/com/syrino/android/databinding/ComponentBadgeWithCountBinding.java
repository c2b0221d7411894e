/*
 * Binds the component_badge_with_count layout, a FrameLayout root holding one BadgeWithCountView.
 * inflate creates the tree and hands its root to bind. bind resolves that single child by ID or
 * throws with its resource name.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeWithCountView;

public final class ComponentBadgeWithCountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BadgeWithCountView badgeWithCount;

  /**
   * Stores both views without verifying them.
   */
  public ComponentBadgeWithCountBinding(@NonNull FrameLayout rootView,
      @NonNull BadgeWithCountView badgeWithCount) {
    this.rootView = rootView;
    this.badgeWithCount = badgeWithCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBadgeWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBadgeWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the LayoutParams here; attaching, when asked for, is done by hand so the
    // new root is returned.
    View root = inflater.inflate(R.layout.component_badge_with_count, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBadgeWithCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgeWithCount;
      // This lookup is the only one, so a missing badgeWithCount is the only way to reach the
      // throw below.
      BadgeWithCountView badgeWithCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeWithCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ComponentBadgeWithCountBinding((FrameLayout) rootView, badgeWithCount);
    }
    // The message would end in :id/badgeWithCount, the only ID this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
