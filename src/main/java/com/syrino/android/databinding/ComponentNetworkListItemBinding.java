/*
 * Binds the network list-item layout's root RelativeLayout and five children to typed fields. The
 * children are an action icon inside its frame, an image container, the network icon and a text
 * view. inflate builds the tree from the layout resource and calls bind. bind finds each child by
 * ID and calls the constructor, or throws an exception naming the first ID it could not find.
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

public final class ComponentNetworkListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * actionIcon and actionLayout are looked up independently by their own IDs. A caller can change
   * the icon without touching the frame that holds it, or the reverse.
   */
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * An AsyncShapeableImageView rather than a plain ImageView, found under the ID networkIcon and
   * kept separately from imageContainer.
   */
  @NonNull
  public final AsyncShapeableImageView networkIcon;

  @NonNull
  public final CustomTextView networkTextview;

  public ComponentNetworkListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionIcon, @NonNull FrameLayout actionLayout,
      @NonNull FrameLayout imageContainer, @NonNull AsyncShapeableImageView networkIcon,
      @NonNull CustomTextView networkTextview) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.imageContainer = imageContainer;
    this.networkIcon = networkIcon;
    this.networkTextview = networkTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNetworkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the parent shape the root's layout params but leaves attaching to the explicit addView
   * step. For that step, a non-null parent is required whenever attachToParent is true.
   */
  @NonNull
  public static ComponentNetworkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_network_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so the exception below reports the exact child that failed. If
   * actionIcon and actionLayout are found but imageContainer is not, for instance, id is
   * R.id.imageContainer when the block exits.
   */
  @NonNull
  public static ComponentNetworkListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.networkIcon;
      AsyncShapeableImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.networkTextview;
      CustomTextView networkTextview = ViewBindings.findChildViewById(rootView, id);
      if (networkTextview == null) {
        break missingId;
      }

      // Only reached once all five children are found. Casting the root throws ClassCastException
      // if it is not a RelativeLayout.
      return new ComponentNetworkListItemBinding((RelativeLayout) rootView, actionIcon,
          actionLayout, imageContainer, networkIcon, networkTextview);
    }
    // Converts the failing integer ID into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
