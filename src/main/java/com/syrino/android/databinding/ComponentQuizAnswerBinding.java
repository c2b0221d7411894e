/*
 * Gives typed access to one inflated copy of the component_quiz_answer layout: a RelativeLayout
 * root, which is also exposed as checkboxContainer, plus two views looked up beneath it. Inflation
 * passes the root to bind, which throws if either looked-up view is absent.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentQuizAnswerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set by bind to the root itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout checkboxContainer;

  @NonNull
  public final ImageView checkboxIcon;

  @NonNull
  public final CustomTextView checkboxText;

  public ComponentQuizAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkboxContainer, @NonNull ImageView checkboxIcon,
      @NonNull CustomTextView checkboxText) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.checkboxIcon = checkboxIcon;
    this.checkboxText = checkboxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a given parent only supplies layout params, and
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.component_quiz_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQuizAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This step sets no id because it cannot break. Every break comes after id is assigned, so
      // the error path below always has a value to report.
      RelativeLayout checkboxContainer = (RelativeLayout) rootView;

      id = R.id.checkbox_icon;
      ImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      CustomTextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      return new ComponentQuizAnswerBinding((RelativeLayout) rootView, checkboxContainer,
          checkboxIcon, checkboxText);
    }
    // Names the first of checkbox_icon or checkbox_text found missing, in that order, as a
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
