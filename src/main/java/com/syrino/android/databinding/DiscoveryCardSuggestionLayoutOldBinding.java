/*
 * Gives typed access to the views of the discovery_card_suggestion_layout_old resource, whose root
 * is a ConstraintLayout holding an avatar and two text views. Callers inflate the resource or hand
 * an inflated root to bind. bind resolves the children in a fixed order and stops at the first one
 * it cannot find, so every field of a built binding refers to a real view.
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

public final class DiscoveryCardSuggestionLayoutOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView spaceImage;

  @NonNull
  public final CustomTextView spaceName;

  /**
   * Not looked up by id: bind casts the root itself, so this and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout suggestionLayout;

  @NonNull
  public final CustomTextView suggestionText;

  public DiscoveryCardSuggestionLayoutOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView spaceImage, @NonNull CustomTextView spaceName,
      @NonNull ConstraintLayout suggestionLayout, @NonNull CustomTextView suggestionText) {
    this.rootView = rootView;
    this.spaceImage = spaceImage;
    this.spaceName = spaceName;
    this.suggestionLayout = suggestionLayout;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardSuggestionLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardSuggestionLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; the check below decides
    // that instead.
    View root = inflater.inflate(R.layout.discovery_card_suggestion_layout_old, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null; addView
      // appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardSuggestionLayoutOldBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the labelled block knows which view was missing.
    int id;
    missingId: {
      id = R.id.space_image;
      AvatarView spaceImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceImage == null) {
        break missingId;
      }

      id = R.id.space_name;
      CustomTextView spaceName = ViewBindings.findChildViewById(rootView, id);
      if (spaceName == null) {
        break missingId;
      }

      // Placed before the suggestion_text lookup, so a root of the wrong type gives
      // ClassCastException even when that child is also absent.
      ConstraintLayout suggestionLayout = (ConstraintLayout) rootView;

      id = R.id.suggestion_text;
      CustomTextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, which is why the constructor never receives
      // null.
      return new DiscoveryCardSuggestionLayoutOldBinding((ConstraintLayout) rootView, spaceImage,
          spaceName, suggestionLayout, suggestionText);
    }
    // getResourceName turns the int id back into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
