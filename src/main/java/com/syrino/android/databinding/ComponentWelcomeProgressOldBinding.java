/*
 * Binds the component_welcome_progress_old layout to typed fields for a list button, a linear
 * progress indicator and a label. The inflate overloads produce the view tree, attach it only when
 * asked, and pass the root to bind. bind walks the required ids in order and either returns a
 * holder with all of them or throws a NullPointerException naming the first absent one. The root
 * ConstraintLayout is exposed twice, as rootView and as pollChoiceComponent.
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

public final class ComponentWelcomeProgressOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView and is taken from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout pollChoiceComponent;

  @NonNull
  public final ButtonView viewListButton;

  @NonNull
  public final LinearProgressIndicator welcomeProgressBar;

  @NonNull
  public final CustomTextView welcomeProgressLabel;

  public ComponentWelcomeProgressOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentWelcomeProgressOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWelcomeProgressOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_welcome_progress_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWelcomeProgressOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any id is checked.
      ConstraintLayout pollChoiceComponent = (ConstraintLayout) rootView;

      id = R.id.view_list_button;
      ButtonView viewListButton = ViewBindings.findChildViewById(rootView, id);
      if (viewListButton == null) {
        // The first lookup to fail ends the block, so later views are not checked. Here id is
        // R.id.view_list_button.
        break missingId;
      }

      id = R.id.welcome_progress_bar;
      LinearProgressIndicator welcomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (welcomeProgressBar == null) {
        break missingId;
      }

      id = R.id.welcome_progress_label;
      CustomTextView welcomeProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeProgressLabel == null) {
        // Only when both earlier views exist does a missing label get reported, under
        // R.id.welcome_progress_label.
        break missingId;
      }

      return new ComponentWelcomeProgressOldBinding((ConstraintLayout) rootView,
          pollChoiceComponent, viewListButton, welcomeProgressBar, welcomeProgressLabel);
    }
    // Reached only by a break, and it converts the id left in the variable into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
