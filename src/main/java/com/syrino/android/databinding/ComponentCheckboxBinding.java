/*
 * Binds R.layout.component_checkbox, a RelativeLayout root with five required children, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * icon, label, description, spinner and tooltip icon in that order and builds the binding only if
 * all five are present. The first one absent stops the search and becomes a NullPointerException
 * naming its ID.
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
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentCheckboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView checkboxIcon;

  @NonNull
  public final CustomTextView checkboxText;

  @NonNull
  public final CustomTextView descriptionText;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final IconView tooltipIcon;

  public ComponentCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkboxIcon, @NonNull CustomTextView checkboxText,
      @NonNull CustomTextView descriptionText, @NonNull SpinnerView spinner,
      @NonNull IconView tooltipIcon) {
    this.rootView = rootView;
    this.checkboxIcon = checkboxIcon;
    this.checkboxText = checkboxText;
    this.descriptionText = descriptionText;
    this.spinner = spinner;
    this.tooltipIcon = tooltipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several views are absent,
      // because only the first gap is named.
      id = R.id.checkboxIcon;
      ImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.checkboxText;
      CustomTextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      CustomTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tooltipIcon;
      IconView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new ComponentCheckboxBinding((RelativeLayout) rootView, checkboxIcon, checkboxText,
          descriptionText, spinner, tooltipIcon);
    }
    // For example, if the icon and both text views are found but the spinner is absent, id was
    // last set to R.id.spinner. The tooltip check never runs, and the name has the form
    // package:id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
