/*
 * Gives typed access to the views of the component_settings_switch_card_old layout: a LinearLayout
 * root holding an icon, a title and description text pair, and a switch inside its own
 * RelativeLayout. An instance comes either from inflate, which builds the layout and passes its
 * root to bind, or from calling bind directly on a view tree that is already inflated. bind looks
 * up every child by id in a fixed order and throws at the first one it cannot find, so any
 * instance it returns has all six fields set.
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
import com.syrino.android.ui.views.IconView;

public final class ComponentSettingsSwitchCardOldBinding implements ViewBinding {
  @NonNull
  public final CustomTextView description;

  @NonNull
  public final IconView icon;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final CustomTextView title;

  /**
   * Stores the views as given without checking them, so only instances made by bind are known to
   * hold real children of the layout.
   */
  public ComponentSettingsSwitchCardOldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView description, @NonNull IconView icon, @NonNull SwitchCompat switchButton,
      @NonNull RelativeLayout switchLayout, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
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
  public static ComponentSettingsSwitchCardOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSettingsSwitchCardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it, while attaching
    // stays false here and happens once through addView below.
    View root = inflater.inflate(R.layout.component_settings_switch_card_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSettingsSwitchCardOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      IconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The layout's root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ComponentSettingsSwitchCardOldBinding((LinearLayout) rootView, description, icon,
          switchButton, switchLayout, title);
    }
    // Reached only through a break, with id still holding the lookup that failed; if icon and
    // title are both absent, only icon is named, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
