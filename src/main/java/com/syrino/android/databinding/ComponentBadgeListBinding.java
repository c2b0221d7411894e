/*
 * Binds the component_badge_list layout, whose root is a CustomHorizontalScrollView that wraps a
 * LinearLayout badge container. inflate builds the tree and passes the root to bind. bind looks up
 * only the container, because the scroll view field is the root itself.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomHorizontalScrollView;

public final class ComponentBadgeListBinding implements ViewBinding {
  @NonNull
  public final CustomHorizontalScrollView rootView;

  @NonNull
  public final LinearLayout badgeContainer;

  /**
   * Refers to the same object as rootView; the two fields are two names for one view.
   */
  @NonNull
  public final CustomHorizontalScrollView badgeScrollView;

  public ComponentBadgeListBinding(@NonNull CustomHorizontalScrollView rootView,
      @NonNull LinearLayout badgeContainer,
      @NonNull CustomHorizontalScrollView badgeScrollView) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeScrollView = badgeScrollView;
  }

  @Override
  @NonNull
  public CustomHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for LayoutParams and attaches by hand below, so the return value is the
    // new root.
    View root = inflater.inflate(R.layout.component_badge_list, parent, false);
    // attachToParent being true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBadgeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // badgeContainer is the only view searched for by ID, so it is the only ID this method can
      // report as missing.
      id = R.id.badgeContainer;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // No lookup is needed here: the cast reuses the root view, and it throws ClassCastException
      // if the root is not a CustomHorizontalScrollView.
      CustomHorizontalScrollView badgeScrollView = (CustomHorizontalScrollView) rootView;

      return new ComponentBadgeListBinding((CustomHorizontalScrollView) rootView, badgeContainer,
          badgeScrollView);
    }
    // A missing container gives a message ending in :id/badgeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
