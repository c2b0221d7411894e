/*
 * Wraps the component_button layout, whose root is itself a ButtonView. No child lookup is needed:
 * bind only casts the root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.ui.views.ButtonView;

public final class ComponentButtonBinding implements ViewBinding {
  @NonNull
  public final ButtonView rootView;

  /**
   * The same object as rootView, because bind passes the single cast root for both.
   */
  @NonNull
  public final ButtonView button;

  public ComponentButtonBinding(@NonNull ButtonView rootView, @NonNull ButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast. A non-null
    // view that is not a ButtonView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ButtonView button = (ButtonView) rootView;
    return new ComponentButtonBinding((ButtonView) rootView, button);
  }
}
