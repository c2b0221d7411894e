/*
 * Holds typed references to the fifteen children of the component_menu_item layout, whose root is
 * a ConstraintLayout. The children are a PulsatorLayout named coachmark, an avatar and an icon,
 * two indicators, two Space views, a badge, a view named rightBadgeClickGrabber, a selection bar,
 * a spinner, the title, and two Barrier views. Both inflate methods inflate the layout detached,
 * attach it to the parent only on request, and pass the result to bind. bind checks the fifteen
 * ids one by one and calls the constructor only when none is missing, so the layout must keep the
 * ids of the spacers and barriers as well as the visible views.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IndicatorView;
import com.syrino.android.ui.views.SpinnerView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ComponentMenuItemBinding implements ViewBinding {
  @NonNull
  public final PulsatorLayout coachmark;

  @NonNull
  public final View fadeOut;

  @NonNull
  public final AsyncShapeableImageView leftAvatar;

  @NonNull
  public final IconView leftIcon;

  @NonNull
  public final IndicatorView leftIndicator;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final BadgeView rightBadge;

  @NonNull
  public final View rightBadgeClickGrabber;

  @NonNull
  public final IndicatorView rightIndicator;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final View selectionBar;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final Barrier titleLeftBarrier;

  @NonNull
  public final Barrier titleRightBarrier;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public static ComponentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root, which bind expects; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.component_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout.
    return root;
  }

  /**
   * Stores each argument as given and checks nothing itself; bind is the path that ensures every
   * argument is non-null.
   */
  public ComponentMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PulsatorLayout coachmark, @NonNull View fadeOut,
      @NonNull AsyncShapeableImageView leftAvatar, @NonNull IconView leftIcon,
      @NonNull IndicatorView leftIndicator, @NonNull Space leftSpacer,
      @NonNull BadgeView rightBadge, @NonNull View rightBadgeClickGrabber,
      @NonNull IndicatorView rightIndicator, @NonNull Space rightSpacer,
      @NonNull View selectionBar, @NonNull SpinnerView spinner, @NonNull CustomTextView title,
      @NonNull Barrier titleLeftBarrier, @NonNull Barrier titleRightBarrier) {
    this.root = rootView;
    this.coachmark = coachmark;
    this.fadeOut = fadeOut;
    this.leftAvatar = leftAvatar;
    this.leftIcon = leftIcon;
    this.leftIndicator = leftIndicator;
    this.leftSpacer = leftSpacer;
    this.rightBadge = rightBadge;
    this.rightBadgeClickGrabber = rightBadgeClickGrabber;
    this.rightIndicator = rightIndicator;
    this.rightSpacer = rightSpacer;
    this.selectionBar = selectionBar;
    this.spinner = spinner;
    this.title = title;
    this.titleLeftBarrier = titleLeftBarrier;
    this.titleRightBarrier = titleRightBarrier;
  }

  @NonNull
  public static ComponentMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the id of the first missing child
    // out of the block. For a layout lacking only spinner, the eleven earlier lookups succeed, id
    // is R.id.spinner, and title and both barriers are never checked.
    missingId: {
      id = R.id.coachmark;
      // The result is assigned to the declared type, so a child with the right id but a different
      // class fails here with a ClassCastException instead of the missing-view error.
      PulsatorLayout coachmark = ViewBindings.findChildViewById(rootView, id);
      if (coachmark == null) {
        break missingId;
      }

      id = R.id.fade_out;
      View fadeOut = ViewBindings.findChildViewById(rootView, id);
      if (fadeOut == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      AsyncShapeableImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_icon;
      IconView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_indicator;
      IndicatorView leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.left_spacer;
      Space leftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = R.id.right_badge;
      BadgeView rightBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightBadge == null) {
        break missingId;
      }

      id = R.id.right_badge_click_grabber;
      View rightBadgeClickGrabber = ViewBindings.findChildViewById(rootView, id);
      if (rightBadgeClickGrabber == null) {
        break missingId;
      }

      id = R.id.right_indicator;
      IndicatorView rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = R.id.right_spacer;
      Space rightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (rightSpacer == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      View selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_left_barrier;
      Barrier titleLeftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBarrier == null) {
        break missingId;
      }

      id = R.id.title_right_barrier;
      Barrier titleRightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBarrier == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by id.
      // Swapping two arguments of the same type, such as the two Barrier or the two Space views,
      // would still compile but would bind the wrong views.
      return new ComponentMenuItemBinding((ConstraintLayout) rootView, coachmark, fadeOut,
          leftAvatar, leftIcon, leftIndicator, leftSpacer, rightBadge, rightBadgeClickGrabber,
          rightIndicator, rightSpacer, selectionBar, spinner, title, titleLeftBarrier,
          titleRightBarrier);
    }
    // Resolves the failed id to its name, for example
    // "com.syrino.android:id/right_badge_click_grabber", so the message names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
