/*
 * Gives typed access to the views of the embedded_plan_link_small_view_layout layout through final
 * fields, so callers skip their own lookups. inflate builds the layout and passes its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks the required
 * children in a fixed order and either returns a complete binding or throws for the first one it
 * could not find.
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
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.StackedAvatarView;

public final class EmbeddedPlanLinkSmallViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StackedAvatarView linkAvatars;

  @NonNull
  public final View linkBorderBg;

  @NonNull
  public final CustomTextView linkPrice;

  @NonNull
  public final IconView linkRemoveButton;

  @NonNull
  public final ThumbnailView linkThumbnail;

  @NonNull
  public final CustomTextView linkTitle;

  /**
   * Keeps the given references as they are; nothing here checks for null, so a complete binding
   * comes from bind.
   */
  public EmbeddedPlanLinkSmallViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackedAvatarView linkAvatars, @NonNull View linkBorderBg,
      @NonNull CustomTextView linkPrice, @NonNull IconView linkRemoveButton,
      @NonNull ThumbnailView linkThumbnail, @NonNull CustomTextView linkTitle) {
    this.rootView = rootView;
    this.linkAvatars = linkAvatars;
    this.linkBorderBg = linkBorderBg;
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
  public static EmbeddedPlanLinkSmallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no layout params, so the caller must
    // give the view params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedPlanLinkSmallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the view is added in a separate step,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.embedded_plan_link_small_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedPlanLinkSmallViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported. If both link_price and link_title
    // are absent, the block breaks at link_price with id set to R.id.link_price, and link_title is
    // never checked.
    missingId: {
      id = R.id.link_avatars;
      // findChildViewById is generic, so a view of another class under this id would fail with
      // ClassCastException on assignment rather than being reported as missing.
      StackedAvatarView linkAvatars = ViewBindings.findChildViewById(rootView, id);
      if (linkAvatars == null) {
        break missingId;
      }

      id = R.id.link_border_bg;
      View linkBorderBg = ViewBindings.findChildViewById(rootView, id);
      if (linkBorderBg == null) {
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

      // Casting the root means a root of any other class throws ClassCastException, even after
      // every child lookup has succeeded.
      return new EmbeddedPlanLinkSmallViewLayoutBinding((ConstraintLayout) rootView, linkAvatars,
          linkBorderBg, linkPrice, linkRemoveButton, linkThumbnail, linkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
