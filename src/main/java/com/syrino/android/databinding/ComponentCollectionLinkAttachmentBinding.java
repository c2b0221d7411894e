/*
 * Wraps the collection link attachment layout, whose root view is itself a
 * CollectionLinkAttachmentView, so the binding exposes one view under two names. Both inflate
 * overloads end in bind, which casts the root and builds the binding.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentView;

public final class ComponentCollectionLinkAttachmentBinding implements ViewBinding {
  @NonNull
  public final CollectionLinkAttachmentView rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final CollectionLinkAttachmentView embeddedLinkView;

  public ComponentCollectionLinkAttachmentBinding(@NonNull
      CollectionLinkAttachmentView rootView,
      @NonNull CollectionLinkAttachmentView embeddedLinkView) {
    this.rootView = rootView;
    this.embeddedLinkView = embeddedLinkView;
  }

  @Override
  @NonNull
  public CollectionLinkAttachmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollectionLinkAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollectionLinkAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view. The view is
    // added below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.component_collection_link_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollectionLinkAttachmentBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here because the root is the view. The cast throws
    // ClassCastException for any other root type.
    CollectionLinkAttachmentView embeddedLinkView = (CollectionLinkAttachmentView) rootView;

    return new ComponentCollectionLinkAttachmentBinding((CollectionLinkAttachmentView) rootView, embeddedLinkView);
  }
}
