/*
 * Binds the component_external_onboarding_header layout: a ConstraintLayout root with a
 * StackedAvatarView and three CustomTextView titles. inflate builds the view tree and optionally
 * attaches it, then bind resolves the four children by id. A binding is returned only when every
 * child is present; otherwise bind throws with the name of the missing id.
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

public final class ComponentExternalOnboardingHeaderBinding implements ViewBinding {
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

    public ComponentExternalOnboardingHeaderBinding(@NonNull ConstraintLayout rootView,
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
    public static ComponentExternalOnboardingHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root without parent-derived layout params, so
        // its layout_ attributes take effect only after the caller adds it with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExternalOnboardingHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent feeds layout params only; attaching is done by addView below, which requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.component_external_onboarding_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order avatar, secondary_title_textview, sub_title_textview,
     * super_title_textview. If only super_title_textview is missing, the first three succeed and
     * the thrown message names super_title_textview.
     */
    @NonNull
    public static ComponentExternalOnboardingHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.avatar;
            // findChildViewById looks among the root's descendants, not the root itself. A view
            // with this id that is not a StackedAvatarView throws ClassCastException on
            // assignment.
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

            // The root is cast here without any lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException after all four children were found.
            return new ComponentExternalOnboardingHeaderBinding((ConstraintLayout) rootView, avatar,
                    secondaryTitleTextview, subTitleTextview, superTitleTextview);
        }
        // getResourceName turns the failing id into its package:type/name string so the message
        // shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
