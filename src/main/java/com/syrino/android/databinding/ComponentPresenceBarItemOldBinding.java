/*
 * Binds the nine required children of the component_presence_bar_item_old layout, whose root is a
 * RelativeLayout, into final fields. Creation runs inflate, then bind; bind alone serves a tree
 * that already exists. bind checks each lookup in turn and calls the constructor once all succeed,
 * otherwise it throws a NullPointerException with the resource name of the first ID not found.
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

public final class ComponentPresenceBarItemOldBinding implements ViewBinding {
    /**
     * Top of the bound tree; bind searches under it for every other field.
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

    /**
     * The lookup result is cast to IndicatorView on assignment, so a different view class under
     * this ID throws ClassCastException.
     */
    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final SpinnerView spinner;

    @NonNull
    public final CustomTextView title;

    /**
     * No lookups or checks happen here; bind supplies arguments it has already verified are
     * non-null.
     */
    public ComponentPresenceBarItemOldBinding(@NonNull RelativeLayout rootView,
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
        return rootView;
    }

    @NonNull
    public static ComponentPresenceBarItemOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached; the caller adds getRoot where needed.
        return ComponentPresenceBarItemOldBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPresenceBarItemOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToRoot false gives the root layout params from parent while
        // returning the root itself for bind.
        View root = inflater.inflate(R.layout.component_presence_bar_item_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Since binding follows the add, a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ComponentPresenceBarItemOldBinding bind(@NonNull View rootView) {
        // Remembers which ID is being resolved for use in the error message.
        int id;
        // The block is left either by the return at its end or by a break from a failed check.
        missingId: {
            // First of nine lookups; the first null stops the rest, so missing avatar and title
            // together report avatar.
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

            // The root cast happens only after all nine children are found; a non-RelativeLayout
            // root throws ClassCastException here.
            return new ComponentPresenceBarItemOldBinding((RelativeLayout) rootView, avatar,
                    buttonLayout, buttonText, detailLayout, icon, imageLayout, indicator, spinner,
                    title);
        }
        // getResourceName maps the ID to package:type/entry text, for example ending in id/avatar
        // when avatar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
