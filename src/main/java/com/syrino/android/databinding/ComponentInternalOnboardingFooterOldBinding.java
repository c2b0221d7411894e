/*
 * Binds the component_internal_onboarding_footer_old layout to typed fields covering its action
 * button and layout, back and next buttons, progress bar and container, and retry button, image
 * and spinner. The inflate overloads build the layout and hand its root to bind, which can also be
 * used alone on an already built view. bind looks up ten child IDs one by one; the first lookup
 * that returns null ends the search and raises a NullPointerException naming that ID. After all
 * lookups succeed the root is cast to LinearLayout and every reference is passed to the
 * constructor, so a binding is always complete.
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

public final class ComponentInternalOnboardingFooterOldBinding implements ViewBinding {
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
   * Not a child view: it is the root itself, identical to rootView.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Performs no validation of its own; callers that bypass bind are responsible for passing real,
   * non-null views.
   */
  public ComponentInternalOnboardingFooterOldBinding(@NonNull LinearLayout rootView,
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
  public static ComponentInternalOnboardingFooterOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the view detached and without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInternalOnboardingFooterOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attachment is done by the
    // explicit addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.component_internal_onboarding_footer_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInternalOnboardingFooterOldBinding bind(@NonNull View rootView) {
    // Remembers the ID of the current lookup so the failure path reports exactly that view.
    int id;
    // Each break leaves this block early; falling out of it always means a required view was not
    // found. findChildViewById returns null when nothing inside the root has the ID.
    missingId: {
      // Checked in this order: action_button, action_button_layout, back_button, controls_layout,
      // next_button, progress_bar, progress_bar_container, retry_button, retry_image,
      // retry_progress_bar. With both next_button and retry_button absent, next_button is
      // reported, being fifth in line.
      id = R.id.action_button;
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

      // Cast only after all ten children were found; a root of another type then throws
      // ClassCastException rather than the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      return new ComponentInternalOnboardingFooterOldBinding((LinearLayout) rootView, actionButton,
          actionButtonLayout, backButton, controlsLayout, nextButton, progressBar,
          progressBarContainer, retryButton, retryImage, retryProgressBar, root);
    }
    // The resource name of the failed ID, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
