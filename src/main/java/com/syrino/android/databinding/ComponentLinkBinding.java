/*
 * Binds the children of the component_link layout, whose root is a ConstraintLayout, to typed
 * final fields. Both inflate methods inflate that layout and pass its root to bind. bind looks up
 * the seven child ids in order and returns a binding only if every one is found. Otherwise it
 * throws a NullPointerException with the name of the first missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentLinkBinding implements ViewBinding {
    @NonNull
    public final View leftEdge;

    @NonNull
    public final AsyncShapeableImageView leftImage;

    @NonNull
    public final View rightEdge;

    @NonNull
    public final IconView rightIcon;

    @NonNull
    public final SpinnerView spinner;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView titleText;

    /**
     * The ConstraintLayout returned by getRoot, taken from the view passed to bind.
     */
    public final ConstraintLayout rootView;

    public ComponentLinkBinding(@NonNull ConstraintLayout rootView, @NonNull View leftEdge,
            @NonNull AsyncShapeableImageView leftImage, @NonNull View rightEdge,
            @NonNull IconView rightIcon, @NonNull SpinnerView spinner,
            @NonNull CustomTextView subtitleText, @NonNull CustomTextView titleText) {
        this.rootView = rootView;
        this.leftEdge = leftEdge;
        this.leftImage = leftImage;
        this.rightEdge = rightEdge;
        this.rightIcon = rightIcon;
        this.spinner = spinner;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off even when a parent is given, so the parent shapes layout params
        // only. The view is added below when requested, before bind is called.
        View root = inflater.inflate(R.layout.component_link, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentLinkBinding bind(@NonNull View rootView) {
        // Set before each lookup, so at the throw it holds the id that was not found.
        int id;
        // Labeled block: the first failed lookup breaks out to the throw, skipping the rest. For
        // example, with left_image and spinner both absent, left_image is reported.
        missingId: {
            id = R.id.left_edge;
            // findChildViewById searches below rootView, not the root view itself.
            View leftEdge = ViewBindings.findChildViewById(rootView, id);
            if (leftEdge == null) {
                break missingId;
            }

            id = R.id.left_image;
            AsyncShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.right_edge;
            View rightEdge = ViewBindings.findChildViewById(rootView, id);
            if (rightEdge == null) {
                break missingId;
            }

            id = R.id.right_icon;
            IconView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.spinner;
            SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException, but
            // only after all seven lookups have succeeded.
            return new ComponentLinkBinding((ConstraintLayout) rootView, leftEdge, leftImage,
                    rightEdge, rightIcon, spinner, subtitleText, titleText);
        }
        // Resolves the id to a name such as com.syrino.android:id/spinner for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
