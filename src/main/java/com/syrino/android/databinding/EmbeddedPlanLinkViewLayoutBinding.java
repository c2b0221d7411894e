/*
 * Gives typed access to the views of the embedded_plan_link_view_layout layout, including its
 * button and content container, through final fields. inflate builds the layout and passes the new
 * root to bind; bind may also be called directly on a root inflated elsewhere. bind looks up every
 * required child in a fixed order. It either builds the binding or, at the first absent id, breaks
 * out and throws with that id's resource name.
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
import com.syrino.android.ui.views.StackedAvatarView;

public final class EmbeddedPlanLinkViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StackedAvatarView linkAvatars;

  @NonNull
  public final View linkBorderBg;

  @NonNull
  public final ButtonView linkButton;

  @NonNull
  public final LinearLayout linkContent;

  @NonNull
  public final CustomTextView linkPrice;

  @NonNull
  public final IconView linkRemoveButton;

  @NonNull
  public final ThumbnailView linkThumbnail;

  @NonNull
  public final CustomTextView linkTitle;

  /**
   * Only stores the given references; no null check happens here, so a binding that is known to be
   * complete comes from bind.
   */
  public EmbeddedPlanLinkViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackedAvatarView linkAvatars, @NonNull View linkBorderBg,
      @NonNull ButtonView linkButton, @NonNull LinearLayout linkContent,
      @NonNull CustomTextView linkPrice, @NonNull IconView linkRemoveButton,
      @NonNull ThumbnailView linkThumbnail, @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.linkAvatars = linkAvatars;
    this.linkBorderBg = linkBorderBg;
    this.linkButton = linkButton;
    this.linkContent = linkContent;
    this.linkPrice = linkPrice;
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
  public static EmbeddedPlanLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params from the root's layout_
    // attributes; the caller must provide params when attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedPlanLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false, so the view is added only by
    // the explicit addView below. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.embedded_plan_link_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedPlanLinkViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block know which view was missing.
    // With eight lookups in this order, a layout lacking only link_content breaks on the fourth
    // step with id equal to R.id.link_content.
    missingId: {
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
      // A view found under this id but of another class fails with ClassCastException when it is
      // assigned, not with the missing-view message.
      ButtonView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.link_content;
      LinearLayout linkContent = ViewBindings.findChildViewById(rootView, id);
      if (linkContent == null) {
        break missingId;
      }

      id = R.id.link_price;
      CustomTextView linkPrice = ViewBindings.findChildViewById(rootView, id);
      if (linkPrice == null) {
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

      // The root is cast, not looked up, so a root of another class throws ClassCastException even
      // though all eight children were found.
      return new EmbeddedPlanLinkViewLayoutBinding((ConstraintLayout) rootView, linkAvatars,
          linkBorderBg, linkButton, linkContent, linkPrice, linkRemoveButton, linkThumbnail,
          linkTitle);
    }
    // Missing views are reported as NullPointerException with the resource name, for example
    // "com.syrino.android:id/link_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
