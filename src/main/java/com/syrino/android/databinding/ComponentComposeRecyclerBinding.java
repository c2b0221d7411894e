/*
 * Binds a layout whose FrameLayout root hosts a single ComposeView, so Compose content can sit in
 * a view-based list item. The inflate overloads inflate detached and pass the root to bind. bind
 * resolves the one child id or throws a NullPointerException naming it.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class ComponentComposeRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Content is set on this ComposeView through Compose's own API. This binding only locates the
   * view.
   */
  @NonNull
  public final ComposeView composeView;

  public ComponentComposeRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentComposeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComposeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_compose_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentComposeRecyclerBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing composeView breaks out to the throw. Otherwise the binding is returned directly.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ComponentComposeRecyclerBinding((FrameLayout) rootView, composeView);
    }
    // getResourceName turns the id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
