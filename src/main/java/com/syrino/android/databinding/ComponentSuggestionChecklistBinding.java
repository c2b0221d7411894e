/*
 * Holds typed references to the views of the component_suggestion_checklist layout: a nested
 * checklist item layout, an AvatarView and a CustomTextView title under a ConstraintLayout root.
 * The inflate overloads inflate the layout and call bind, which may also bind an existing tree.
 * bind finds each child by id, wraps the checkbox_layout view in its own
 * ComponentChecklistItemBinding, and throws naming the first required view it cannot find.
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

public final class ComponentSuggestionChecklistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a view but the nested binding made from the checkbox_layout view, so the item's own views
   * are reached through this field's members.
   */
  @NonNull
  public final ComponentChecklistItemBinding checkboxLayout;

  /**
   * The root itself, set from the same cast as rootView.
   */
  @NonNull
  public final ConstraintLayout pollChoiceComponent;

  @NonNull
  public final AvatarView spaceImage;

  @NonNull
  public final CustomTextView suggestionTitle;

  public ComponentSuggestionChecklistBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentSuggestionChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSuggestionChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_suggestion_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSuggestionChecklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_layout;
      // Found as a plain View, since only its id matters here; its typed children come from the
      // nested bind below.
      View checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }
      // This runs before space_image and suggestion_title are checked, so any exception from the
      // nested bind propagates from here, ahead of those lookups.
      ComponentChecklistItemBinding binding_checkboxLayout = ComponentChecklistItemBinding.bind(checkboxLayout);

      ConstraintLayout pollChoiceComponent = (ConstraintLayout) rootView;

      id = R.id.space_image;
      AvatarView spaceImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceImage == null) {
        break missingId;
      }

      id = R.id.suggestion_title;
      CustomTextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      return new ComponentSuggestionChecklistBinding((ConstraintLayout) rootView,
          binding_checkboxLayout, pollChoiceComponent, spaceImage, suggestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
