/*
 * Binds the component_internal_link_attachment layout, whose root is itself an
 * InternalLinkAttachmentDefaultView. Unlike bindings that search for children, bind does no
 * lookups: it only checks the root for null and casts it. Both fields therefore refer to the same
 * view, and inflate simply builds the layout and delegates to bind.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultView;

public final class ComponentInternalLinkAttachmentBinding implements ViewBinding {
  @NonNull
  public final InternalLinkAttachmentDefaultView rootView;

  /**
   * Same object as rootView; the layout's only bound view is its root.
   */
  @NonNull
  public final InternalLinkAttachmentDefaultView embeddedLinkView;

  public ComponentInternalLinkAttachmentBinding(
      @NonNull InternalLinkAttachmentDefaultView rootView,
      @NonNull InternalLinkAttachmentDefaultView embeddedLinkView) {
    this.rootView = rootView;
    this.embeddedLinkView = embeddedLinkView;
  }

  @Override
  @NonNull
  public InternalLinkAttachmentDefaultView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInternalLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInternalLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind succeeds only if this layout's root is an InternalLinkAttachmentDefaultView; otherwise
    // the cast in bind throws ClassCastException.
    View root = inflater.inflate(R.layout.component_internal_link_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInternalLinkAttachmentBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null root fails with a NullPointerException
    // whose message is just rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type throws ClassCastException here.
    InternalLinkAttachmentDefaultView embeddedLinkView = (InternalLinkAttachmentDefaultView) rootView;

    return new ComponentInternalLinkAttachmentBinding((InternalLinkAttachmentDefaultView) rootView, embeddedLinkView);
  }
}
