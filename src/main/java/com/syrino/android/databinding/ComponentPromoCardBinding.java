/*
 * Gives typed access to one inflated copy of the component_promo_card layout: the LinearLayout
 * root, ten views looked up under it, and the root stored once more as promoCardComponent.
 * Inflation in either overload ends in bind, which resolves each required id in turn and only then
 * builds the object, so a binding never exists with a view absent. Callers holding an already
 * inflated view can call bind directly.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.PriceView;

public final class ComponentPromoCardBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; promoCardComponent refers to the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AsyncShapeableImageView avatarImage;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final AsyncShapeableImageView avatarPlaceholder;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final ButtonView leftButton;

  @NonNull
  public final PriceView priceView;

  /**
   * Filled from the root itself rather than by an id lookup, so it is always the same view as
   * rootView.
   */
  @NonNull
  public final LinearLayout promoCardComponent;

  @NonNull
  public final ButtonView rightButton;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView titleText;

  public ComponentPromoCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AsyncShapeableImageView avatarImage,
      @NonNull FrameLayout avatarLayout, @NonNull AsyncShapeableImageView avatarPlaceholder,
      @NonNull BadgeView badge, @NonNull ButtonView leftButton, @NonNull PriceView priceView,
      @NonNull LinearLayout promoCardComponent, @NonNull ButtonView rightButton,
      @NonNull CustomTextView subtitleText, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.avatarPlaceholder = avatarPlaceholder;
    this.badge = badge;
    this.leftButton = leftButton;
    this.priceView = priceView;
    this.promoCardComponent = promoCardComponent;
    this.rightButton = rightButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, giving a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent, when present, only supplies layout
    // params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.component_promo_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoCardBinding bind(@NonNull View rootView) {
    // Updated right before every lookup, so on failure it holds the id of the view that could not
    // be found.
    int id;
    // Breaking from this block skips the constructor and lands on the error path; falling through
    // to the return needs all ten lookups to succeed.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AsyncShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_placeholder;
      AsyncShapeableImageView avatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (avatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.left_button;
      ButtonView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Cast of the root; a root that is not a LinearLayout throws ClassCastException here,
      // outside the missing-id handling.
      LinearLayout promoCardComponent = (LinearLayout) rootView;

      id = R.id.right_button;
      ButtonView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ComponentPromoCardBinding((LinearLayout) rootView, actionLayout, avatarImage,
          avatarLayout, avatarPlaceholder, badge, leftButton, priceView, promoCardComponent,
          rightButton, subtitleText, titleText);
    }
    // Only a break gets here. The id becomes its package:type/entry name, and because lookups stop
    // at the first gap, only the earliest missing view in the order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
