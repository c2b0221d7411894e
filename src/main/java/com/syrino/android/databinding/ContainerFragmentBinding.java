/*
 * Binds the container_fragment layout, a single FrameLayout that serves as both root and
 * fragmentContainer. Both inflate methods end in bind, which does no id lookups, so it can fail
 * only on a null root or a wrong root type.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

@SuppressWarnings("unused")
public final class ContainerFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ContainerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but leaves attaching to the addView call
    // below.
    View root = inflater.inflate(R.layout.container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same FrameLayout, and the cast throws ClassCastException for any
    // other root type.
    return new ContainerFragmentBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
