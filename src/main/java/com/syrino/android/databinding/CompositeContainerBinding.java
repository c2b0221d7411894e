/*
 * Binds the composite_container layout, whose root is a LinearLayout with no child lookups, to a
 * holder. inflate creates the root, adds it to the parent on request, and calls bind. bind casts
 * the root and stores it as both rootView and baseCompositeComponent. The composer bindings above
 * also call bind directly on their included views.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

public final class CompositeContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView, because bind passes the one cast root for both
   * fields.
   */
  @NonNull
  public final LinearLayout baseCompositeComponent;

  public CompositeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseCompositeComponent) {
    this.rootView = rootView;
    this.baseCompositeComponent = baseCompositeComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and addView below handles attachment, which fails with a
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.composite_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView. A non-null view that is not a
    // LinearLayout throws ClassCastException at the cast instead, which also happens when the
    // composer bindings pass in their included views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout baseCompositeComponent = (LinearLayout) rootView;
    return new CompositeContainerBinding((LinearLayout) rootView, baseCompositeComponent);
  }
}
