/*
 * Holds the views of the activity_media layout, whose root FrameLayout also serves as
 * activityFragmentContainer. Inflation goes through inflate, which hands the new root to bind.
 * bind reuses that one root for both fields instead of searching its children.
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

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityFragmentContainer;

  public ActivityMediaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityFragmentContainer) {
    this.rootView = rootView;
    this.activityFragmentContainer = activityFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would reach the
    // constructor and produce a holder whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout activityFragmentContainer = (FrameLayout) rootView;

    return new ActivityMediaBinding((FrameLayout) rootView, activityFragmentContainer);
  }
}
