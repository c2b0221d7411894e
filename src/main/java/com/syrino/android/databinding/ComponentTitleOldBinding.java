/*
 * Binds the component_title_old layout, a single SelfBalancingTitleLayout root with no looked-up
 * children. The short inflate forwards with no parent. The full one inflates unattached, attaches
 * on request and delegates to bind, which only checks for null and casts.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.ui.views.SelfBalancingTitleLayout;

public final class ComponentTitleOldBinding implements ViewBinding {
  @NonNull
  public final SelfBalancingTitleLayout rootView;

  public ComponentTitleOldBinding(@NonNull SelfBalancingTitleLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelfBalancingTitleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTitleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTitleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the layout root rather than the parent, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.component_title_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTitleOldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here instead of a missing-view message.
    return new ComponentTitleOldBinding((SelfBalancingTitleLayout) rootView);
  }
}
