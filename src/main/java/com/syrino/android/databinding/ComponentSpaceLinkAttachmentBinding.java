/*
 * Wraps the component_space_link_attachment layout, whose root is itself a
 * SpaceLinkAttachmentDefaultView, so the binding exposes one view under two names. inflate creates
 * that view and hands it to bind, which performs no child lookups and only casts the root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultView;

public final class ComponentSpaceLinkAttachmentBinding implements ViewBinding {
  @NonNull
  public final SpaceLinkAttachmentDefaultView rootView;

  /**
   * When built by bind, this is the same object as rootView, since bind passes the one root for
   * both constructor arguments.
   */
  @NonNull
  public final SpaceLinkAttachmentDefaultView embeddedLinkView;

  public ComponentSpaceLinkAttachmentBinding(
      @NonNull SpaceLinkAttachmentDefaultView rootView,
      @NonNull SpaceLinkAttachmentDefaultView embeddedLinkView) {
    this.rootView = rootView;
    this.embeddedLinkView = embeddedLinkView;
  }

  @Override
  @NonNull
  public SpaceLinkAttachmentDefaultView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSpaceLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpaceLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_space_link_attachment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSpaceLinkAttachmentBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException for a null root even though the parameter is annotated
    // NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view itself, so no id lookup happens; the cast throws ClassCastException if
    // the layout root has another type.
    SpaceLinkAttachmentDefaultView embeddedLinkView = (SpaceLinkAttachmentDefaultView) rootView;

    return new ComponentSpaceLinkAttachmentBinding((SpaceLinkAttachmentDefaultView) rootView, embeddedLinkView);
  }
}
