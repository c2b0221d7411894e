/*
 * Inflates or wraps the legacy_activity_main layout and keeps typed references to its drawer root
 * and three required child views. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and throws with the resource name of the first one missing. The constructor
 * only stores views that bind has already found.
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

public final class LegacyActivityMainBinding implements ViewBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityFragmentContainer;

  @NonNull
  public final CustomTextView debugView;

  @NonNull
  public final FrameLayout drawerFragmentContainer;

  /**
   * Same instance as rootView, because bind casts the root itself instead of looking up a child
   * with its own id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  public LegacyActivityMainBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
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
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than parent.
    // Passing parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.legacy_activity_main, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id at the first
    // missing view, and the lookup order decides which name the exception reports.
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

      // Throws ClassCastException if the layout's root is not a DrawerLayout. This cast runs only
      // after all three children have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new LegacyActivityMainBinding((DrawerLayout) rootView, activityFragmentContainer,
          debugView, drawerFragmentContainer, drawerLayout);
    }
    // Turns the numeric id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
