/*
 * Binds the component_internal_link_small_attachment layout, whose root view is an
 * InternalLinkAttachmentSmallView. bind performs no child lookups; it rejects a null root and
 * casts the root to that type. rootView and embeddedLinkView are therefore the same object. The
 * inflate overloads build the layout and pass its root to bind.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallView;

public final class ComponentInternalLinkSmallAttachmentBinding implements ViewBinding {
  @NonNull
  public final InternalLinkAttachmentSmallView rootView;

  /**
   * Alias of rootView: bind assigns the same cast root to both fields.
   */
  @NonNull
  public final InternalLinkAttachmentSmallView embeddedLinkView;

  public ComponentInternalLinkSmallAttachmentBinding(
      @NonNull InternalLinkAttachmentSmallView rootView,
      @NonNull InternalLinkAttachmentSmallView embeddedLinkView) {
    this.rootView = rootView;
    this.embeddedLinkView = embeddedLinkView;
  }

  @Override
  @NonNull
  public InternalLinkAttachmentSmallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInternalLinkSmallAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInternalLinkSmallAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true the explicit addView below attaches it, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.component_internal_link_small_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInternalLinkSmallAttachmentBinding bind(@NonNull View rootView) {
    // A null root produces a NullPointerException with the message rootView instead of failing
    // later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only validation of the layout's content; a root of another type throws
    // ClassCastException.
    InternalLinkAttachmentSmallView embeddedLinkView = (InternalLinkAttachmentSmallView) rootView;

    return new ComponentInternalLinkSmallAttachmentBinding((InternalLinkAttachmentSmallView) rootView, embeddedLinkView);
  }
}
