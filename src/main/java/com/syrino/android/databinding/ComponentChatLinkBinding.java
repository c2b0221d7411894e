/*
 * Wraps the component_chat_link layout, which holds one CustomTextView, messageLink, inside a
 * FrameLayout root. inflate creates the views and bind resolves messageLink by id, so callers get
 * either a complete binding or a NullPointerException.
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

public final class ComponentChatLinkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView messageLink;

  public ComponentChatLinkBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView messageLink) {
    this.rootView = rootView;
    this.messageLink = messageLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters. addView runs afterwards
    // when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_chat_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatLinkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: a null lookup jumps past the return with id
    // naming messageLink.
    missingId: {
      id = R.id.messageLink;
      CustomTextView messageLink = ViewBindings.findChildViewById(rootView, id);
      if (messageLink == null) {
        break missingId;
      }

      // Reached only after messageLink was found. The root is cast to FrameLayout and fails with
      // ClassCastException for any other type.
      return new ComponentChatLinkBinding((FrameLayout) rootView, messageLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
