/*
 * Gives typed access to the views of the component_post_preview_card layout, whose root is a
 * FrameLayout. Callers inflate the layout, optionally attaching it to a parent, or bind an
 * existing tree; both paths go through bind, which resolves eight children by ID before
 * constructing the object. postPreviewCard is the root itself rather than a child, and a child
 * that cannot be found ends bind with a NullPointerException naming it.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentPostPreviewCardBinding implements ViewBinding {
    /**
     * Returned from getRoot; bind also passes this object as postPreviewCard.
     */
    public final FrameLayout rootView;

    @NonNull
    public final CustomTextView contentText;

    @NonNull
    public final AsyncRoundedImageView image;

    /**
     * Typed only as View, so bind accepts any kind of view under this ID.
     */
    @NonNull
    public final View imageOverlay;

    @NonNull
    public final FrameLayout pictureLayout;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final FrameLayout postPreviewCard;

    @NonNull
    public final IconView progressIcon;

    @NonNull
    public final SpinnerView spinner;

    @NonNull
    public final CustomTextView titleText;

    /**
     * A direct call skips bind's lookups, so nothing here ties the arguments to the layout.
     */
    public ComponentPostPreviewCardBinding(@NonNull FrameLayout rootView,
            @NonNull CustomTextView contentText, @NonNull AsyncRoundedImageView image,
            @NonNull View imageOverlay, @NonNull FrameLayout pictureLayout,
            @NonNull ImageView playButton, @NonNull FrameLayout postPreviewCard,
            @NonNull IconView progressIcon, @NonNull SpinnerView spinner,
            @NonNull CustomTextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.image = image;
        this.imageOverlay = imageOverlay;
        this.pictureLayout = pictureLayout;
        this.playButton = playButton;
        this.postPreviewCard = postPreviewCard;
        this.progressIcon = progressIcon;
        this.spinner = spinner;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPostPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the caller to place getRoot in a container.
        return ComponentPostPreviewCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPostPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the card's FrameLayout, not the parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.component_post_preview_card, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentPostPreviewCardBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on failure, it still holds the ID that was not found.
        int id;
        // Breaking out of this label is the only way to reach the error path below.
        missingId: {
            // Order matters for the report: if contentText and titleText were both absent, the
            // message would name contentText, the first one tried.
            id = R.id.contentText;
            CustomTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.image;
            AsyncRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageOverlay;
            View imageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }

            id = R.id.pictureLayout;
            FrameLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
            if (pictureLayout == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // Casting the root, not looking it up; a root of another type throws
            // ClassCastException, which only happens once the first five lookups succeed.
            FrameLayout postPreviewCard = (FrameLayout) rootView;

            id = R.id.progressIcon;
            IconView progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.spinner;
            SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.titleText;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ComponentPostPreviewCardBinding((FrameLayout) rootView, contentText, image,
                    imageOverlay, pictureLayout, playButton, postPreviewCard, progressIcon, spinner,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name from getResourceName, for example one ending in
        // id/spinner when the spinner lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
