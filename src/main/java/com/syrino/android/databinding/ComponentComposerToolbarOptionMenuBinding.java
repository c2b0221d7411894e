/*
 * Binds a layout whose root is itself a ViewAnimator and exposes that one view under two names.
 * The toolbar bindings also use it to wrap their nested option_menu child. bind does no id
 * lookups, so it fails only on a null view or a root of another type.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

/**
 * ViewBinding bindings for {@link R.layout#component_composer_toolbar_option_menu}.
 */
public final class ComponentComposerToolbarOptionMenuBinding implements ViewBinding {
  @NonNull
  public final ViewAnimator root;

  /**
   * Same object as root, assigned from the cast root view in bind.
   */
  @NonNull
  public final ViewAnimator menuViewAnimator;

  public ComponentComposerToolbarOptionMenuBinding(@NonNull ViewAnimator root,
      @NonNull ViewAnimator menuViewAnimator) {
    this.root = root;
    this.menuViewAnimator = menuViewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return root;
  }

  @NonNull
  public static ComponentComposerToolbarOptionMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComposerToolbarOptionMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_composer_toolbar_option_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentComposerToolbarOptionMenuBinding bind(@NonNull View rootView) {
    // Guards despite the @NonNull annotation, which is not enforced at run time. A null view
    // yields a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ViewAnimator menuViewAnimator = (ViewAnimator) rootView;

    return new ComponentComposerToolbarOptionMenuBinding((ViewAnimator) rootView,
        menuViewAnimator);
  }
}
