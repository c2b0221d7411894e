/*
 * Binds R.layout.component_checklist_item to typed final fields: a FrameLayout root, an icon and a
 * spinner found by ID. The inflate overloads build the tree and pass its root to bind. bind checks
 * the icon, then the spinner, and throws a NullPointerException naming whichever is missing first.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentChecklistItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView checkboxIcon;

  /**
   * Holds the same object as rootView; bind fills it with the root cast to FrameLayout, not with a
   * looked-up child.
   */
  @NonNull
  public final FrameLayout checkboxLayout;

  @NonNull
  public final SpinnerView spinner;

  public ComponentChecklistItemBinding(@NonNull FrameLayout rootView,
      @NonNull IconView checkboxIcon, @NonNull FrameLayout checkboxLayout,
      @NonNull SpinnerView spinner) {
    this.rootView = rootView;
    this.checkboxIcon = checkboxIcon;
    this.checkboxLayout = checkboxLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChecklistItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.checkboxIcon;
      IconView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a non-FrameLayout root throws
      // ClassCastException after the icon is found but before the spinner is checked.
      FrameLayout checkboxLayout = (FrameLayout) rootView;

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ComponentChecklistItemBinding((FrameLayout) rootView, checkboxIcon, checkboxLayout,
          spinner);
    }
    // If both views are absent, the search stops at the icon, so the name has the form
    // package:id/checkboxIcon and the spinner is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
