/*
 * Gives typed access to the five children of the embedded_collection_link_view_layout_old resource
 * and its ConstraintLayout root. Inflation goes through one of the inflate overloads and ends in
 * bind, which can also take a root that was inflated elsewhere. bind looks the children up one by
 * one, stops at the first missing id and reports it in an exception. It builds the binding only
 * once all five are found.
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
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.StackedAvatarView;

public final class EmbeddedCollectionLinkViewLayoutOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StackedAvatarView linkAvatars;

  /**
   * Typed as View, so any class of view under link_border_bg passes the lookup.
   */
  @NonNull
  public final View linkBorderBg;

  @NonNull
  public final ButtonView linkButton;

  @NonNull
  public final IconView linkRemoveButton;

  @NonNull
  public final CustomTextView linkTitle;

  public EmbeddedCollectionLinkViewLayoutOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackedAvatarView linkAvatars, @NonNull View linkBorderBg,
      @NonNull ButtonView linkButton, @NonNull IconView linkRemoveButton,
      @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.linkAvatars = linkAvatars;
    this.linkBorderBg = linkBorderBg;
    this.linkButton = linkButton;
    this.linkRemoveButton = linkRemoveButton;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedCollectionLinkViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller owns placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedCollectionLinkViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.embedded_collection_link_view_layout_old, parent, false);
    if (attachToParent) {
      // Callers must pass a parent when attachToParent is true; null here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedCollectionLinkViewLayoutOldBinding bind(@NonNull View rootView) {
    // Carries the id under lookup so the code after the labelled block can report which view was
    // missing.
    int id;
    missingId: {
      // Order of lookups: link_avatars, link_border_bg, link_button, link_remove_button,
      // link_title. With several missing, only the earliest in this order is reported.
      id = R.id.link_avatars;
      StackedAvatarView linkAvatars = ViewBindings.findChildViewById(rootView, id);
      if (linkAvatars == null) {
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

      id = R.id.link_remove_button;
      IconView linkRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (linkRemoveButton == null) {
        break missingId;
      }

      id = R.id.link_title;
      CustomTextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new EmbeddedCollectionLinkViewLayoutOldBinding((ConstraintLayout) rootView, linkAvatars,
          linkBorderBg, linkButton, linkRemoveButton, linkTitle);
    }
    // getResourceName yields a package:id/name string; for a missing link_title the message ends
    // in package:id/link_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
