/*
 * Gives typed access to the views of the component_presence_bar_item layout, a RelativeLayout root
 * with nine required children. inflate builds the tree and passes it to bind, which looks up each
 * child by ID inside a labeled block and constructs the binding only when all nine are present. No
 * field besides rootView holds the root, and the first absent child ends bind with a
 * NullPointerException naming its ID.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IndicatorView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentPresenceBarItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the nine child fields are all found beneath it when the binding
     * comes from bind.
     */
    public final RelativeLayout rootView;

    @NonNull
    public final AsyncShapeableImageView avatar;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final CustomTextView buttonText;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final SpinnerView spinner;

    @NonNull
    public final CustomTextView title;

    /**
     * Keeps the given references as they are; only bind checks that each one was found.
     */
    public ComponentPresenceBarItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AsyncShapeableImageView avatar, @NonNull RelativeLayout buttonLayout,
            @NonNull CustomTextView buttonText, @NonNull RelativeLayout detailLayout,
            @NonNull ImageView icon, @NonNull FrameLayout imageLayout,
            @NonNull IndicatorView indicator, @NonNull SpinnerView spinner,
            @NonNull CustomTextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
        this.detailLayout = detailLayout;
        this.icon = icon;
        this.imageLayout = imageLayout;
        this.indicator = indicator;
        this.spinner = spinner;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Typed as RelativeLayout so callers can use it without casting.
        return rootView;
    }

    @NonNull
    public static ComponentPresenceBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached for the caller to place.
        return ComponentPresenceBarItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPresenceBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the item root rather than the parent, so bind searches the
        // right tree; attaching is done by hand.
        View root = inflater.inflate(R.layout.component_presence_bar_item, parent, false);
        if (attachToParent) {
            // parent must not be null here, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentPresenceBarItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw after the block reports the one that failed.
        int id;
        // A break from any check jumps past the return to the error path.
        missingId: {
            // Checked in field-name order from avatar to title; if indicator and title are both
            // absent, only indicator is reported.
            id = R.id.avatar;
            AsyncShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.buttonText;
            CustomTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.detailLayout;
            RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.spinner;
            SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only here, after all nine lookups pass; a root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-view error.
            return new ComponentPresenceBarItemBinding((RelativeLayout) rootView, avatar,
                    buttonLayout, buttonText, detailLayout, icon, imageLayout, indicator, spinner,
                    title);
        }
        // Turns the failing ID into its full resource name of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
