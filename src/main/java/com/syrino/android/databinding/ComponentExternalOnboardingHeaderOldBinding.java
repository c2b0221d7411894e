/*
 * Binds the component_external_onboarding_header_old layout, a ConstraintLayout root holding a
 * StackedAvatarView and three CustomTextView titles. Both inflate overloads delegate to bind. bind
 * finds the four children by id and constructs the binding only if all are present, so a returned
 * binding never has a null field.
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
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.StackedAvatarView;

public final class ComponentExternalOnboardingHeaderOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StackedAvatarView avatar;

    @NonNull
    public final CustomTextView secondaryTitleTextview;

    @NonNull
    public final CustomTextView subTitleTextview;

    @NonNull
    public final CustomTextView superTitleTextview;

    public ComponentExternalOnboardingHeaderOldBinding(@NonNull ConstraintLayout rootView,
            @NonNull StackedAvatarView avatar, @NonNull CustomTextView secondaryTitleTextview,
            @NonNull CustomTextView subTitleTextview, @NonNull CustomTextView superTitleTextview) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.secondaryTitleTextview = secondaryTitleTextview;
        this.subTitleTextview = subTitleTextview;
        this.superTitleTextview = superTitleTextview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentExternalOnboardingHeaderOldBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, and its layout_
        // attributes are dropped until the view is added with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExternalOnboardingHeaderOldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; addView below does, and only when attachToParent is
        // true, in which case a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.component_external_onboarding_header_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which id is reported. If both avatar and sub_title_textview are
     * absent, the block breaks at avatar and the message names avatar only.
     */
    @NonNull
    public static ComponentExternalOnboardingHeaderOldBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.avatar;
            // The search covers only views below the root. A match of the wrong class throws
            // ClassCastException during assignment rather than breaking out of the block.
            StackedAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.secondary_title_textview;
            CustomTextView secondaryTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTitleTextview == null) {
                break missingId;
            }

            id = R.id.sub_title_textview;
            CustomTextView subTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextview == null) {
                break missingId;
            }

            id = R.id.super_title_textview;
            CustomTextView superTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (superTitleTextview == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the final check. A root of another type throws
            // ClassCastException even though every child lookup succeeded.
            return new ComponentExternalOnboardingHeaderOldBinding((ConstraintLayout) rootView,
                    avatar, secondaryTitleTextview, subTitleTextview, superTitleTextview);
        }
        // Runs only after a break, with id holding the id of the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
