/*
 * Wraps the component_title layout, whose root is a SelfBalancingTitleLayout, in a binding with no
 * child references. inflate inflates detached, optionally adds the view to the parent, then calls
 * bind. bind rejects a null view and casts it to the root type.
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

public final class ComponentTitleBinding implements ViewBinding {
  @NonNull
  public final SelfBalancingTitleLayout rootView;

  public ComponentTitleBinding(@NonNull SelfBalancingTitleLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelfBalancingTitleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, while passing
    // parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a SelfBalancingTitleLayout fails this cast with ClassCastException.
    return new ComponentTitleBinding((SelfBalancingTitleLayout) rootView);
  }
}
