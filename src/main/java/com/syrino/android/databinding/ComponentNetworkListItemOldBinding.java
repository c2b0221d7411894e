/*
 * Gives typed access to the views of the component_network_list_item_old layout: a RelativeLayout
 * root holding an action icon inside its own frame, an image container, a network icon and a text
 * view. Both inflate overloads end in bind. bind resolves the five children in a fixed order and
 * either returns an instance with every field set or throws, naming the first id it could not
 * find. An instance keeps no state beyond these final view references.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentNetworkListItemOldBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AsyncShapeableImageView networkIcon;

  @NonNull
  public final CustomTextView networkTextview;

  public ComponentNetworkListItemOldBinding(RelativeLayout rootLayout,
      ImageView actionIcon, FrameLayout actionLayout,
      FrameLayout imageContainer, AsyncShapeableImageView networkIcon,
      CustomTextView networkTextview) {
    this.rootLayout = rootLayout;
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.imageContainer = imageContainer;
    this.networkIcon = networkIcon;
    this.networkTextview = networkTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentNetworkListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's
    // layout_width and layout_height from XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNetworkListItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_network_list_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNetworkListItemOldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failing one can be reported below.
    int id;
    // A missing view breaks out of this labeled block to the error path after it. The return
    // inside runs only when all five lookups succeed, and checking stops at the first absent id in
    // this order.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_layout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.network_icon;
      AsyncShapeableImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.network_textview;
      CustomTextView networkTextview = ViewBindings.findChildViewById(rootView, id);
      if (networkTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ComponentNetworkListItemOldBinding((RelativeLayout) rootView, actionIcon,
          actionLayout, imageContainer, networkIcon, networkTextview);
    }
    // The resource name is resolved only on failure, so a successful bind never calls
    // getResourceName. If action_icon is absent, the message ends with id/action_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
