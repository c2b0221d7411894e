/*
 * Gives typed access to the seven child views of the large incomplete profile prompt layout, so
 * callers avoid repeated id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each child by id and builds the binding only when every child is present.
 * Otherwise it throws, naming the first id it could not find. A view that is already inflated can
 * go straight to bind.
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
 * Holds one final reference per required view, so a binding keeps the exact views found when it
 * was built for its whole life.
 */
@SuppressWarnings("unused")
public final class ProfilePromptViewLargeIncompleteBinding implements ViewBinding {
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
   * Typed as CustomTextView despite its name, so callers get text view methods here and ButtonView
   * methods only through secondaryButton.
   */
  @NonNull
  public final CustomTextView primaryButton;

  @NonNull
  public final ButtonView secondaryButton;

  /**
   * Stores the views as given without lookup or checks, so views passed here directly are not
   * verified to come from one layout.
   */
  public ProfilePromptViewLargeIncompleteBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ProfilePromptViewLargeIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePromptViewLargeIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, while a non-null
    // parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.profile_prompt_view_large_incomplete, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh root confirms that the layout really holds every expected view.
    return bind(root);
  }

  /**
   * Requires a LinearLayout root containing all seven ids below; a root of another type fails the
   * cast at the constructor call with a ClassCastException.
   */
  @NonNull
  public static ProfilePromptViewLargeIncompleteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id decides the message: if
      // builder_textview and primary_button are both missing, builder_textview is named.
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

      // Reached only once all seven lookups have found their views.
      return new ProfilePromptViewLargeIncompleteBinding((LinearLayout) rootView,
          builderSecondaryTextview, builderTextview, iconImageview, iconImageviewBorder,
          imageviewLayout, primaryButton, secondaryButton);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
