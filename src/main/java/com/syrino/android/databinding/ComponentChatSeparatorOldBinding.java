/*
 * Wraps the component_chat_separator_old layout: one CustomTextView, timestamp, inside a
 * FrameLayout root. Both inflate overloads produce the view tree and return bind's result. bind
 * either wraps the root and timestamp in a new binding or throws because timestamp is missing.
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
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentChatSeparatorOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView timestamp;

  public ComponentChatSeparatorOldBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView timestamp) {
    this.rootView = rootView;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatSeparatorOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatSeparatorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach false yields the right layout parameters while keeping the view
    // detached. The explicit addView below attaches it only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.component_chat_separator_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatSeparatorOldBinding bind(@NonNull View rootView) {
    int id;
    // Failure flows out of this labeled block to one error path, with id still holding the
    // timestamp id.
    missingId: {
      id = R.id.timestamp;
      CustomTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Only reached once timestamp was found. The cast expects a FrameLayout root and throws
      // ClassCastException for any other type.
      return new ComponentChatSeparatorOldBinding((FrameLayout) rootView, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
