/*
 * Gives typed access to the small complete profile prompt layout, including a nested binding for
 * its included loading button. Both inflate overloads create the layout and hand its root to bind.
 * bind resolves each child by id and wraps the loading button view in its own binding before the
 * remaining lookups. If a required view is absent, bind throws, naming the first missing id. The
 * root view is exposed twice, once as rootView and once as smallProfileBuilderCompleteLayout.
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
 * Fields are final, so a binding keeps the views resolved when it was created.
 */
@SuppressWarnings("unused")
public final class ProfilePromptViewSmallCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view; its own fields reach the children of the included
   * layout.
   */
  @NonNull
  public final LoadingButtonLayoutBinding smallBuilderCompleteImageView;

  @NonNull
  public final CustomTextView smallBuilderCompleteTextView;

  @NonNull
  public final AppCompatImageView smallBuilderNextPrompt;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout smallProfileBuilderCompleteLayout;

  public ProfilePromptViewSmallCompleteBinding(@NonNull LinearLayout rootView,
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
  public static ProfilePromptViewSmallCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePromptViewSmallCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root instead of the parent; attaching, when asked, is
    // done next.
    View root = inflater.inflate(R.layout.profile_prompt_view_small_complete, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast twice below and any other type throws a
   * ClassCastException.
   */
  @NonNull
  public static ProfilePromptViewSmallCompleteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The included view is found first and bound at once, so a failure inside
      // LoadingButtonLayoutBinding.bind surfaces before the text and image lookups run.
      id = R.id.small_builder_complete_image_view;
      View smallBuilderCompleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallBuilderCompleteImageView == null) {
        break missingId;
      }
      // Hands the found view to the nested binding, which does its own child lookups on it.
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

      // No id lookup is needed, because this field is the root itself.
      LinearLayout smallProfileBuilderCompleteLayout = (LinearLayout) rootView;

      // The root cast appears as both the first and last argument, giving two fields that hold one
      // view.
      return new ProfilePromptViewSmallCompleteBinding((LinearLayout) rootView,
          binding_smallBuilderCompleteImageView, smallBuilderCompleteTextView, smallBuilderNextPrompt,
          smallProfileBuilderCompleteLayout);
    }
    // id still holds the failing lookup, which getResourceName expands to its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
