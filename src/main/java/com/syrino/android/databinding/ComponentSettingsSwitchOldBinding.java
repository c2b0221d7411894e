/*
 * Binds the component_settings_switch_old layout, whose LinearLayout root holds a title, a
 * description, a divider and a switch wrapped in a RelativeLayout. inflate creates the view tree
 * and hands its root to bind, while bind alone serves a tree someone else inflated. The children
 * are resolved by id in declaration order, and the first missing one aborts the bind with an
 * exception, so a returned binding never carries a null view.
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

public final class ComponentSettingsSwitchOldBinding implements ViewBinding {
  @NonNull
  public final CustomTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final CustomTextView title;

  /**
   * Assigns the arguments unchecked; the non-null guarantee comes from bind, not from this
   * constructor.
   */
  public ComponentSettingsSwitchOldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView description, @NonNull View divider, @NonNull SwitchCompat switchButton,
      @NonNull RelativeLayout switchLayout, @NonNull CustomTextView title) {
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
  public static ComponentSettingsSwitchOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating against a null parent without attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSettingsSwitchOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the single attachment is the
    // addView call that follows.
    View root = inflater.inflate(R.layout.component_settings_switch_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSettingsSwitchOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so any widget carrying the divider id satisfies this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switch_button;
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

      // Throws ClassCastException when the inflated root is not a LinearLayout.
      return new ComponentSettingsSwitchOldBinding((LinearLayout) rootView, description, divider,
          switchButton, switchLayout, title);
    }
    // Only a failed lookup gets here; id is the resource the search stopped on, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
