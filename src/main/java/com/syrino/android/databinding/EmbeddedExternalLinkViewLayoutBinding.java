/*
 * Wraps the external-link card layout in a ViewBinding that holds its root and nine views as
 * public final fields; one of them, linkCard, is the root itself. Both inflate overloads inflate
 * R.layout.embedded_external_link_view_layout, attach it to a parent only on request, and pass the
 * root to bind. bind is the only place views are looked up. It resolves eight child IDs in a fixed
 * order and throws at the first one that is absent, so any binding it returns has every field set.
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
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IconWithTextView;

public final class EmbeddedExternalLinkViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final View linkBorderBg;

  /**
   * Same object as rootView. bind takes it from the root rather than looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout linkCard;

  @NonNull
  public final LinearLayout linkContent;

  @NonNull
  public final CustomTextView linkDescription;

  @NonNull
  public final IconWithTextView linkFavicon;

  @NonNull
  public final IconView linkRemoveButton;

  @NonNull
  public final ThumbnailView linkThumbnail;

  @NonNull
  public final CustomTextView linkTitle;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the views as given. Only bind checks that each one was found, so a direct caller must
   * pass real views itself.
   */
  public EmbeddedExternalLinkViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView actionButton, @NonNull View linkBorderBg,
      @NonNull ConstraintLayout linkCard, @NonNull LinearLayout linkContent,
      @NonNull CustomTextView linkDescription, @NonNull IconWithTextView linkFavicon,
      @NonNull IconView linkRemoveButton, @NonNull ThumbnailView linkThumbnail,
      @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.linkBorderBg = linkBorderBg;
    this.linkCard = linkCard;
    this.linkContent = linkContent;
    this.linkDescription = linkDescription;
    this.linkFavicon = linkFavicon;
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
  public static EmbeddedExternalLinkViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedExternalLinkViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent available to the inflater for
    // layout params while attaching only on request. bind receives the inflated root, never
    // parent.
    View root = inflater.inflate(R.layout.embedded_external_link_view_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedExternalLinkViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // with id still naming that view. For example, if link_description and link_title are both
    // absent, the error names link_description because it is checked first.
    missingId: {
      id = R.id.action_button;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.link_border_bg;
      View linkBorderBg = ViewBindings.findChildViewById(rootView, id);
      if (linkBorderBg == null) {
        break missingId;
      }

      // The root doubles as linkCard. This cast, like the one in the return, throws
      // ClassCastException when the layout's root is not a ConstraintLayout.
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

      id = R.id.link_favicon;
      IconWithTextView linkFavicon = ViewBindings.findChildViewById(rootView, id);
      if (linkFavicon == null) {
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

      return new EmbeddedExternalLinkViewLayoutBinding((ConstraintLayout) rootView, actionButton,
          linkBorderBg, linkCard, linkContent, linkDescription, linkFavicon, linkRemoveButton,
          linkThumbnail, linkTitle);
    }
    // Turns the numeric id into a readable resource name such as one ending in id/link_title, so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
