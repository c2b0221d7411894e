/*
 * Gives typed access to the views of the component_bundle_card layout. The inflate overloads build
 * the view tree and pass its root to bind, which looks up nine descendant views by id and wraps
 * them, together with the root, in one holder whose fields never change. Callers either inflate a
 * new card or call bind on a view they already have, whose root must be a LinearLayout. bind
 * checks each required view in a fixed order and stops at the first absent one, so a built
 * instance refers to a found view in every field.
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
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.PrefixedStackedAvatarView;
import com.syrino.android.ui.views.PriceView;

public final class ComponentBundleCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final PrefixedStackedAvatarView avatars;

  /**
   * Same object as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final LinearLayout componentBundleCard;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final AsyncImageView image;

  @NonNull
  public final ButtonView moreDetailsButton;

  @NonNull
  public final IconView playButton;

  @NonNull
  public final PriceView price;

  @NonNull
  public final BadgeView purchasedBadge;

  @NonNull
  public final CustomTextView salesPitch;

  @NonNull
  public final CustomTextView title;

  /**
   * Stores the views exactly as given, with no checks; only bind confirms that they were all found
   * under one root.
   */
  public ComponentBundleCardBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView actionButton, @NonNull PrefixedStackedAvatarView avatars,
      @NonNull LinearLayout componentBundleCard, @NonNull FrameLayout headerContainer,
      @NonNull AsyncImageView image, @NonNull ButtonView moreDetailsButton,
      @NonNull IconView playButton, @NonNull PriceView price, @NonNull BadgeView purchasedBadge,
      @NonNull CustomTextView salesPitch, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatars = avatars;
    this.componentBundleCard = componentBundleCard;
    this.headerContainer = headerContainer;
    this.image = image;
    this.moreDetailsButton = moreDetailsButton;
    this.playButton = playButton;
    this.price = price;
    this.purchasedBadge = purchasedBadge;
    this.salesPitch = salesPitch;
    this.title = title;
  }

  /**
   * Returns the top view of the layout, which is the same object held in componentBundleCard.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBundleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBundleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the layout root when it attaches itself. Passing parent still lets the root take layout
    // params from it.
    View root = inflater.inflate(R.layout.component_bundle_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBundleCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so on a break id names the view that was not found.
    // For example, if price is absent, the lookups from action_button through play_button succeed,
    // id holds R.id.price, and execution falls to the throw below the block.
    missingId: {
      id = R.id.action_button;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatars;
      PrefixedStackedAvatarView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      // The root itself is the card container. The cast throws ClassCastException if bind gets a
      // view that is not a LinearLayout, and it does so after action_button and avatars have
      // already been found.
      LinearLayout componentBundleCard = (LinearLayout) rootView;

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image;
      AsyncImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more_details_button;
      ButtonView moreDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      IconView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.price;
      PriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchased_badge;
      BadgeView purchasedBadge = ViewBindings.findChildViewById(rootView, id);
      if (purchasedBadge == null) {
        break missingId;
      }

      id = R.id.sales_pitch;
      CustomTextView salesPitch = ViewBindings.findChildViewById(rootView, id);
      if (salesPitch == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ComponentBundleCardBinding((LinearLayout) rootView, actionButton, avatars,
          componentBundleCard, headerContainer, image, moreDetailsButton, playButton, price,
          purchasedBadge, salesPitch, title);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // for example ending in id/price, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
