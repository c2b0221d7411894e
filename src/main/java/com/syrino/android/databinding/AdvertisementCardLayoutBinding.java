/*
 * Binds the advertisement_card_layout. Its FrameLayout root contains a card with a title,
 * description, image, medal image and an action button made of an icon and text. The card also has
 * a dismiss button, a downward arrow and the layouts that group these views. inflate builds the
 * tree and passes its root to bind, which resolves twelve child IDs one after another and
 * constructs the holder only when every one is found. containerLayout is not a child but the root
 * itself, so it and rootView refer to the same object. Any missing child aborts binding with an
 * exception naming its ID.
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

public final class AdvertisementCardLayoutBinding implements ViewBinding {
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
   * This field is filled from the root in bind rather than by an ID lookup, so it is identical to
   * rootView.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * The constructor only stores references and checks nothing. bind is the path that guarantees
   * each view exists, so direct callers must supply non-null views themselves.
   */
  public AdvertisementCardLayoutBinding(@NonNull FrameLayout rootView,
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
  public static AdvertisementCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.advertisement_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Lookups run in the order written. For example, if ad_image_view is absent, the eighth lookup
    // breaks with id equal to R.id.ad_image_view, so the message names it and ad_layout through
    // ad_title_text_view are never searched.
    missingId: {
      id = R.id.ad_action_button_icon;
      // findChildViewById returns null when no view below the root has the ID. The assignment
      // casts the found view to the declared type, so a view of another class throws
      // ClassCastException instead of returning null.
      IconView adActionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (adActionButtonIcon == null) {
        break missingId;
      }

      id = R.id.ad_action_button_layout;
      LinearLayout adActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (adActionButtonLayout == null) {
        break missingId;
      }

      id = R.id.ad_action_button_text_view;
      CustomTextView adActionButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (adActionButtonTextView == null) {
        break missingId;
      }

      id = R.id.ad_button_image_layout;
      FrameLayout adButtonImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adButtonImageLayout == null) {
        break missingId;
      }

      id = R.id.ad_description_text_view;
      CustomTextView adDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (adDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.ad_dismiss_prompt_button;
      ImageView adDismissPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (adDismissPromptButton == null) {
        break missingId;
      }

      id = R.id.ad_downward_arrow_view;
      ImageView adDownwardArrowView = ViewBindings.findChildViewById(rootView, id);
      if (adDownwardArrowView == null) {
        break missingId;
      }

      id = R.id.ad_image_view;
      AsyncRoundedImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_medal_image;
      AsyncShapeableImageView adMedalImage = ViewBindings.findChildViewById(rootView, id);
      if (adMedalImage == null) {
        break missingId;
      }

      id = R.id.ad_medal_layout;
      FrameLayout adMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (adMedalLayout == null) {
        break missingId;
      }

      id = R.id.ad_title_text_view;
      CustomTextView adTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextView == null) {
        break missingId;
      }

      // Instead of a lookup, the root is cast directly. This throws ClassCastException if the root
      // is not a FrameLayout, and it happens only after all twelve lookups have succeeded.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // The same root object is passed twice, once as rootView and once as containerLayout.
      return new AdvertisementCardLayoutBinding((FrameLayout) rootView, adActionButtonIcon,
          adActionButtonLayout, adActionButtonTextView, adButtonImageLayout, adDescriptionTextView,
          adDismissPromptButton, adDownwardArrowView, adImageView, adLayout, adMedalImage,
          adMedalLayout, adTitleTextView, containerLayout);
    }
    // This line is reachable only through a break, so id is always the first missing view.
    // getResourceName converts it into a package:id/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
