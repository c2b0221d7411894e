/*
 * Holds the coachmark_layout_include layout, whose root view is itself the PulsatorLayout, so both
 * fields point to one view. inflate builds the view and passes it to bind. bind does no child
 * lookups: it only checks for null and casts the root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class CoachmarkLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final PulsatorLayout rootView;

  @NonNull
  public final PulsatorLayout coachmark;

  /**
   * Stores the references without checks; bind is the path that validates the view.
   */
  public CoachmarkLayoutIncludeBinding(@NonNull PulsatorLayout rootView,
      @NonNull PulsatorLayout coachmark) {
    this.rootView = rootView;
    this.coachmark = coachmark;
  }

  @Override
  @NonNull
  public PulsatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only shapes the root's layout params. With
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.coachmark_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkLayoutIncludeBinding bind(@NonNull View rootView) {
    // A null root is rejected here with an exception carrying the parameter name, instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a PulsatorLayout, this throws ClassCastException.
    PulsatorLayout coachmark = (PulsatorLayout) rootView;

    return new CoachmarkLayoutIncludeBinding((PulsatorLayout) rootView, coachmark);
  }
}
