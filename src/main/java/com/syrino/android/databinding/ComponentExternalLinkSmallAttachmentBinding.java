/*
 * Wraps the view inflated from the component_external_link_small_attachment layout, whose root is
 * an ExternalLinkAttachmentSmallView exposed under both rootView and embeddedLinkView. Inflation
 * always finishes in bind, which performs no id lookups, only a null check and a cast of the root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallView;

public final class ComponentExternalLinkSmallAttachmentBinding implements ViewBinding {
    @NonNull
    public final ExternalLinkAttachmentSmallView rootView;

    @NonNull
    public final ExternalLinkAttachmentSmallView embeddedLinkView;

    public ComponentExternalLinkSmallAttachmentBinding(@NonNull ExternalLinkAttachmentSmallView rootView, @NonNull ExternalLinkAttachmentSmallView embeddedLinkView) {
        this.rootView = rootView;
        this.embeddedLinkView = embeddedLinkView;
    }

    @Override
    @NonNull
    public ExternalLinkAttachmentSmallView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentExternalLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExternalLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation, and the addView call does the
        // attaching. With attachToParent true and a null parent, that addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.component_external_link_small_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentExternalLinkSmallAttachmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the layout's shape: a root that is not an
        // ExternalLinkAttachmentSmallView throws ClassCastException, and bind never returns a
        // partly filled binding.
        ExternalLinkAttachmentSmallView embeddedLinkView = (ExternalLinkAttachmentSmallView) rootView;

        return new ComponentExternalLinkSmallAttachmentBinding((ExternalLinkAttachmentSmallView) rootView, embeddedLinkView);
    }
}
