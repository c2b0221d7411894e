/*
 * Wraps R.layout.embedded_internal_link_small_view_layout_old in a ViewBinding with the root
 * ConstraintLayout and six children looked up by ID, in the same order as the small internal-link
 * binding. inflate only inflates, optionally attaches and hands the root to bind. bind either
 * returns a binding with all six children found or throws naming the first ID it could not find.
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

import com.syrino.android.R;
import com.syrino.android.features.media.views.ThumbnailView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class EmbeddedInternalLinkSmallViewLayoutOldBinding implements ViewBinding {
  @NonNull
  public final BadgeView linkBadge;

  @NonNull
  public final View linkBorderBg;

  @NonNull
  public final CustomTextView linkDescription;

  @NonNull
  public final IconView linkRemoveButton;

  @NonNull
  public final ThumbnailView linkThumbnail;

  @NonNull
  public final CustomTextView linkTitle;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigns fields without checks; bind is where each view is confirmed to exist.
   */
  public EmbeddedInternalLinkSmallViewLayoutOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView linkBadge, @NonNull View linkBorderBg,
      @NonNull CustomTextView linkDescription, @NonNull IconView linkRemoveButton,
      @NonNull ThumbnailView linkThumbnail, @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.linkBadge = linkBadge;
    this.linkBorderBg = linkBorderBg;
    this.linkDescription = linkDescription;
    this.linkRemoveButton = linkRemoveButton;
    this.linkThumbnail = linkThumbnail;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedInternalLinkSmallViewLayoutOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedInternalLinkSmallViewLayoutOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Attaching is decided by the flag
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.embedded_internal_link_small_view_layout_old, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedInternalLinkSmallViewLayoutOldBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each missing view exits this labeled block with id left at its own ID, which the throw after
    // the block reports. Lookups run top to bottom, so if link_remove_button and link_thumbnail
    // are both absent, the error names link_remove_button.
    missingId: {
      id = R.id.link_badge;
      BadgeView linkBadge = ViewBindings.findChildViewById(rootView, id);
      if (linkBadge == null) {
        break missingId;
      }

      id = R.id.link_border_bg;
      View linkBorderBg = ViewBindings.findChildViewById(rootView, id);
      if (linkBorderBg == null) {
        break missingId;
      }

      id = R.id.link_description;
      CustomTextView linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_remove_button;
      IconView linkRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (linkRemoveButton == null) {
        break missingId;
      }

      id = R.id.link_thumbnail;
      ThumbnailView linkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (linkThumbnail == null) {
        break missingId;
      }

      id = R.id.link_title;
      CustomTextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new EmbeddedInternalLinkSmallViewLayoutOldBinding((ConstraintLayout) rootView, linkBadge,
          linkBorderBg, linkDescription, linkRemoveButton, linkThumbnail, linkTitle);
    }
    // The resource name tells which layout entry is missing, where the raw id would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
