/*
 * Holds typed references to the ten child views of the component_external_onboarding_footer
 * layout, plus its LinearLayout root, which is stored twice, as rootView and as root. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then pass it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only once all ten are found;
 * otherwise it throws with the name of the first id that was missing. Every field is final and set
 * once in the constructor, so a binding keeps pointing at the view tree it was bound to.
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

public final class ComponentExternalOnboardingFooterBinding implements ViewBinding {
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
     * Same object as rootView, because bind passes the cast root view for both parameters.
     */
    @NonNull
    public final LinearLayout root;

    public ComponentExternalOnboardingFooterBinding(@NonNull LinearLayout rootView,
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
    public static ComponentExternalOnboardingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the layout_
        // attributes on the root are not applied until the view is added to a parent with params
        // of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExternalOnboardingFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; attaching is left to addView below, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.component_external_onboarding_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If a lookup returns null, control leaves the labeled block with id still holding that
     * lookup's id. For example, if action_button and action_button_layout are found but
     * back_button is not, id is R.id.back_button and the message names that resource.
     */
    @NonNull
    public static ComponentExternalOnboardingFooterBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches only the root's descendants, never the root itself. Its
            // result is cast to the declared type on assignment, so a view with this id but a
            // different class throws ClassCastException instead of breaking out.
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

            // The root is not looked up by id but cast directly, so a root that is not a
            // LinearLayout throws ClassCastException here, after all ten children were found.
            LinearLayout root = (LinearLayout) rootView;

            return new ComponentExternalOnboardingFooterBinding((LinearLayout) rootView, actionButton,
                    actionButtonLayout, backButton, controlsLayout, nextButton, progressBar,
                    progressBarContainer, retryButton, retryImage, retryProgressBar, root);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
