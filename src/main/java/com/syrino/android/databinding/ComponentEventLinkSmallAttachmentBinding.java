/*
 * Binds the component_event_link_small_attachment layout, whose root is itself an
 * EventLinkAttachmentSmallView. bind performs no id lookups; it null-checks and casts the root
 * once and stores it as both rootView and embeddedLinkSmallView.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallView;

public final class ComponentEventLinkSmallAttachmentBinding implements ViewBinding {
  @NonNull
  public final EventLinkAttachmentSmallView rootView;

  /**
   * Refers to the root itself, so it and rootView are the same EventLinkAttachmentSmallView.
   */
  @NonNull
  public final EventLinkAttachmentSmallView embeddedLinkSmallView;

  public ComponentEventLinkSmallAttachmentBinding(
      @NonNull EventLinkAttachmentSmallView rootView,
      @NonNull EventLinkAttachmentSmallView embeddedLinkSmallView) {
    this.rootView = rootView;
    this.embeddedLinkSmallView = embeddedLinkSmallView;
  }

  @Override
  @NonNull
  public EventLinkAttachmentSmallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEventLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEventLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout parameters, and false defers attachment to the step
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_event_link_small_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEventLinkSmallAttachmentBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException; since nothing is looked up by id, no
    // resource name is reported.
    EventLinkAttachmentSmallView embeddedLinkSmallView = (EventLinkAttachmentSmallView) rootView;

    return new ComponentEventLinkSmallAttachmentBinding((EventLinkAttachmentSmallView) rootView, embeddedLinkSmallView);
  }
}
