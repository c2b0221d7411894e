/*
 * Wraps the component_space_link_small_attachment layout, whose root view is a
 * SpaceLinkAttachmentSmallView, so the binding exposes that single view as both rootView and
 * embeddedLinkSmallView. inflate builds the view and passes it to bind, which casts the root and
 * searches for no children.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallView;

public final class ComponentSpaceLinkSmallAttachmentBinding implements ViewBinding {
  @NonNull
  public final SpaceLinkAttachmentSmallView rootView;

  /**
   * When created through bind, this refers to the very same object as rootView; bind supplies the
   * root for both arguments.
   */
  @NonNull
  public final SpaceLinkAttachmentSmallView embeddedLinkSmallView;

  public ComponentSpaceLinkSmallAttachmentBinding(
      @NonNull SpaceLinkAttachmentSmallView rootView,
      @NonNull SpaceLinkAttachmentSmallView embeddedLinkSmallView) {
    this.rootView = rootView;
    this.embeddedLinkSmallView = embeddedLinkSmallView;
  }

  @Override
  @NonNull
  public SpaceLinkAttachmentSmallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSpaceLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpaceLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_space_link_small_attachment, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSpaceLinkSmallAttachmentBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named "rootView" before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because the root is the view; a root of any other type makes this
    // cast throw ClassCastException.
    SpaceLinkAttachmentSmallView embeddedLinkSmallView = (SpaceLinkAttachmentSmallView) rootView;

    return new ComponentSpaceLinkSmallAttachmentBinding((SpaceLinkAttachmentSmallView) rootView, embeddedLinkSmallView);
  }
}
