/*
 * Binds the component_fancy_spinner layout, a RelativeLayout root holding an ImageView icon and a
 * SpinnerView. The root doubles as the container field, so only icon and spinner are found by id.
 * Inflation always routes through bind, which throws with the missing id's name if either child is
 * absent.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentFancySpinnerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind casts the root rather than searching for a child with
     * this role.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SpinnerView spinner;

    public ComponentFancySpinnerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull ImageView icon,
            @NonNull SpinnerView spinner) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFancySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored until the caller adds it
        // to a parent with layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFancySpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches the view and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.component_fancy_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFancySpinnerBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before a missing icon or spinner could be reported.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.icon;
            // Searches descendants only. If icon is found but spinner is not, id is R.id.spinner
            // when the block is left, and the message names spinner.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.spinner;
            SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            return new ComponentFancySpinnerBinding((RelativeLayout) rootView, container, icon,
                    spinner);
        }
        // Reached only through a break, so id always refers to icon or spinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
