/*
 * Binds the children of the component_link_edit layout, whose root is a LinearLayout, to typed
 * final fields. The inflate methods inflate the layout and hand its root to bind. bind checks five
 * ids in a fixed order and builds the binding only when all of them are found. The first missing
 * id is reported by name in a NullPointerException.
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

public final class ComponentLinkEditBinding implements ViewBinding {
    @NonNull
    public final CustomTextView errorText;

    @NonNull
    public final AsyncShapeableImageView favicon;

    @NonNull
    public final CustomEditText input;

    /**
     * A LinearLayout found by id below the root, kept separate from rootView, which is the outer
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final SpinnerView spinner;

    /**
     * The LinearLayout returned by getRoot; it is the view that was passed to bind.
     */
    public final LinearLayout rootView;

    public ComponentLinkEditBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView errorText, @NonNull AsyncShapeableImageView favicon,
            @NonNull CustomEditText input, @NonNull LinearLayout inputLayout,
            @NonNull SpinnerView spinner) {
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
    public static ComponentLinkEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentLinkEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always off here; the parent only shapes layout params, and the root is added
        // below when asked, still before bind runs.
        View root = inflater.inflate(R.layout.component_link_edit, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentLinkEditBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after an early exit it names the id that failed.
        int id;
        // Each failed lookup breaks to the throw. For example, if favicon and spinner are both
        // absent, favicon is reported because it is checked first.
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

            // The cast to LinearLayout runs only after all five views are found, and throws
            // ClassCastException if the root is of another type.
            return new ComponentLinkEditBinding((LinearLayout) rootView, errorText, favicon, input,
                    inputLayout, spinner);
        }
        // Reports the missing view by resource name, e.g. com.syrino.android:id/favicon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
