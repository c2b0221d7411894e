/*
 * Gives typed access to the views of the component_table_of_content_item_old layout. These are an
 * expand icon, a fade view, a badge button, a constraint barrier, a card, a status icon and its
 * wrapper, a thumbnail with its overlay, and a title. The inflate overloads create the layout and
 * delegate to bind. bind finds all ten children by id in field order and then casts the root to
 * FrameLayout. If a child is absent, it throws a NullPointerException naming the earliest missing
 * id. rootView is the same object that getRoot returns, and it is never one of the children looked
 * up.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.media.views.ThumbnailView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentTableOfContentItemOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView expandIcon;

  @NonNull
  public final View fadeOut;

  @NonNull
  public final BadgeView previewButton;

  /**
   * A ConstraintLayout Barrier positions other views rather than drawing, yet bind still requires
   * it to be found by id.
   */
  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final ConstraintLayout selectedCard;

  @NonNull
  public final IconView statusIcon;

  @NonNull
  public final FrameLayout statusIconWrapper;

  @NonNull
  public final ThumbnailView thumbnail;

  @NonNull
  public final View thumbnailOverlay;

  @NonNull
  public final CustomTextView title;

  /**
   * Takes the eleven references without validating any of them. Calling bind is what makes sure
   * each child was really found under the root.
   */
  public ComponentTableOfContentItemOldBinding(@NonNull FrameLayout rootView,
      @NonNull IconView expandIcon, @NonNull View fadeOut, @NonNull BadgeView previewButton,
      @NonNull Barrier rightBarrier, @NonNull ConstraintLayout selectedCard,
      @NonNull IconView statusIcon, @NonNull FrameLayout statusIconWrapper,
      @NonNull ThumbnailView thumbnail, @NonNull View thumbnailOverlay,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.fadeOut = fadeOut;
    this.previewButton = previewButton;
    this.rightBarrier = rightBarrier;
    this.selectedCard = selectedCard;
    this.statusIcon = statusIcon;
    this.statusIconWrapper = statusIconWrapper;
    this.thumbnail = thumbnail;
    this.thumbnailOverlay = thumbnailOverlay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTableOfContentItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTableOfContentItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the root detached, so the parent only contributes layout params.
    // With attachToParent true, the root is added manually below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_table_of_content_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTableOfContentItemOldBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // Lookups stop at the first missing id, and only that id is reported. For example, if
    // status_icon and thumbnail are both absent, the message names status_icon.
    missingId: {
      IconView expandIcon;
      // The generic lookup casts its result to IconView on assignment. A view of another type with
      // this id throws ClassCastException rather than being treated as missing.
      expandIcon = ViewBindings.findChildViewById(rootView, R.id.expand_icon);
      if (expandIcon == null) {
        id = R.id.expand_icon;
        break missingId;
      }

      View fadeOut;
      // Typed as plain View, so any kind of view with this id is accepted.
      fadeOut = ViewBindings.findChildViewById(rootView, R.id.fade_out);
      if (fadeOut == null) {
        id = R.id.fade_out;
        break missingId;
      }

      BadgeView previewButton;
      previewButton = ViewBindings.findChildViewById(rootView, R.id.preview_button);
      if (previewButton == null) {
        id = R.id.preview_button;
        break missingId;
      }

      Barrier rightBarrier;
      // This lookup follows the same rule. A view with id right_barrier must be a Barrier, or the
      // assignment cast fails.
      rightBarrier = ViewBindings.findChildViewById(rootView, R.id.right_barrier);
      if (rightBarrier == null) {
        id = R.id.right_barrier;
        break missingId;
      }

      ConstraintLayout selectedCard;
      selectedCard = ViewBindings.findChildViewById(rootView, R.id.selected_card);
      if (selectedCard == null) {
        id = R.id.selected_card;
        break missingId;
      }

      IconView statusIcon;
      statusIcon = ViewBindings.findChildViewById(rootView, R.id.status_icon);
      if (statusIcon == null) {
        id = R.id.status_icon;
        break missingId;
      }

      FrameLayout statusIconWrapper;
      statusIconWrapper = ViewBindings.findChildViewById(rootView, R.id.status_icon_wrapper);
      if (statusIconWrapper == null) {
        id = R.id.status_icon_wrapper;
        break missingId;
      }

      ThumbnailView thumbnail;
      thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        id = R.id.thumbnail;
        break missingId;
      }

      View thumbnailOverlay;
      thumbnailOverlay = ViewBindings.findChildViewById(rootView, R.id.thumbnail_overlay);
      if (thumbnailOverlay == null) {
        id = R.id.thumbnail_overlay;
        break missingId;
      }

      CustomTextView title;
      title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. It runs only after
      // every child lookup has succeeded.
      return new ComponentTableOfContentItemOldBinding((FrameLayout) rootView, expandIcon, fadeOut,
          previewButton, rightBarrier, selectedCard, statusIcon, statusIconWrapper, thumbnail,
          thumbnailOverlay, title);
    }
    // Converts the stored numeric id into its package:type/name resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
