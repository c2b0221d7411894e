/*
 * Gives typed access to the controls of the component_internal_onboarding_footer layout: an action
 * button area, back and next buttons, a progress bar with its container, and a retry button with
 * its image and spinner. inflate creates the layout and passes its root to bind; bind may also be
 * called directly on a view built from the same layout. bind resolves ten required child IDs in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that ID. Only when every child exists does it cast the root and build the binding, so no
 * field of a returned binding is null.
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

public final class ComponentInternalOnboardingFooterBinding implements ViewBinding {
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
   * Refers to the same LinearLayout as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Stores the given references without checking them; the guarantee that none is null comes from
   * bind, which only calls this after every lookup succeeded.
   */
  public ComponentInternalOnboardingFooterBinding(@NonNull LinearLayout rootView,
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
  public static ComponentInternalOnboardingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInternalOnboardingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view, not the root field; it is always inflated
    // unattached, and the attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_internal_onboarding_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInternalOnboardingFooterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; the return inside
    // it is the only normal exit. ViewBindings.findChildViewById searches the views inside the
    // root and returns null when no view has the ID.
    missingId: {
      // Lookups run in this order, so the first missing ID is the one reported. For example, if
      // both back_button and retry_image are absent, the message names back_button because it is
      // checked third and retry_image ninth.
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

      // The cast comes after all ten lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child was found.
      LinearLayout root = (LinearLayout) rootView;

      return new ComponentInternalOnboardingFooterBinding((LinearLayout) rootView, actionButton,
          actionButtonLayout, backButton, controlsLayout, nextButton, progressBar,
          progressBarContainer, retryButton, retryImage, retryProgressBar, root);
    }
    // Reached only by a break; getResourceName converts the stored numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
