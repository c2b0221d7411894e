/*
 * Binds the views of the poll-link layout to typed, final fields. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind may also be called on a root inflated elsewhere.
 * bind finds the six children by id in a fixed order and constructs the holder only after all are
 * found; otherwise it throws.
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

public final class EmbeddedPollLinkViewLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the given root to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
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
   * Performs no checks, so a holder built here directly carries whatever views the caller passes.
   */
  public EmbeddedPollLinkViewLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static EmbeddedPollLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedPollLinkViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the add is done explicitly below, while parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.embedded_poll_link_view_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedPollLinkViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the first five views exist but link_remove_button does not, the block exits with
    // id set to R.id.link_remove_button and that view is the one reported.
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

      return new EmbeddedPollLinkViewLayoutBinding((ConstraintLayout) rootView, linkBackground,
          linkBadge, linkBorderBg, linkButton, linkQuestion, linkRemoveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child aborts with NullPointerException rather than yielding a holder with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
