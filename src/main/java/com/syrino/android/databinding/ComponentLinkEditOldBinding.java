/*
 * Binds the children of the component_link_edit_old layout to typed final fields. It uses the same
 * five ids, order and field types as ComponentLinkEditBinding. Either inflate method inflates the
 * layout and passes its root to bind. bind returns a binding only when every id resolves to a view
 * below that root. Otherwise it throws a NullPointerException naming the first id that did not
 * resolve.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentLinkEditOldBinding implements ViewBinding {
    @NonNull
    public final CustomTextView errorText;

    @NonNull
    public final AsyncShapeableImageView favicon;

    @NonNull
    public final CustomEditText input;

    /**
     * A LinearLayout found by id below the root; it is a different view from rootView.
     */
    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final SpinnerView spinner;

    /**
     * The outer LinearLayout handed out by getRoot, which is the view given to bind.
     */
    public final LinearLayout rootView;

    public ComponentLinkEditOldBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView errorText, @NonNull AsyncShapeableImageView favicon,
            @NonNull CustomEditText input, @NonNull LinearLayout inputLayout,
            @NonNull SpinnerView spinner) {
        // Stores the views as passed; nothing here checks them for null.
        this.rootView = rootView;
        this.errorText = errorText;
        this.favicon = favicon;
        this.input = input;
        this.inputLayout = inputLayout;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentLinkEditOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentLinkEditOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach off, a given parent only shapes layout params; the root is added below on
        // request, before bind runs.
        View root = inflater.inflate(R.layout.component_link_edit_old, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentLinkEditOldBinding bind(@NonNull View rootView) {
        // Set before each lookup, so at the throw it holds the first id whose view was missing.
        int id;
        // Any miss breaks to the throw and skips the remaining lookups; with both error_text and
        // input absent, error_text is reported.
        missingId: {
            id = R.id.error_text;
            CustomTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.favicon;
            AsyncShapeableImageView favicon = ViewBindings.findChildViewById(rootView, id);
            if (favicon == null) {
                break missingId;
            }

            id = R.id.input;
            CustomEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.spinner;
            SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only once all five lookups have passed; a root of
            // another type throws ClassCastException here.
            return new ComponentLinkEditOldBinding((LinearLayout) rootView, errorText, favicon,
                    input, inputLayout, spinner);
        }
        // Names the missing view by resource name, e.g. com.syrino.android:id/input_layout,
        // instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
