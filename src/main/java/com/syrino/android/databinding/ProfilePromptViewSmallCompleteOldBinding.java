/*
 * Gives typed access to the older small complete profile prompt layout, with a nested binding for
 * the loading button it includes. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves the included view first and binds it, then finds the text and image views.
 * It throws, naming the first missing id, when any of these is absent. The root is stored both as
 * rootView and as smallProfileBuilderCompleteLayout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

/**
 * All fields are final and set once, so the binding reflects the views found by bind for its
 * lifetime.
 */
@SuppressWarnings("unused")
public final class ProfilePromptViewSmallCompleteOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding whose own fields expose the views inside the included loading button layout.
   */
  @NonNull
  public final LoadingButtonLayoutBinding smallBuilderCompleteImageView;

  @NonNull
  public final CustomTextView smallBuilderCompleteTextView;

  @NonNull
  public final AppCompatImageView smallBuilderNextPrompt;

  /**
   * Refers to the same LinearLayout as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout smallProfileBuilderCompleteLayout;

  public ProfilePromptViewSmallCompleteOldBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonLayoutBinding smallBuilderCompleteImageView,
      @NonNull CustomTextView smallBuilderCompleteTextView,
      @NonNull AppCompatImageView smallBuilderNextPrompt,
      @NonNull LinearLayout smallProfileBuilderCompleteLayout) {
    this.rootView = rootView;
    this.smallBuilderCompleteImageView = smallBuilderCompleteImageView;
    this.smallBuilderCompleteTextView = smallBuilderCompleteTextView;
    this.smallBuilderNextPrompt = smallBuilderNextPrompt;
    this.smallProfileBuilderCompleteLayout = smallProfileBuilderCompleteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePromptViewSmallCompleteOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePromptViewSmallCompleteOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root rather than the parent; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.profile_prompt_view_small_complete_old, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, as it is cast for two constructor arguments; another type
   * throws a ClassCastException.
   */
  @NonNull
  public static ProfilePromptViewSmallCompleteOldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Looked up and bound before the other views, so an error from the nested bind appears
      // before the later ids are checked.
      id = R.id.small_builder_complete_image_view;
      View smallBuilderCompleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallBuilderCompleteImageView == null) {
        break missingId;
      }
      // The nested bind performs its own lookups on the included view's children.
      LoadingButtonLayoutBinding binding_smallBuilderCompleteImageView = LoadingButtonLayoutBinding.bind(smallBuilderCompleteImageView);

      id = R.id.small_builder_complete_text_view;
      CustomTextView smallBuilderCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallBuilderCompleteTextView == null) {
        break missingId;
      }

      id = R.id.small_builder_next_prompt;
      AppCompatImageView smallBuilderNextPrompt = ViewBindings.findChildViewById(rootView, id);
      if (smallBuilderNextPrompt == null) {
        break missingId;
      }

      // Taken from the root directly, so this view cannot be reported as missing.
      LinearLayout smallProfileBuilderCompleteLayout = (LinearLayout) rootView;

      // The same cast root fills both the first and last argument.
      return new ProfilePromptViewSmallCompleteOldBinding((LinearLayout) rootView,
          binding_smallBuilderCompleteImageView, smallBuilderCompleteTextView, smallBuilderNextPrompt,
          smallProfileBuilderCompleteLayout);
    }
    // id holds the last id attempted, which getResourceName turns into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
