/*
 * Gives typed access to the views of the embedded_internal_link_view_layout_old layout through
 * final fields that are set once, at construction. Callers either inflate the layout with inflate,
 * which passes the new root to bind, or call bind on a root they already hold. bind looks up each
 * required child by id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find.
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

public final class EmbeddedInternalLinkViewLayoutOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView linkBadge;

  @NonNull
  public final View linkBorderBg;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up an id.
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

  public EmbeddedInternalLinkViewLayoutOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView linkBadge, @NonNull View linkBorderBg, @NonNull ConstraintLayout linkCard,
      @NonNull LinearLayout linkContent, @NonNull CustomTextView linkDescription,
      @NonNull IconView linkRemoveButton, @NonNull ThumbnailView linkThumbnail,
      @NonNull CustomTextView linkTitle) {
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
  public static EmbeddedInternalLinkViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and whoever adds the view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedInternalLinkViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params from it but is
    // not added yet; adding happens below only when asked. A true attachToParent needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.embedded_internal_link_view_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedInternalLinkViewLayoutOldBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still names the
    // view that was missing. For example, a layout without link_content breaks with id equal to
    // R.id.link_content, the later lookups never run, and the message names that id.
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view message.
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

      return new EmbeddedInternalLinkViewLayoutOldBinding((ConstraintLayout) rootView, linkBadge,
          linkBorderBg, linkCard, linkContent, linkDescription, linkRemoveButton, linkThumbnail,
          linkTitle);
    }
    // Turns the int id into a readable name such as "com.syrino.android:id/link_title" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
