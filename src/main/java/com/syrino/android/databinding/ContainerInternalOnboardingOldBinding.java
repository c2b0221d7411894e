/*
 * Wraps a layout whose root view is itself the fragment container. Both inflate overloads build
 * the view tree and pass its root to bind, which casts that root and stores it in both fields, so
 * rootView and container always hold the same object. Nothing is looked up by id, so the root's
 * type is the only check made on the layout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

public final class ContainerInternalOnboardingOldBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  public ContainerInternalOnboardingOldBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerInternalOnboardingOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerInternalOnboardingOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is done by hand below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.container_internal_onboarding_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerInternalOnboardingOldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException, before any binding is
    // built.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ContainerInternalOnboardingOldBinding((FragmentContainerView) rootView, container);
  }
}
