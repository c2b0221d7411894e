/*
 * Binds the component_event_link_attachment layout, whose root is itself an
 * EventLinkAttachmentDefaultView. There are no child lookups: bind checks the root for null, casts
 * it, and stores it both as rootView and as embeddedLinkView.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultView;

public final class ComponentEventLinkAttachmentBinding implements ViewBinding {
  @NonNull
  public final EventLinkAttachmentDefaultView rootView;

  /**
   * Same object as rootView, exposed under this name; it is not a separate child view.
   */
  @NonNull
  public final EventLinkAttachmentDefaultView embeddedLinkView;

  public ComponentEventLinkAttachmentBinding(@NonNull EventLinkAttachmentDefaultView rootView,
      @NonNull EventLinkAttachmentDefaultView embeddedLinkView) {
    this.rootView = rootView;
    this.embeddedLinkView = embeddedLinkView;
  }

  @Override
  @NonNull
  public EventLinkAttachmentDefaultView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEventLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEventLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below on request, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.component_event_link_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEventLinkAttachmentBinding bind(@NonNull View rootView) {
    // Reports a null root immediately, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is any other view class; no id is
    // involved, so there is no missing-view message.
    EventLinkAttachmentDefaultView embeddedLinkView = (EventLinkAttachmentDefaultView) rootView;

    return new ComponentEventLinkAttachmentBinding((EventLinkAttachmentDefaultView) rootView, embeddedLinkView);
  }
}
