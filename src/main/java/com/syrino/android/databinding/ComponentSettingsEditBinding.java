/*
 * Binds the settings edit row layout, whose root is a LinearLayout, to typed fields. Both inflate
 * overloads inflate the layout resource and pass it to bind. bind then looks up ten child views in
 * a fixed order: two dividers, the editor layout, the cancel and save icons and their frame, the
 * text input, the spinner, the title and the toggle icon. Only when all ten are found does it call
 * the constructor, which stores them in final fields. A missing view ends in a
 * NullPointerException carrying that view's resource name.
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
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentSettingsEditBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout, and the value getRoot returns.
   */
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View editorDivider;

  @NonNull
  public final LinearLayout editorLayout;

  @NonNull
  public final IconView iconCancel;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final IconView iconSave;

  @NonNull
  public final CustomEditText inputEdit;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final IconView toggleIcon;

  /**
   * Stores the references without checking them, so callers that skip bind must supply every view
   * themselves.
   */
  public ComponentSettingsEditBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View editorDivider, @NonNull LinearLayout editorLayout,
      @NonNull IconView iconCancel, @NonNull FrameLayout iconLayout, @NonNull IconView iconSave,
      @NonNull CustomEditText inputEdit, @NonNull SpinnerView spinner, @NonNull CustomTextView title,
      @NonNull IconView toggleIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.editorDivider = editorDivider;
    this.editorLayout = editorLayout;
    this.iconCancel = iconCancel;
    this.iconLayout = iconLayout;
    this.iconSave = iconSave;
    this.inputEdit = inputEdit;
    this.spinner = spinner;
    this.title = title;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSettingsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSettingsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by addView below instead,
    // which dereferences parent, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_settings_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSettingsEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are absent. For example, if both
    // spinner and title are missing, the loop breaks at spinner first, so id names spinner.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editorDivider;
      View editorDivider = ViewBindings.findChildViewById(rootView, id);
      if (editorDivider == null) {
        break missingId;
      }

      id = R.id.editorLayout;
      // The found view is cast to the declared type here. A view with this id of a different class
      // causes a ClassCastException instead of the missing-view error.
      LinearLayout editorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.icon_cancel;
      IconView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_save;
      IconView iconSave = ViewBindings.findChildViewById(rootView, id);
      if (iconSave == null) {
        break missingId;
      }

      id = R.id.input_edit;
      CustomEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      IconView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast to LinearLayout fails if the root has
      // another type.
      return new ComponentSettingsEditBinding((LinearLayout) rootView, divider, editorDivider,
          editorLayout, iconCancel, iconLayout, iconSave, inputEdit, spinner, title, toggleIcon);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
