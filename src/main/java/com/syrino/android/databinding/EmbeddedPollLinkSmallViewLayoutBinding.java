/*
 * Gives typed access to the views of the embedded_poll_link_small_view_layout layout, including a
 * ThumbnailView used as the background and a question text, through final fields. inflate builds
 * the layout and passes its root to bind, or callers call bind on a root they already hold. bind
 * resolves the required children in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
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
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class EmbeddedPollLinkSmallViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThumbnailView linkBackground;

  @NonNull
  public final BadgeView linkBadge;

  @NonNull
  public final View linkBorderBg;

  @NonNull
  public final ButtonView linkButton;

  @NonNull
  public final CustomTextView linkQuestion;

  @NonNull
  public final IconView linkRemoveButton;

  /**
   * Keeps the references exactly as passed, without null checks, so callers should create
   * instances through bind.
   */
  public EmbeddedPollLinkSmallViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThumbnailView linkBackground, @NonNull BadgeView linkBadge,
      @NonNull View linkBorderBg, @NonNull ButtonView linkButton,
      @NonNull CustomTextView linkQuestion, @NonNull IconView linkRemoveButton) {
    this.rootView = rootView;
    this.linkBackground = linkBackground;
    this.linkBadge = linkBadge;
    this.linkBorderBg = linkBorderBg;
    this.linkButton = linkButton;
    this.linkQuestion = linkQuestion;
    this.linkRemoveButton = linkRemoveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedPollLinkSmallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params; the caller
    // supplies params when attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedPollLinkSmallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; the explicit addView runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.embedded_poll_link_small_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedPollLinkSmallViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the missing id out of the block. If
    // link_question is absent, the background, badge, border and button are found, the fifth step
    // breaks with id set to R.id.link_question, and the remove button is never looked up.
    missingId: {
      id = R.id.link_background;
      ThumbnailView linkBackground = ViewBindings.findChildViewById(rootView, id);
      if (linkBackground == null) {
        break missingId;
      }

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
      ButtonView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.link_question;
      CustomTextView linkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linkQuestion == null) {
        break missingId;
      }

      id = R.id.link_remove_button;
      IconView linkRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (linkRemoveButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here after
      // all six lookups have succeeded.
      return new EmbeddedPollLinkSmallViewLayoutBinding((ConstraintLayout) rootView, linkBackground,
          linkBadge, linkBorderBg, linkButton, linkQuestion, linkRemoveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/name form, so the message reads as a
    // layout id rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
