/*
 * Wraps an inflated component_dropdown_old layout as a ViewBinding whose final fields hold the
 * root LinearLayout and the views found beneath it. The fields, lookup order and failure rules
 * match ComponentDropdownBinding; only the inflated layout resource differs. bind checks only the
 * root type and the six ids, so it accepts any view tree that has them, whichever layout produced
 * it. dropdownContainer and rootView are the same object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentDropdownOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout dropdownBackground;

  @NonNull
  public final LinearLayout dropdownContainer;

  @NonNull
  public final CustomTextView dropdownError;

  @NonNull
  public final CustomTextView dropdownHeader;

  @NonNull
  public final CustomTextView dropdownHint;

  @NonNull
  public final IconView dropdownIcon;

  @NonNull
  public final FrameLayout dropdownSelection;

  public ComponentDropdownOldBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dropdownBackground, @NonNull LinearLayout dropdownContainer,
      @NonNull CustomTextView dropdownError, @NonNull CustomTextView dropdownHeader,
      @NonNull CustomTextView dropdownHint, @NonNull IconView dropdownIcon,
      @NonNull FrameLayout dropdownSelection) {
    this.rootView = rootView;
    this.dropdownBackground = dropdownBackground;
    this.dropdownContainer = dropdownContainer;
    this.dropdownError = dropdownError;
    this.dropdownHeader = dropdownHeader;
    this.dropdownHint = dropdownHint;
    this.dropdownIcon = dropdownIcon;
    this.dropdownSelection = dropdownSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDropdownOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDropdownOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params and the result
    // is the layout root rather than the parent. The addView below attaches on request and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_dropdown_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDropdownOldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view that was not
    // found. Views later in the sequence are never searched once one is missing.
    missingId: {
      id = R.id.dropdown_background;
      FrameLayout dropdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBackground == null) {
        break missingId;
      }

      // No search is made for the container because it is the root view. A root of any other type
      // fails this cast with ClassCastException.
      LinearLayout dropdownContainer = (LinearLayout) rootView;

      id = R.id.dropdown_error;
      CustomTextView dropdownError = ViewBindings.findChildViewById(rootView, id);
      if (dropdownError == null) {
        break missingId;
      }

      id = R.id.dropdown_header;
      CustomTextView dropdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHeader == null) {
        break missingId;
      }

      id = R.id.dropdown_hint;
      CustomTextView dropdownHint = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHint == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      IconView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_selection;
      FrameLayout dropdownSelection = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSelection == null) {
        break missingId;
      }

      return new ComponentDropdownOldBinding((LinearLayout) rootView, dropdownBackground,
          dropdownContainer, dropdownError, dropdownHeader, dropdownHint, dropdownIcon,
          dropdownSelection);
    }
    // Reached only by a break, with id still naming the missing view. getResourceName gives its
    // full package:id/name string for the message, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
