/*
 * Gives callers typed access to the menu-item layout's root ConstraintLayout and fifteen of its
 * child views, so they need no repeated ID lookups. The inflate overloads build the view tree from
 * the layout resource and hand the root to bind. bind can also be used alone on a root inflated
 * somewhere else. bind finds every child by ID and passes them all to the constructor, so a
 * binding exists only with every field filled. If any expected child is absent, bind throws
 * instead of returning a partial result.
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

public final class ComponentMenuItemOldBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to ConstraintLayout. getRoot returns this same reference,
   * and every other field is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * The two Barrier fields are ConstraintLayout helper objects that place other views rather than
   * show content. They are still looked up like any other child, so a layout without them fails in
   * bind.
   */
  @NonNull
  public final Barrier titleLeftBarrier;

  @NonNull
  public final Barrier titleRightBarrier;

  /**
   * Stores each reference as given, with no checks. The non-null promise on the fields holds
   * because bind only calls this after every lookup succeeded.
   */
  public ComponentMenuItemOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull PulsatorLayout coachmark, @NonNull View fadeOut,
      @NonNull AsyncShapeableImageView leftAvatar, @NonNull IconView leftIcon,
      @NonNull IndicatorView leftIndicator, @NonNull Space leftSpacer,
      @NonNull BadgeView rightBadge, @NonNull View rightBadgeClickGrabber,
      @NonNull IndicatorView rightIndicator, @NonNull Space rightSpacer,
      @NonNull View selectionBar, @NonNull SpinnerView spinner, @NonNull CustomTextView title,
      @NonNull Barrier titleLeftBarrier, @NonNull Barrier titleRightBarrier) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to turn the root's layout_ attributes
   * into layout params. The result is also not attached anywhere.
   */
  @NonNull
  public static ComponentMenuItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params. Attaching is
   * done by hand afterwards with addView, and bind then runs on the detached-or-attached root
   * either way. When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ComponentMenuItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_menu_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The local id is updated before each lookup, so after a break it still holds the ID that
   * failed. For example, if the first twelve children are found but the title is not, id equals
   * R.id.title when the block ends.
   */
  @NonNull
  public static ComponentMenuItemOldBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.coachmark;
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

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ComponentMenuItemOldBinding((ConstraintLayout) rootView, coachmark, fadeOut,
          leftAvatar, leftIcon, leftIndicator, leftSpacer, rightBadge, rightBadgeClickGrabber,
          rightIndicator, rightSpacer, selectionBar, spinner, title, titleLeftBarrier,
          titleRightBarrier);
    }
    // getResourceName returns the full name in package:type/entry form. In the title example, the
    // exception message ends with ":id/title", which tells a maintainer which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
