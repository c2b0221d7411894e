/*
 * Binds the divider layout, a FrameLayout root that contains one child view with id line. bind
 * resolves that child and returns the binding, or throws an exception that names the id when the
 * child is missing.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

/**
 * ViewBinding bindings for {@link R.layout#component_divider}.
 */
public final class ComponentDividerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Same object as root, because bind takes it from the root view rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout dividerComponent;

  @NonNull
  public final View line;

  public ComponentDividerBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout dividerComponent, @NonNull View line) {
    this.root = root;
    this.dividerComponent = dividerComponent;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a FrameLayout throws ClassCastException
      // before any lookup. id stays unassigned until just before the only search.
      FrameLayout dividerComponent = (FrameLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ComponentDividerBinding((FrameLayout) rootView, dividerComponent, line);
    }
    // Reached only when line is absent, so the message always names the line id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
