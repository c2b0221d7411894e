/*
 * Holds typed references to the views of the advertisement_card_layout_old layout, so callers
 * reach them without repeated id lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the binding only when all of them are found. The first id that is not found ends the
 * search with an exception naming that resource. Every field is final and set once in the
 * constructor, so a binding stays tied to the one tree it was built from.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class AdvertisementCardLayoutOldBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to FrameLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView adActionButtonIcon;

  @NonNull
  public final LinearLayout adActionButtonLayout;

  @NonNull
  public final CustomTextView adActionButtonTextView;

  @NonNull
  public final FrameLayout adButtonImageLayout;

  @NonNull
  public final CustomTextView adDescriptionTextView;

  @NonNull
  public final ImageView adDismissPromptButton;

  @NonNull
  public final ImageView adDownwardArrowView;

  @NonNull
  public final AsyncRoundedImageView adImageView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final AsyncShapeableImageView adMedalImage;

  @NonNull
  public final FrameLayout adMedalLayout;

  @NonNull
  public final CustomTextView adTitleTextView;

  /**
   * Always the same object as rootView, because bind takes both from the root view it was given
   * instead of looking this one up by id.
   */
  @NonNull
  public final FrameLayout containerLayout;

  public AdvertisementCardLayoutOldBinding(@NonNull FrameLayout rootView,
      @NonNull IconView adActionButtonIcon, @NonNull LinearLayout adActionButtonLayout,
      @NonNull CustomTextView adActionButtonTextView, @NonNull FrameLayout adButtonImageLayout,
      @NonNull CustomTextView adDescriptionTextView, @NonNull ImageView adDismissPromptButton,
      @NonNull ImageView adDownwardArrowView, @NonNull AsyncRoundedImageView adImageView,
      @NonNull RelativeLayout adLayout, @NonNull AsyncShapeableImageView adMedalImage,
      @NonNull FrameLayout adMedalLayout, @NonNull CustomTextView adTitleTextView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.adActionButtonIcon = adActionButtonIcon;
    this.adActionButtonLayout = adActionButtonLayout;
    this.adActionButtonTextView = adActionButtonTextView;
    this.adButtonImageLayout = adButtonImageLayout;
    this.adDescriptionTextView = adDescriptionTextView;
    this.adDismissPromptButton = adDismissPromptButton;
    this.adDownwardArrowView = adDownwardArrowView;
    this.adImageView = adImageView;
    this.adLayout = adLayout;
    this.adMedalImage = adMedalImage;
    this.adMedalLayout = adMedalLayout;
    this.adTitleTextView = adTitleTextView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementCardLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementCardLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root. That root is the view bind has to
    // search, and attaching is done separately below.
    View root = inflater.inflate(R.layout.advertisement_card_layout_old, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementCardLayoutOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it still holds the id of the view
      // that was not found.
      id = R.id.adActionButtonIcon;
      IconView adActionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (adActionButtonIcon == null) {
        break missingId;
      }

      id = R.id.adActionButtonLayout;
      LinearLayout adActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (adActionButtonLayout == null) {
        break missingId;
      }

      id = R.id.adActionButtonTextView;
      CustomTextView adActionButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (adActionButtonTextView == null) {
        break missingId;
      }

      id = R.id.adButtonImageLayout;
      FrameLayout adButtonImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adButtonImageLayout == null) {
        break missingId;
      }

      id = R.id.adDescriptionTextView;
      CustomTextView adDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (adDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.adDismissPromptButton;
      ImageView adDismissPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (adDismissPromptButton == null) {
        break missingId;
      }

      id = R.id.adDownwardArrowView;
      ImageView adDownwardArrowView = ViewBindings.findChildViewById(rootView, id);
      if (adDownwardArrowView == null) {
        break missingId;
      }

      id = R.id.adImageView;
      AsyncRoundedImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adMedalImage;
      AsyncShapeableImageView adMedalImage = ViewBindings.findChildViewById(rootView, id);
      if (adMedalImage == null) {
        break missingId;
      }

      id = R.id.adMedalLayout;
      FrameLayout adMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (adMedalLayout == null) {
        break missingId;
      }

      id = R.id.adTitleTextView;
      CustomTextView adTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextView == null) {
        break missingId;
      }

      // The root itself serves as containerLayout rather than a child found by id.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new AdvertisementCardLayoutOldBinding((FrameLayout) rootView, adActionButtonIcon,
          adActionButtonLayout, adActionButtonTextView, adButtonImageLayout,
          adDescriptionTextView, adDismissPromptButton, adDownwardArrowView, adImageView,
          adLayout, adMedalImage, adMedalLayout, adTitleTextView, containerLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing adLayout yields a message ending in :id/adLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
