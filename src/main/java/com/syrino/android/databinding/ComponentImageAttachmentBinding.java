/*
 * Binds the component_image_attachment layout, whose root is a ConstraintLayout. inflate creates
 * it and hands the root to bind. bind takes imageAttachmentRoot from the root itself, then looks
 * up three children by ID and stops with a NullPointerException that names the first missing one.
 * A binding built this way carries the root under two fields, rootView and imageAttachmentRoot.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeView;

public final class ComponentImageAttachmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the root view by bind, so it is the same object as rootView, not a child.
   */
  @NonNull
  public final ConstraintLayout imageAttachmentRoot;

  @NonNull
  public final ShapeableImageView thumbnailView;

  @NonNull
  public final BadgeView tipRemoveCroppedImageButton;

  @NonNull
  public final BadgeView tipSwitchToBackgroundBadge;

  /**
   * Stores its arguments without checking them. Only bind verifies that the views exist.
   */
  public ComponentImageAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageAttachmentRoot, @NonNull ShapeableImageView thumbnailView,
      @NonNull BadgeView tipRemoveCroppedImageButton,
      @NonNull BadgeView tipSwitchToBackgroundBadge) {
    this.rootView = rootView;
    this.imageAttachmentRoot = imageAttachmentRoot;
    this.thumbnailView = thumbnailView;
    this.tipRemoveCroppedImageButton = tipRemoveCroppedImageButton;
    this.tipSwitchToBackgroundBadge = tipSwitchToBackgroundBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for the root. With attachment false,
    // the inflated root itself is returned.
    View root = inflater.inflate(R.layout.component_image_attachment, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageAttachmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast directly instead of looked up, because findChildViewById never matches the root. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout imageAttachmentRoot = (ConstraintLayout) rootView;

      // Each lookup assigns id first, so a miss breaks out of the labelled block with that ID
      // ready for the error message.
      id = R.id.thumbnailView;
      ShapeableImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tipRemoveCroppedImageButton;
      BadgeView tipRemoveCroppedImageButton = ViewBindings.findChildViewById(rootView, id);
      if (tipRemoveCroppedImageButton == null) {
        break missingId;
      }

      id = R.id.tipSwitchToBackgroundBadge;
      BadgeView tipSwitchToBackgroundBadge = ViewBindings.findChildViewById(rootView, id);
      if (tipSwitchToBackgroundBadge == null) {
        break missingId;
      }

      // Reached only once all three lookups return views.
      return new ComponentImageAttachmentBinding((ConstraintLayout) rootView, imageAttachmentRoot,
          thumbnailView, tipRemoveCroppedImageButton, tipSwitchToBackgroundBadge);
    }
    // id holds the first ID that failed. For example, if only tipSwitchToBackgroundBadge is
    // absent, the first two lookups succeed and the message ends in id/tipSwitchToBackgroundBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
