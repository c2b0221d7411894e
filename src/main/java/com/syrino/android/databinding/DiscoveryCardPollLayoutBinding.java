/*
 * Binds the discovery_card_poll_layout view tree to typed fields: a DiscoveryBottomView, avatar
 * and icon images, an inner RelativeLayout and two CustomTextViews under a RelativeLayout root.
 * bind resolves the six child ids one after another in a fixed order and constructs the binding
 * only once all are found. The inflate overloads funnel into bind after inflating, so a binding
 * produced by bind has every field non-null.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.carousel.views.DiscoveryBottomView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class DiscoveryCardPollLayoutBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, kept as the concrete RelativeLayout type so callers need no
   * cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DiscoveryBottomView bottomLayout;

  @NonNull
  public final AsyncShapeableImageView pollAvatarImageView;

  @NonNull
  public final ImageView pollIconImageView;

  @NonNull
  public final RelativeLayout pollLayout;

  @NonNull
  public final CustomTextView pollNameTextView;

  @NonNull
  public final CustomTextView pollTextView;

  public DiscoveryCardPollLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscoveryBottomView bottomLayout,
      @NonNull AsyncShapeableImageView pollAvatarImageView, @NonNull ImageView pollIconImageView,
      @NonNull RelativeLayout pollLayout, @NonNull CustomTextView pollNameTextView,
      @NonNull CustomTextView pollTextView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.pollAvatarImageView = pollAvatarImageView;
    this.pollIconImageView = pollIconImageView;
    this.pollLayout = pollLayout;
    this.pollNameTextView = pollNameTextView;
    this.pollTextView = pollTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardPollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardPollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the view is added
    // explicitly, which throws if parent is null.
    View root = inflater.inflate(R.layout.discovery_card_poll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardPollLayoutBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but another class raises ClassCastException instead of the missing-id error.
      DiscoveryBottomView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Example: if the avatar view is missing, bottom_layout was already found, id now holds
      // poll_avatar_image_view, and the exception message carries that resource name.
      id = R.id.poll_avatar_image_view;
      AsyncShapeableImageView pollAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (pollAvatarImageView == null) {
        break missingId;
      }

      id = R.id.poll_icon_image_view;
      ImageView pollIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (pollIconImageView == null) {
        break missingId;
      }

      id = R.id.poll_layout;
      RelativeLayout pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }

      id = R.id.poll_name_text_view;
      CustomTextView pollNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollNameTextView == null) {
        break missingId;
      }

      id = R.id.poll_text_view;
      CustomTextView pollTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollTextView == null) {
        break missingId;
      }

      return new DiscoveryCardPollLayoutBinding((RelativeLayout) rootView, bottomLayout,
          pollAvatarImageView, pollIconImageView, pollLayout, pollNameTextView, pollTextView);
    }
    // Resolves the numeric id to its package:type/name form for the message; this runs only after
    // a break, so id is the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
