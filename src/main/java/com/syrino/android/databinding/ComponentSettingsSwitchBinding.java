/*
 * Binds the settings switch row layout to typed fields: a description, a divider, a SwitchCompat,
 * the RelativeLayout around it and a title. Both inflate overloads inflate the layout resource and
 * then call bind. bind looks up the five children in order and passes them to the constructor,
 * which stores them in final fields. If any lookup fails, nothing is constructed, and a
 * NullPointerException names the first missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentSettingsSwitchBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final CustomTextView title;

  public ComponentSettingsSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView description, @NonNull View divider,
      @NonNull SwitchCompat switchButton, @NonNull RelativeLayout switchLayout,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.switchButton = switchButton;
    this.switchLayout = switchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below handles it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.component_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the error names the view that failed. For example, with
    // description and divider present but switch_button absent, the break leaves id on
    // switch_button.
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // A view with this id that is not a SwitchCompat throws ClassCastException here, since the
      // lookup result is cast to the variable's type.
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all five views were found. The root must be a LinearLayout for the cast to
      // succeed.
      return new ComponentSettingsSwitchBinding((LinearLayout) rootView, description, divider,
          switchButton, switchLayout, title);
    }
    // Turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
