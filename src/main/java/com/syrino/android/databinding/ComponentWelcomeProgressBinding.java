/*
 * Binds the component_welcome_progress layout, which holds a list button, a linear progress
 * indicator and a label, to typed fields. inflate creates the views without attaching them, adds
 * the root to the parent only on request, and then calls bind. bind checks the three children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 * pollChoiceComponent is not a separate view but the root ConstraintLayout itself.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.syrino.android.R;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentWelcomeProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This aliases rootView, since bind fills both fields from the same cast root.
   */
  @NonNull
  public final ConstraintLayout pollChoiceComponent;

  @NonNull
  public final ButtonView viewListButton;

  @NonNull
  public final LinearProgressIndicator welcomeProgressBar;

  @NonNull
  public final CustomTextView welcomeProgressLabel;

  public ComponentWelcomeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pollChoiceComponent, @NonNull ButtonView viewListButton,
      @NonNull LinearProgressIndicator welcomeProgressBar,
      @NonNull CustomTextView welcomeProgressLabel) {
    this.rootView = rootView;
    this.pollChoiceComponent = pollChoiceComponent;
    this.viewListButton = viewListButton;
    this.welcomeProgressBar = welcomeProgressBar;
    this.welcomeProgressLabel = welcomeProgressLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWelcomeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWelcomeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_welcome_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWelcomeProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before missing children are even checked.
      ConstraintLayout pollChoiceComponent = (ConstraintLayout) rootView;

      id = R.id.view_list_button;
      ButtonView viewListButton = ViewBindings.findChildViewById(rootView, id);
      if (viewListButton == null) {
        // With view_list_button missing, the progress bar and label are never looked up, and id
        // keeps R.id.view_list_button for the error message.
        break missingId;
      }

      id = R.id.welcome_progress_bar;
      LinearProgressIndicator welcomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (welcomeProgressBar == null) {
        // Reaching this break means the button was found, so the reported id is
        // R.id.welcome_progress_bar.
        break missingId;
      }

      id = R.id.welcome_progress_label;
      CustomTextView welcomeProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeProgressLabel == null) {
        break missingId;
      }

      return new ComponentWelcomeProgressBinding((ConstraintLayout) rootView, pollChoiceComponent,
          viewListButton, welcomeProgressBar, welcomeProgressLabel);
    }
    // This is reached only through a break, and it turns the last assigned id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
