/*
 * Holds typed references into the component_expandable_menu_item_old layout: a ConstraintLayout
 * root and seventeen children. These include a title, action views (icon, spinner, activity
 * indicator and text), hint views (icon, avatar and indicator), a pulsing coachmark, a
 * LinearLayout for child views, two spacers, three barriers and two plain views. Either inflate
 * method inflates the layout detached, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each child by id in declaration order and builds the binding only after all
 * are found, so no field of an instance is null. The first id that cannot be found stops bind with
 * an exception naming it.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IndicatorView;
import com.syrino.android.ui.views.SpinnerView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ComponentExpandableMenuItemOldBinding implements ViewBinding {
  /**
   * The view this binding was created from; getRoot returns it unchanged as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IndicatorView actionActivityIndicator;

  @NonNull
  public final CustomTextView actionActivityText;

  @NonNull
  public final IconView actionIcon;

  @NonNull
  public final SpinnerView actionSpinner;

  /**
   * Barrier is a ConstraintLayout helper that aligns itself to the views it references; it is
   * exposed like the visible children so code can reach it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Typed as LinearLayout, so callers can add or remove child views on it without casting.
   */
  @NonNull
  public final LinearLayout childrenContainer;

  /**
   * PulsatorLayout belongs to the pulsator4droid library, whose own code defines how it animates.
   */
  @NonNull
  public final PulsatorLayout coachmark;

  /**
   * fadeOut and selectionBar are declared as plain View, so any view class under those ids is
   * accepted and only an absent id makes their lookups fail.
   */
  @NonNull
  public final View fadeOut;

  @NonNull
  public final AsyncShapeableImageView hintAvatar;

  @NonNull
  public final IconView hintIcon;

  @NonNull
  public final IndicatorView hintIconIndicator;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final View selectionBar;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final Barrier titleLeftBarrier;

  @NonNull
  public final Barrier titleRightBarrier;

  /**
   * Assigns each view as passed, with no validation; calling this directly bypasses the checks in
   * bind, so the caller must supply non-null views of this layout.
   */
  public ComponentExpandableMenuItemOldBinding(@NonNull ConstraintLayout root,
      @NonNull IndicatorView actionActivityIndicator, @NonNull CustomTextView actionActivityText,
      @NonNull IconView actionIcon, @NonNull SpinnerView actionSpinner,
      @NonNull Barrier bottomBarrier, @NonNull LinearLayout childrenContainer,
      @NonNull PulsatorLayout coachmark, @NonNull View fadeOut,
      @NonNull AsyncShapeableImageView hintAvatar, @NonNull IconView hintIcon,
      @NonNull IndicatorView hintIconIndicator, @NonNull Space leftSpacer,
      @NonNull Space rightSpacer, @NonNull View selectionBar, @NonNull CustomTextView title,
      @NonNull Barrier titleLeftBarrier, @NonNull Barrier titleRightBarrier) {
    this.root = root;
    this.actionActivityIndicator = actionActivityIndicator;
    this.actionActivityText = actionActivityText;
    this.actionIcon = actionIcon;
    this.actionSpinner = actionSpinner;
    this.bottomBarrier = bottomBarrier;
    this.childrenContainer = childrenContainer;
    this.coachmark = coachmark;
    this.fadeOut = fadeOut;
    this.hintAvatar = hintAvatar;
    this.hintIcon = hintIcon;
    this.hintIconIndicator = hintIconIndicator;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
    this.selectionBar = selectionBar;
    this.title = title;
    this.titleLeftBarrier = titleLeftBarrier;
    this.titleRightBarrier = titleRightBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentExpandableMenuItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an item with no parent and no attaching; placing the root in a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentExpandableMenuItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item's own root rather than parent, which
    // is what bind expects; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.component_expandable_menu_item_old, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentExpandableMenuItemOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_activity_indicator;
      // findChildViewById looks below rootView, not at rootView itself, and casts what it finds to
      // the declared type, so a view of the wrong class under this id raises ClassCastException
      // rather than yielding null.
      IndicatorView actionActivityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (actionActivityIndicator == null) {
        break missingId;
      }

      id = R.id.action_activity_text;
      CustomTextView actionActivityText = ViewBindings.findChildViewById(rootView, id);
      if (actionActivityText == null) {
        break missingId;
      }

      id = R.id.action_icon;
      IconView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_spinner;
      SpinnerView actionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionSpinner == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.children_container;
      LinearLayout childrenContainer = ViewBindings.findChildViewById(rootView, id);
      if (childrenContainer == null) {
        break missingId;
      }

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

      id = R.id.hint_avatar;
      AsyncShapeableImageView hintAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hintAvatar == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      IconView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hint_icon_indicator;
      IndicatorView hintIconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hintIconIndicator == null) {
        break missingId;
      }

      id = R.id.left_spacer;
      Space leftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leftSpacer == null) {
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

      // Only reached once every one of the seventeen lookups has found its view; the root cast
      // expects a ConstraintLayout at the top of the layout and throws ClassCastException
      // otherwise.
      return new ComponentExpandableMenuItemOldBinding((ConstraintLayout) rootView,
          actionActivityIndicator, actionActivityText, actionIcon, actionSpinner, bottomBarrier,
          childrenContainer, coachmark, fadeOut, hintAvatar, hintIcon, hintIconIndicator, leftSpacer,
          rightSpacer, selectionBar, title, titleLeftBarrier, titleRightBarrier);
    }
    // Entered only by a break, so id names the first child that was not found; for example, a
    // missing hint_icon means hint_icon_indicator onward are never looked up and the message names
    // hint_icon, in the package:type/entry form that getResourceName produces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
