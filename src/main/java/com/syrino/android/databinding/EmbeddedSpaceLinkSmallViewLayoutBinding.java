/*
 * Binds the views of the small space-link layout to typed, final fields. The inflate overloads
 * inflate the layout and forward its root to bind, which can also take a root inflated elsewhere.
 * bind resolves the five children by id in order and builds the holder only when all are present.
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
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class EmbeddedSpaceLinkSmallViewLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView linkAvatar;

  @NonNull
  public final View linkBorderBg;

  @NonNull
  public final IconView linkRemoveButton;

  @NonNull
  public final ThumbnailView linkThumbnail;

  @NonNull
  public final CustomTextView linkTitle;

  /**
   * Assigns without checks; bind is the path that ensures each view is non-null.
   */
  public EmbeddedSpaceLinkSmallViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView linkAvatar, @NonNull View linkBorderBg,
      @NonNull IconView linkRemoveButton, @NonNull ThumbnailView linkThumbnail,
      @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.linkAvatar = linkAvatar;
    this.linkBorderBg = linkBorderBg;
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
  public static EmbeddedSpaceLinkSmallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedSpaceLinkSmallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params while the explicit addView below decides
    // about attaching.
    View root = inflater.inflate(R.layout.embedded_space_link_small_view_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Lookup failures in bind surface after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static EmbeddedSpaceLinkSmallViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, a root holding link_avatar but lacking link_border_bg exits here with id equal
    // to R.id.link_border_bg, and the later three lookups never run.
    missingId: {
      id = R.id.link_avatar;
      AvatarView linkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linkAvatar == null) {
        break missingId;
      }

      id = R.id.link_border_bg;
      View linkBorderBg = ViewBindings.findChildViewById(rootView, id);
      if (linkBorderBg == null) {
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

      return new EmbeddedSpaceLinkSmallViewLayoutBinding((ConstraintLayout) rootView, linkAvatar,
          linkBorderBg, linkRemoveButton, linkThumbnail, linkTitle);
    }
    // The leftover id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
