/*
 * Wraps the component_tab_layout layout so callers get its divider and TabLayout as typed fields.
 * The inflate overloads create the layout and delegate to bind. bind finds the two children by id,
 * casts the root to LinearLayout and returns the binding; if a child is absent, it throws a
 * NullPointerException naming the id.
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

import com.google.android.material.tabs.TabLayout;
import com.syrino.android.R;

public final class ComponentTabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  public ComponentTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. If attachToParent is true, the root is added by hand
    // afterwards, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.component_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTabLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // divider is checked before tab_layout. If both are missing, only divider appears in the
    // message.
    missingId: {
      View divider;
      // Typed as plain View, so whatever view carries this id is accepted, and only its absence
      // fails.
      divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      TabLayout tabLayout;
      tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ComponentTabLayoutBinding((LinearLayout) rootView, divider, tabLayout);
    }
    // Converts the numeric id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
