/*
 * Binds the component_welcome_detail_old layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id and builds the
 * holder. If a child is absent, bind stops at the first missing id and throws a
 * NullPointerException naming it, so a partly filled holder is never returned. The rootView and
 * pollChoiceComponent fields refer to the same ConstraintLayout.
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

public final class ComponentWelcomeDetailOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconView closeButton;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout pollChoiceComponent;

  @NonNull
  public final CustomTextView welcomeSubtitle;

  @NonNull
  public final CustomTextView welcomeTitle;

  public ComponentWelcomeDetailOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentWelcomeDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWelcomeDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_welcome_detail_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWelcomeDetailOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, and the code after it reports whichever id was
    // assigned last.
    missingId: {
      id = R.id.close_button;
      IconView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        // Leaving here skips the other lookups, and id still holds R.id.close_button, so that is
        // the name reported.
        break missingId;
      }

      // The cast sits after the close button lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once that child has been found.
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

      return new ComponentWelcomeDetailOldBinding((ConstraintLayout) rootView,
          pollChoiceComponent, welcomeSubtitle, welcomeTitle, closeButton);
    }
    // This runs only after a break. getResourceName expands the id to its full name, such as
    // package:id/welcome_title when the title was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
