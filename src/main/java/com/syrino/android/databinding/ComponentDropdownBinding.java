/*
 * Wraps an inflated component_dropdown layout as a ViewBinding whose final fields hold the root
 * LinearLayout and the views found beneath it. Both inflate overloads end in bind. bind looks up
 * each child by resource id and either returns a fully filled binding or throws, so a returned
 * binding never has a null field. dropdownContainer and rootView refer to the same LinearLayout
 * object, so a change made through either one affects the root.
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

public final class ComponentDropdownBinding implements ViewBinding {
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

  public ComponentDropdownBinding(@NonNull LinearLayout rootView,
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
  public static ComponentDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params and the returned
    // View is the layout's own root. Attaching is done separately below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id of
    // the first view not found. Lookups run in a fixed order, so only that first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.dropdown_background;
      FrameLayout dropdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBackground == null) {
        break missingId;
      }

      // The container is the root itself, not a child. This cast throws ClassCastException, not
      // the missing-id error, if the root is not a LinearLayout.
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

      return new ComponentDropdownBinding((LinearLayout) rootView, dropdownBackground,
          dropdownContainer, dropdownError, dropdownHeader, dropdownHint, dropdownIcon,
          dropdownSelection);
    }
    // Reached only by a break. For a missing dropdown_hint, getResourceName yields a
    // package:id/dropdown_hint string, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
