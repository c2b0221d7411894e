/*
 * Gathers the profile_prompt_view_large_complete_old layout into final fields: a LinearLayout
 * root, five directly used views and two included sub-layouts held as their own binding objects.
 * Both inflate overloads pass the new root to bind. bind looks up seven ids in a fixed order and
 * wraps the children found under builder_complete_image_view and suggested_members with
 * LoadingButtonLayoutBinding.bind and ComponentAvatarBarBinding.bind. The first id it cannot find
 * ends the search, and bind throws a NullPointerException naming that resource.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;

public final class ProfilePromptViewLargeCompleteOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a LoadingButtonLayoutBinding over the child found under builder_complete_image_view, not
   * the raw view itself.
   */
  @NonNull
  public final LoadingButtonLayoutBinding builderCompleteImageView;

  @NonNull
  public final CustomTextView builderCompletePrimaryTextView;

  @NonNull
  public final CustomTextView builderCompleteSecondaryTextView;

  /**
   * next_button and secondary_button are read as CustomTextView and primary_button as ButtonView.
   * These types must match the views declared under those ids.
   */
  @NonNull
  public final CustomTextView nextButton;

  @NonNull
  public final ButtonView primaryButton;

  @NonNull
  public final CustomTextView secondaryButton;

  /**
   * A nested ComponentAvatarBarBinding over the child found under suggested_members.
   */
  @NonNull
  public final ComponentAvatarBarBinding suggestedMembers;

  public ProfilePromptViewLargeCompleteOldBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonLayoutBinding builderCompleteImageView,
      @NonNull CustomTextView builderCompletePrimaryTextView,
      @NonNull CustomTextView builderCompleteSecondaryTextView,
      @NonNull CustomTextView nextButton, @NonNull ButtonView primaryButton,
      @NonNull CustomTextView secondaryButton,
      @NonNull ComponentAvatarBarBinding suggestedMembers) {
    this.rootView = rootView;
    this.builderCompleteImageView = builderCompleteImageView;
    this.builderCompletePrimaryTextView = builderCompletePrimaryTextView;
    this.builderCompleteSecondaryTextView = builderCompleteSecondaryTextView;
    this.nextButton = nextButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.suggestedMembers = suggestedMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePromptViewLargeCompleteOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePromptViewLargeCompleteOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root manually below. Asking to attach
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_prompt_view_large_complete_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePromptViewLargeCompleteOldBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    // id is assigned before every lookup, so leaving by break keeps the id of the child not found.
    // For example, if the first five children exist and secondary_button does not, the sixth check
    // breaks and suggested_members is never looked up.
    missingId: {
      id = R.id.builder_complete_image_view;
      // Kept as a plain View because it is passed to LoadingButtonLayoutBinding.bind rather than
      // stored.
      View builderCompleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (builderCompleteImageView == null) {
        break missingId;
      }
      LoadingButtonLayoutBinding binding_builderCompleteImageView = LoadingButtonLayoutBinding.bind(builderCompleteImageView);

      id = R.id.builder_complete_primary_text_view;
      CustomTextView builderCompletePrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (builderCompletePrimaryTextView == null) {
        break missingId;
      }

      id = R.id.builder_complete_secondary_text_view;
      CustomTextView builderCompleteSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (builderCompleteSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      CustomTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      ButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      CustomTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.suggested_members;
      // Found as a plain View and, once non-null, wrapped by ComponentAvatarBarBinding.bind.
      View suggestedMembers = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMembers == null) {
        break missingId;
      }
      ComponentAvatarBarBinding binding_suggestedMembers = ComponentAvatarBarBinding.bind(suggestedMembers);

      // Receives the two nested bindings in place of the raw included views. The root cast
      // requires a LinearLayout.
      return new ProfilePromptViewLargeCompleteOldBinding((LinearLayout) rootView,
          binding_builderCompleteImageView, builderCompletePrimaryTextView,
          builderCompleteSecondaryTextView, nextButton, primaryButton, secondaryButton,
          binding_suggestedMembers);
    }
    // Looks up the resource name of the missing id so the exception message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
