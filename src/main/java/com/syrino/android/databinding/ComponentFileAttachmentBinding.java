/*
 * Wraps the component_file_attachment layout, whose root is a FileView exposed as both rootView
 * and fileView. There are no child lookups, so bind only checks for null and casts the root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.views.FileView;

public final class ComponentFileAttachmentBinding implements ViewBinding {
    @NonNull
    public final FileView rootView;

    @NonNull
    public final FileView fileView;

    public ComponentFileAttachmentBinding(@NonNull FileView rootView,
            @NonNull FileView fileView) {
        this.rootView = rootView;
        this.fileView = fileView;
    }

    @Override
    @NonNull
    public FileView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent solely for layout params; addView attaches the view afterwards,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.component_file_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFileAttachmentBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check turns a null argument
        // into a NullPointerException that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a FileView fails here with ClassCastException.
        FileView fileView = (FileView) rootView;

        return new ComponentFileAttachmentBinding((FileView) rootView, fileView);
    }
}
