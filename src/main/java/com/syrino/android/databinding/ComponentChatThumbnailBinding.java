/*
 * Wraps the component_chat_thumbnail layout: a ConstraintLayout root whose attachmentPreviewLayout
 * child is itself wrapped by a nested CompositeContainerBinding. inflate builds the tree and calls
 * bind. bind finds the child by id, binds it through CompositeContainerBinding.bind, and stores
 * that nested binding. Callers reach the inner views through attachmentPreviewLayout rather than
 * through a direct view field.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class ComponentChatThumbnailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompositeContainerBinding attachmentPreviewLayout;

  public ComponentChatThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompositeContainerBinding attachmentPreviewLayout) {
    this.rootView = rootView;
    this.attachmentPreviewLayout = attachmentPreviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_chat_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentPreviewLayout;
      // The child is fetched as a plain View because it is passed on to another binding instead of
      // being stored directly.
      View attachmentPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the child was found, and any requirements it enforces
      // apply on top of this method's own check.
      CompositeContainerBinding binding_attachmentPreviewLayout = CompositeContainerBinding.bind(attachmentPreviewLayout);

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new ComponentChatThumbnailBinding((ConstraintLayout) rootView,
          binding_attachmentPreviewLayout);
    }
    // The exception names attachmentPreviewLayout, the only id checked in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
