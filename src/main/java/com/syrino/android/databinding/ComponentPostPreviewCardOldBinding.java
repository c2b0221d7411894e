/*
 * Binds the views of the component_post_preview_card_old layout into final fields. inflate creates
 * the tree from that layout and hands its root to bind; bind can also be called on a tree built
 * elsewhere. bind resolves the children one by one in a labeled block, treats the FrameLayout root
 * itself as postPreviewCard, and either returns the finished binding or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ComponentPostPreviewCardOldBinding implements ViewBinding {
    /**
     * Same object as postPreviewCard whenever the binding comes from bind.
     */
    public final FrameLayout rootView;

    @NonNull
    public final CustomTextView contentText;

    @NonNull
    public final AsyncRoundedImageView image;

    /**
     * Declared as plain View, so no particular view class is required for this ID.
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
     * Assigns fields without validation; inflate and bind are the routes that check every view
     * exists first.
     */
    public ComponentPostPreviewCardOldBinding(@NonNull FrameLayout rootView,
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
        // Exposes the root as FrameLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ComponentPostPreviewCardOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false: nothing is attached.
        return ComponentPostPreviewCardOldBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPostPreviewCardOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; with false the result is the card root,
        // which bind needs, and the add below attaches it once.
        View root = inflater.inflate(R.layout.component_post_preview_card_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the view has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ComponentPostPreviewCardOldBinding bind(@NonNull View rootView) {
        // Last ID attempted; read only after a break to build the error message.
        int id;
        missingId: {
            // Each lookup must succeed before the next is tried, so a layout lacking image and
            // spinner reports image.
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

            // Unchecked cast of the root; reached only after five successful lookups, and a
            // non-FrameLayout root throws ClassCastException here.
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

            return new ComponentPostPreviewCardOldBinding((FrameLayout) rootView, contentText, image,
                    imageOverlay, pictureLayout, playButton, postPreviewCard, progressIcon, spinner,
                    titleText);
        }
        // Resolves the numeric ID back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
