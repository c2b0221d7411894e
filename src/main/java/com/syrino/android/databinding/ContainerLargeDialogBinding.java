/*
 * Binds a layout with a ConstraintLayout root that holds a FrameLayout with the id container.
 * Either inflate overload inflates the layout and hands its root to bind, which looks the frame up
 * and either returns a binding holding both views or throws an exception naming the missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class ContainerLargeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ContainerLargeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerLargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any parent, and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerLargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_large_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerLargeDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      // The lookup searches the root's descendants, and the result takes its FrameLayout type from
      // this variable, so a view of another type with this id throws a ClassCastException here.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ContainerLargeDialogBinding((ConstraintLayout) rootView, container);
    }
    // Reached only through the break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
