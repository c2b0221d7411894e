/*
 * Maps the children of the embedded_event_link_view_layout resource onto typed final fields,
 * including a ButtonView and a LinearLayout. Both inflate methods inflate the layout without
 * attaching it through the inflater and pass its root to bind. Bind looks up eight required
 * children in a fixed order and casts the root to ConstraintLayout. Only when every lookup
 * succeeds does it call the constructor. Otherwise it throws a NullPointerException naming the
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
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class EmbeddedEventLinkViewLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, stored after the cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView linkBadge;

  @NonNull
  public final View linkBorderBg;

  @NonNull
  public final ButtonView linkButton;

  @NonNull
  public final LinearLayout linkContent;

  @NonNull
  public final CustomTextView linkDate;

  @NonNull
  public final IconView linkRemoveButton;

  @NonNull
  public final ThumbnailView linkThumbnail;

  @NonNull
  public final CustomTextView linkTitle;

  /**
   * Assigns the nine views exactly as passed, with no lookup or validation. bind is the path that
   * guarantees they came from this layout.
   */
  public EmbeddedEventLinkViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView linkBadge, @NonNull View linkBorderBg, @NonNull ButtonView linkButton,
      @NonNull LinearLayout linkContent, @NonNull CustomTextView linkDate,
      @NonNull IconView linkRemoveButton, @NonNull ThumbnailView linkThumbnail,
      @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.linkBadge = linkBadge;
    this.linkBorderBg = linkBorderBg;
    this.linkButton = linkButton;
    this.linkContent = linkContent;
    this.linkDate = linkDate;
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
  public static EmbeddedEventLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root whose layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedEventLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is always told not to attach, root is the layout's own top view. A true
    // attachToParent then attaches it here and requires a non-null parent.
    View root = inflater.inflate(R.layout.embedded_event_link_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedEventLinkViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips straight to the exception with id naming the failed lookup. If
    // link_content is absent, link_badge, link_border_bg and link_button are found first and id
    // ends as R.id.link_content.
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

      id = R.id.link_button;
      // The generic lookup takes the variable's type, so a link_button view that is not a
      // ButtonView throws ClassCastException here instead of being reported as missing.
      ButtonView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.link_content;
      LinearLayout linkContent = ViewBindings.findChildViewById(rootView, id);
      if (linkContent == null) {
        break missingId;
      }

      id = R.id.link_date;
      CustomTextView linkDate = ViewBindings.findChildViewById(rootView, id);
      if (linkDate == null) {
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

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new EmbeddedEventLinkViewLayoutBinding((ConstraintLayout) rootView, linkBadge,
          linkBorderBg, linkButton, linkContent, linkDate, linkRemoveButton, linkThumbnail,
          linkTitle);
    }
    // getResourceName returns package:id/entry, so in the example above the message ends with
    // id/link_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
