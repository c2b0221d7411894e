/*
 * Binds the component_welcome_detail layout: a ConstraintLayout root holding an IconView
 * close_button and the CustomTextViews welcome_subtitle and welcome_title. inflate inflates
 * detached, optionally attaches to the parent, and passes the view to bind. bind looks up
 * close_button, subtitle and title in that order and reuses the root as pollChoiceComponent. It
 * throws a NullPointerException naming the first missing id.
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
import com.syrino.android.ui.views.IconView;

public final class ComponentWelcomeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconView closeButton;

  /**
   * Always the same ConstraintLayout as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout pollChoiceComponent;

  @NonNull
  public final CustomTextView welcomeSubtitle;

  @NonNull
  public final CustomTextView welcomeTitle;

  /**
   * Parameter order differs from field order: closeButton comes last, after welcomeTitle, so
   * callers must pass it in that position.
   */
  public ComponentWelcomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pollChoiceComponent, @NonNull CustomTextView welcomeSubtitle,
      @NonNull CustomTextView welcomeTitle, @NonNull IconView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pollChoiceComponent = pollChoiceComponent;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWelcomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWelcomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_welcome_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWelcomeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      IconView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it never leads to the missing-id branch; id still
      // holds R.id.close_button here, but it is overwritten before it could be used.
      ConstraintLayout pollChoiceComponent = (ConstraintLayout) rootView;

      id = R.id.welcome_subtitle;
      CustomTextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      CustomTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with closeButton last.
      return new ComponentWelcomeDetailBinding((ConstraintLayout) rootView, pollChoiceComponent,
          welcomeSubtitle, welcomeTitle, closeButton);
    }
    // For example, if close_button and welcome_subtitle resolve but welcome_title does not, id is
    // R.id.welcome_title and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
