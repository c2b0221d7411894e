/*
 * Gives typed access to the seven child views of the older large incomplete profile prompt layout,
 * so callers avoid repeated id lookups. Both inflate overloads create that layout and pass its
 * root to bind. bind looks up the same ids as the newer large binding and builds the binding only
 * when all of them are found. Otherwise it throws, naming the first missing id. bind also accepts
 * a view that was inflated elsewhere.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Each field is final and set once in the constructor, so the binding keeps exactly the views
 * resolved by bind.
 */
@SuppressWarnings("unused")
public final class ProfilePromptViewLargeIncompleteOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView builderSecondaryTextview;

  @NonNull
  public final CustomTextView builderTextview;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final ImageView iconImageviewBorder;

  @NonNull
  public final FrameLayout imageviewLayout;

  /**
   * Declared as CustomTextView rather than ButtonView, unlike secondaryButton, so the two buttons
   * expose different APIs.
   */
  @NonNull
  public final CustomTextView primaryButton;

  @NonNull
  public final ButtonView secondaryButton;

  /**
   * Assigns the given views without searching or checking, so it trusts the caller to pass
   * matching views of one layout.
   */
  public ProfilePromptViewLargeIncompleteOldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView builderSecondaryTextview, @NonNull CustomTextView builderTextview,
      @NonNull ImageView iconImageview, @NonNull ImageView iconImageviewBorder,
      @NonNull FrameLayout imageviewLayout, @NonNull CustomTextView primaryButton,
      @NonNull ButtonView secondaryButton) {
    this.rootView = rootView;
    this.builderSecondaryTextview = builderSecondaryTextview;
    this.builderTextview = builderTextview;
    this.iconImageview = iconImageview;
    this.iconImageviewBorder = iconImageviewBorder;
    this.imageviewLayout = imageviewLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no container layout params and stays detached.
   */
  @NonNull
  public static ProfilePromptViewLargeIncompleteOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePromptViewLargeIncompleteOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the inflated root itself instead of the parent; the parent,
    // when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.profile_prompt_view_large_incomplete_old, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so a parent is
    // required for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root passes through bind, so a layout missing any required id fails here
    // rather than later.
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout holding all seven ids; any other root type fails the
   * cast in the return with a ClassCastException.
   */
  @NonNull
  public static ProfilePromptViewLargeIncompleteOldBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks follow field order, so when several views are missing, the earliest in this
      // sequence is the one reported; with icon_imageview and secondary_button both absent,
      // icon_imageview is named.
      id = R.id.builder_secondary_textview;
      CustomTextView builderSecondaryTextview = ViewBindings.findChildViewById(rootView, id);
      if (builderSecondaryTextview == null) {
        break missingId;
      }

      id = R.id.builder_textview;
      CustomTextView builderTextview = ViewBindings.findChildViewById(rootView, id);
      if (builderTextview == null) {
        break missingId;
      }

      id = R.id.icon_imageview;
      ImageView iconImageview = ViewBindings.findChildViewById(rootView, id);
      if (iconImageview == null) {
        break missingId;
      }

      id = R.id.icon_imageview_border;
      ImageView iconImageviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (iconImageviewBorder == null) {
        break missingId;
      }

      id = R.id.imageview_layout;
      FrameLayout imageviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      CustomTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups returned null.
      return new ProfilePromptViewLargeIncompleteOldBinding((LinearLayout) rootView,
          builderSecondaryTextview, builderTextview, iconImageview, iconImageviewBorder,
          imageviewLayout, primaryButton, secondaryButton);
    }
    // Converts the failing id into its package:id/name resource name, so the message points at the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
