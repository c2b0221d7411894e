/*
 * Wraps the root of the component_empty layout with no child fields, so bind does no id lookups
 * and accepts a root of any View type.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

public final class ComponentEmptyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ComponentEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise the root is returned
    // detached.
    View root = inflater.inflate(R.layout.component_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException with the message rootView at bind time,
    // instead of a failure later when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentEmptyBinding(rootView);
  }
}
