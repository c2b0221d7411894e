/*
 * Binds the component_external_onboarding_footer_old layout: a LinearLayout root holding ten
 * required children, among them action, back, next and retry controls, a progress bar and their
 * containers. Both inflate overloads route through bind. bind resolves the children by id in
 * declaration order and returns a binding only when every lookup succeeds, so no field of a
 * returned binding is ever null. The root is reachable both as rootView and as root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentExternalOnboardingFooterOldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTextView actionButton;

    @NonNull
    public final LinearLayout actionButtonLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout controlsLayout;

    @NonNull
    public final ButtonView nextButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressBarContainer;

    @NonNull
    public final FrameLayout retryButton;

    @NonNull
    public final ImageView retryImage;

    @NonNull
    public final SpinnerView retryProgressBar;

    /**
     * Holds the same LinearLayout as rootView; bind casts the root once for each parameter.
     */
    @NonNull
    public final LinearLayout root;

    public ComponentExternalOnboardingFooterOldBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView actionButton, @NonNull LinearLayout actionButtonLayout,
            @NonNull ImageView backButton, @NonNull RelativeLayout controlsLayout,
            @NonNull ButtonView nextButton, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout progressBarContainer, @NonNull FrameLayout retryButton,
            @NonNull ImageView retryImage, @NonNull SpinnerView retryProgressBar,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionButtonLayout = actionButtonLayout;
        this.backButton = backButton;
        this.controlsLayout = controlsLayout;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.retryButton = retryButton;
        this.retryImage = retryImage;
        this.retryProgressBar = retryProgressBar;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentExternalOnboardingFooterOldBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout_ attributes are ignored until it is
        // added to a parent together with layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExternalOnboardingFooterOldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attachToParent alone
        // decides whether addView is called, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.component_external_onboarding_footer_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block runs the lookups in a fixed order: action_button, action_button_layout,
     * back_button, controls_layout, next_button, progress_bar, progress_bar_container,
     * retry_button, retry_image, retry_progress_bar. The first null result breaks out with id set
     * to that view's id. If both next_button and retry_image were absent, only next_button would
     * be reported.
     */
    @NonNull
    public static ComponentExternalOnboardingFooterOldBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.action_button;
            // Only descendants of rootView are searched. Because the result is assigned to
            // CustomTextView, a matching view of another class throws ClassCastException rather
            // than counting as missing.
            CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.action_button_layout;
            LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLayout == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.controls_layout;
            RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.next_button;
            ButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_container;
            FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.retry_button;
            FrameLayout retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.retry_image;
            ImageView retryImage = ViewBindings.findChildViewById(rootView, id);
            if (retryImage == null) {
                break missingId;
            }

            id = R.id.retry_progress_bar;
            SpinnerView retryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (retryProgressBar == null) {
                break missingId;
            }

            // A direct cast rather than an id lookup, so a root of the wrong type throws
            // ClassCastException only after every child lookup has succeeded.
            LinearLayout root = (LinearLayout) rootView;

            return new ComponentExternalOnboardingFooterOldBinding((LinearLayout) rootView,
                    actionButton, actionButtonLayout, backButton, controlsLayout, nextButton,
                    progressBar, progressBarContainer, retryButton, retryImage, retryProgressBar,
                    root);
        }
        // Only a break from the block above reaches this line, so id always holds the id of the
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
