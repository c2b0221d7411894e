/*
 * Wraps the component_chat_file layout: a FrameLayout root around a single FileView, filePrompt.
 * The inflate overloads create the views and call bind, which returns the binding only when
 * filePrompt is found by id.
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
import com.syrino.android.features.media.views.FileView;

public final class ComponentChatFileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FileView filePrompt;

  public ComponentChatFileBinding(@NonNull FrameLayout rootView, @NonNull FileView filePrompt) {
    this.rootView = rootView;
    this.filePrompt = filePrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives correct layout parameters without adding the view.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatFileBinding bind(@NonNull View rootView) {
    int id;
    // A missing filePrompt leaves this block with id still holding its resource id, so the error
    // below names it.
    missingId: {
      id = R.id.filePrompt;
      FileView filePrompt = ViewBindings.findChildViewById(rootView, id);
      if (filePrompt == null) {
        break missingId;
      }

      // The root view must be a FrameLayout; any other type makes this cast throw
      // ClassCastException.
      return new ComponentChatFileBinding((FrameLayout) rootView, filePrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
