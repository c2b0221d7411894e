/*
 * Gives typed access to the activity_live_broadcast layout, whose root FrameLayout is also the
 * fragment container, so both fields hold the same view. The inflate overloads create the tree and
 * pass its root to bind. bind can also be called directly on a root that already exists; it casts
 * that root once and builds the holder.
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

public final class ActivityLiveBroadcastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityFragmentContainer;

  public ActivityLiveBroadcastBinding(@NonNull FrameLayout rootView,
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
  public static ActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for layout parameters
    // without adding the view. The addView below does the attaching, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBroadcastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself rather than a looked-up child, so this cast throws
    // ClassCastException when the root is not a FrameLayout.
    FrameLayout activityFragmentContainer = (FrameLayout) rootView;

    return new ActivityLiveBroadcastBinding((FrameLayout) rootView, activityFragmentContainer);
  }
}
