/*
 * Wraps the view inflated from the component_external_link_attachment layout, whose root is itself
 * an ExternalLinkAttachmentDefaultView, so rootView and embeddedLinkView hold the same object.
 * Both inflate overloads end in bind, and a view that has already been inflated can be handed to
 * bind directly.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultView;

public final class ComponentExternalLinkAttachmentBinding implements ViewBinding {
    @NonNull
    public final ExternalLinkAttachmentDefaultView rootView;

    @NonNull
    public final ExternalLinkAttachmentDefaultView embeddedLinkView;

    public ComponentExternalLinkAttachmentBinding(@NonNull ExternalLinkAttachmentDefaultView rootView, @NonNull ExternalLinkAttachmentDefaultView embeddedLinkView) {
        this.rootView = rootView;
        this.embeddedLinkView = embeddedLinkView;
    }

    @Override
    @NonNull
    public ExternalLinkAttachmentDefaultView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentExternalLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExternalLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachment off lets the inflater build the root's layout
        // params from the parent. Attaching happens only in the addView call below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.component_external_link_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentExternalLinkAttachmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the link view itself. A root of any other
        // type fails here with ClassCastException.
        ExternalLinkAttachmentDefaultView embeddedLinkView = (ExternalLinkAttachmentDefaultView) rootView;

        return new ComponentExternalLinkAttachmentBinding((ExternalLinkAttachmentDefaultView) rootView, embeddedLinkView);
    }
}
