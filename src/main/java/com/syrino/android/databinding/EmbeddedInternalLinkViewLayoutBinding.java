/*
 * Wraps the internal-link card layout in a ViewBinding that holds the root, linkCard (the same
 * root), and seven children found by ID. Both inflate overloads inflate
 * R.layout.embedded_internal_link_view_layout, attach only when asked, and pass the root to bind.
 * bind looks up the seven IDs in order and stops at the first that is absent, throwing with that
 * ID's resource name. A returned binding therefore never has a null field.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class EmbeddedInternalLinkViewLayoutBinding implements ViewBinding {
  @NonNull
  public final BadgeView linkBadge;

  @NonNull
  public final View linkBorderBg;

  /**
   * The root itself, shared with rootView, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout linkCard;

  @NonNull
  public final LinearLayout linkContent;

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
   * Stores the views unchecked; bind does the presence checks before calling this.
   */
  public EmbeddedInternalLinkViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView linkBadge, @NonNull View linkBorderBg,
      @NonNull ConstraintLayout linkCard, @NonNull LinearLayout linkContent,
      @NonNull CustomTextView linkDescription, @NonNull IconView linkRemoveButton,
      @NonNull ThumbnailView linkThumbnail, @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.linkBadge = linkBadge;
    this.linkBorderBg = linkBorderBg;
    this.linkCard = linkCard;
    this.linkContent = linkContent;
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
  public static EmbeddedInternalLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedInternalLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through addView below, while parent can still
    // inform layout params. bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.embedded_internal_link_view_layout, parent, false);
    // A true flag with a null parent fails here, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedInternalLinkViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, carrying the ID set just
    // before it. For example, if link_content is missing, link_description and the later IDs are
    // never searched and the error names link_content.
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

      // linkCard needs no lookup. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout, before link_content is checked.
      ConstraintLayout linkCard = (ConstraintLayout) rootView;

      id = R.id.link_content;
      LinearLayout linkContent = ViewBindings.findChildViewById(rootView, id);
      if (linkContent == null) {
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

      // Runs only after all seven children were found.
      return new EmbeddedInternalLinkViewLayoutBinding((ConstraintLayout) rootView, linkBadge,
          linkBorderBg, linkCard, linkContent, linkDescription, linkRemoveButton, linkThumbnail,
          linkTitle);
    }
    // Maps the numeric id to its resource name so the exception message identifies the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
