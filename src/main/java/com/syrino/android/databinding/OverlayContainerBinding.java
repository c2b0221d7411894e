/*
 * Wraps the overlay_container layout, whose root is a CutoutLayout with no child views bound.
 * inflate builds the tree and bind only casts the root. The binding therefore holds one field.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.ui.views.CutoutLayout;

public final class OverlayContainerBinding implements ViewBinding {
  @NonNull
  public final CutoutLayout rootView;

  public OverlayContainerBinding(@NonNull CutoutLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CutoutLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayContainerBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CutoutLayout fails here with ClassCastException.
    return new OverlayContainerBinding((CutoutLayout) rootView);
  }
}
