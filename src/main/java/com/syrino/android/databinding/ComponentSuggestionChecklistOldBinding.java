/*
 * Gives typed access to the views of the component_suggestion_checklist_old layout, so callers
 * avoid repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id, binds the checkbox_layout child through
 * ComponentChecklistItemBinding, and builds the instance. If a child is absent, bind throws a
 * NullPointerException that names the first missing id. getRoot returns the same ConstraintLayout
 * that pollChoiceComponent holds, because bind takes both from one cast of the root.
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
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentSuggestionChecklistOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComponentChecklistItemBinding checkboxLayout;

  /**
   * Refers to the same object as rootView, because bind assigns both from one cast of the root
   * view.
   */
  @NonNull
  public final ConstraintLayout pollChoiceComponent;

  @NonNull
  public final AvatarView spaceImage;

  @NonNull
  public final CustomTextView suggestionTitle;

  public ComponentSuggestionChecklistOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentChecklistItemBinding checkboxLayout,
      @NonNull ConstraintLayout pollChoiceComponent, @NonNull AvatarView spaceImage,
      @NonNull CustomTextView suggestionTitle) {
    this.rootView = rootView;
    this.checkboxLayout = checkboxLayout;
    this.pollChoiceComponent = pollChoiceComponent;
    this.spaceImage = spaceImage;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSuggestionChecklistOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSuggestionChecklistOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. Attaching
    // is done by hand below, which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_suggestion_checklist_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSuggestionChecklistOldBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // Lookups run in field order, and the first missing id breaks out of the block. For example,
    // if space_image and suggestion_title are both absent, the message names space_image only.
    missingId: {
      View checkboxLayout;
      checkboxLayout = ViewBindings.findChildViewById(rootView, R.id.checkbox_layout);
      if (checkboxLayout == null) {
        id = R.id.checkbox_layout;
        break missingId;
      }
      // The child that was found is passed to the nested binding's bind, and that result is what
      // the checkboxLayout field exposes.
      ComponentChecklistItemBinding binding_checkboxLayout = ComponentChecklistItemBinding.bind(checkboxLayout);

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout pollChoiceComponent = (ConstraintLayout) rootView;

      AvatarView spaceImage;
      spaceImage = ViewBindings.findChildViewById(rootView, R.id.space_image);
      if (spaceImage == null) {
        id = R.id.space_image;
        break missingId;
      }

      CustomTextView suggestionTitle;
      suggestionTitle = ViewBindings.findChildViewById(rootView, R.id.suggestion_title);
      if (suggestionTitle == null) {
        id = R.id.suggestion_title;
        break missingId;
      }

      return new ComponentSuggestionChecklistOldBinding((ConstraintLayout) rootView, binding_checkboxLayout,
          pollChoiceComponent, spaceImage, suggestionTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
