/*
 * Wraps the component_chat_text_old layout: a FrameLayout root around a single CustomTextView,
 * messageText. The inflate overloads build the tree and pass its root to bind. bind returns a
 * binding holding both views once messageText is found, and throws otherwise.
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

public final class ComponentChatTextOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView messageText;

  public ComponentChatTextOldBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatTextOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatTextOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout parameters. The separate addView call performs
    // the attach when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_chat_text_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatTextOldBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup means a missing messageText breaks out with the exact id that
    // failed, which the exception then reports.
    missingId: {
      id = R.id.messageText;
      CustomTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when messageText exists. The root is assumed to be a FrameLayout, and any
      // other type throws ClassCastException here.
      return new ComponentChatTextOldBinding((FrameLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
