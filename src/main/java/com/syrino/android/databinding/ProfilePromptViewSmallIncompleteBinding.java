/*
 * Gives typed access to the small incomplete profile prompt layout: a text view, an image view and
 * the root layout. Both inflate overloads create the layout and pass its root to bind. bind finds
 * the two children by id and uses the root itself as the layout field. It throws, naming the
 * missing id, if either child is absent.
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
 * Final fields keep the views resolved at bind time for the binding's lifetime.
 */
@SuppressWarnings("unused")
public final class ProfilePromptViewSmallIncompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView miniBuilderContentTextView;

  @NonNull
  public final AppCompatImageView smallBuilderContentImageView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout smallProfileBuilderContentLayout;

  public ProfilePromptViewSmallIncompleteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView miniBuilderContentTextView,
      @NonNull AppCompatImageView smallBuilderContentImageView,
      @NonNull LinearLayout smallProfileBuilderContentLayout) {
    this.rootView = rootView;
    this.miniBuilderContentTextView = miniBuilderContentTextView;
    this.smallBuilderContentImageView = smallBuilderContentImageView;
    this.smallProfileBuilderContentLayout = smallProfileBuilderContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePromptViewSmallIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePromptViewSmallIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than the parent; attaching is left to the step below.
    View root = inflater.inflate(R.layout.profile_prompt_view_small_incomplete, parent, false);
    // A null parent with this flag true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; it is cast twice, and another type throws a
   * ClassCastException.
   */
  @NonNull
  public static ProfilePromptViewSmallIncompleteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The text view is checked before the image view, so if both are missing,
      // mini_builder_content_text_view is the one named.
      id = R.id.mini_builder_content_text_view;
      CustomTextView miniBuilderContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (miniBuilderContentTextView == null) {
        break missingId;
      }

      id = R.id.small_builder_content_image_view;
      AppCompatImageView smallBuilderContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallBuilderContentImageView == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it never causes a missing-view error.
      LinearLayout smallProfileBuilderContentLayout = (LinearLayout) rootView;

      return new ProfilePromptViewSmallIncompleteBinding((LinearLayout) rootView,
          miniBuilderContentTextView, smallBuilderContentImageView, smallProfileBuilderContentLayout);
    }
    // Expands the failing id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
