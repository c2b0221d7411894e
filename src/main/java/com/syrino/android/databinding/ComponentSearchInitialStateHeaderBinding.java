/*
 * Binds a search header layout whose ConstraintLayout root also serves as the header container,
 * alongside an icon and two text views. inflate inflates
 * R.layout.component_search_initial_state_header and passes the root to bind. bind looks up the
 * three children, uses the root itself for headerContainer, and throws on the first missing child.
 * The constructor's parameter order differs from the order in which the fields are declared.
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

public final class ComponentSearchInitialStateHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView descriptionText;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final IconView icon;

  @NonNull
  public final CustomTextView mainText;

  /**
   * Parameters come in the order root, headerContainer, descriptionText, mainText, icon, not in
   * field order. descriptionText and mainText share a type, so swapping them at a call site would
   * compile without error.
   */
  public ComponentSearchInitialStateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull CustomTextView descriptionText,
      @NonNull CustomTextView mainText, @NonNull IconView icon) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.headerContainer = headerContainer;
    this.icon = icon;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchInitialStateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchInitialStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the header's own root is returned for bind. With true, inflate
    // would return the parent.
    View root = inflater.inflate(R.layout.component_search_initial_state_header, parent, false);
    // attachToParent being true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchInitialStateHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.descriptionText;
      CustomTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // headerContainer is not looked up. It is the root cast to ConstraintLayout, so id is left
      // unchanged, and a root of another type throws a ClassCastException here instead of
      // reporting a missing id.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.icon;
      IconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainText;
      CustomTextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with mainText before icon.
      return new ComponentSearchInitialStateHeaderBinding((ConstraintLayout) rootView,
          headerContainer, descriptionText, mainText, icon);
    }
    // Gives the resource name of whichever of descriptionText, icon or mainText failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
