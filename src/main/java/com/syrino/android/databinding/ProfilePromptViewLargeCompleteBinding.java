/*
 * Gathers the profile_prompt_view_large_complete layout into final fields: a LinearLayout root,
 * five views used directly and two included sub-layouts wrapped in their own binding types.
 * Inflating leads to bind, which searches seven ids in a fixed order. For
 * builder_complete_image_view and suggested_members, bind takes the found child as a plain View
 * and passes it to the matching nested bind, so those two fields hold a binding rather than a
 * view. If any id is absent, bind stops at that id and throws a NullPointerException with its
 * resource name.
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

public final class ProfilePromptViewLargeCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a LoadingButtonLayoutBinding built over the child found under
   * builder_complete_image_view. Its inner views are reached through that binding.
   */
  @NonNull
  public final LoadingButtonLayoutBinding builderCompleteImageView;

  @NonNull
  public final CustomTextView builderCompletePrimaryTextView;

  @NonNull
  public final CustomTextView builderCompleteSecondaryTextView;

  /**
   * next_button and secondary_button are typed as CustomTextView, while primary_button is a
   * ButtonView. If a view's type changes in the layout, the matching field and lookup type must
   * change with it.
   */
  @NonNull
  public final CustomTextView nextButton;

  @NonNull
  public final ButtonView primaryButton;

  @NonNull
  public final CustomTextView secondaryButton;

  /**
   * A ComponentAvatarBarBinding built in bind from the child found under suggested_members.
   */
  @NonNull
  public final ComponentAvatarBarBinding suggestedMembers;

  public ProfilePromptViewLargeCompleteBinding(@NonNull LinearLayout rootView,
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
  public static ProfilePromptViewLargeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePromptViewLargeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_prompt_view_large_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePromptViewLargeCompleteBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent child. For
    // example, if builder_complete_image_view and both text views are found but next_button is
    // not, the fourth check breaks and the message names next_button.
    missingId: {
      id = R.id.builder_complete_image_view;
      // Fetched as a plain View because it is handed to LoadingButtonLayoutBinding.bind instead of
      // being stored directly.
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
      // Also fetched as a plain View, for wrapping by ComponentAvatarBarBinding.bind once the null
      // check passes.
      View suggestedMembers = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMembers == null) {
        break missingId;
      }
      ComponentAvatarBarBinding binding_suggestedMembers = ComponentAvatarBarBinding.bind(suggestedMembers);

      // Stores the two nested bindings rather than the raw views found for them. The root cast
      // requires a LinearLayout.
      return new ProfilePromptViewLargeCompleteBinding((LinearLayout) rootView,
          binding_builderCompleteImageView, builderCompletePrimaryTextView,
          builderCompleteSecondaryTextView, nextButton, primaryButton, secondaryButton,
          binding_suggestedMembers);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
