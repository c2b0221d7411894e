/*
 * Wraps the component_chat_link_old layout: one CustomTextView, messageLink, under a FrameLayout
 * root. Both inflate overloads end in bind, which searches the tree for messageLink. bind returns
 * the binding when the view is found and otherwise throws with the missing view's resource name.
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

public final class ComponentChatLinkOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView messageLink;

  public ComponentChatLinkOldBinding(@NonNull FrameLayout rootView,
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
  public static ComponentChatLinkOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatLinkOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the view matching layout parameters while leaving it
    // detached. The addView call below then attaches it, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_chat_link_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatLinkOldBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the constructor call, and keeps id set to
    // messageLink for the message below.
    missingId: {
      id = R.id.messageLink;
      CustomTextView messageLink = ViewBindings.findChildViewById(rootView, id);
      if (messageLink == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a FrameLayout; a different root class throws
      // ClassCastException here.
      return new ComponentChatLinkOldBinding((FrameLayout) rootView, messageLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
