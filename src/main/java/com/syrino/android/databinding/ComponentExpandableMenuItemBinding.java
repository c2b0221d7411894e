/*
 * Gives typed access to the component_expandable_menu_item layout: a ConstraintLayout root plus
 * seventeen child views. These cover a title, an action area with icon, spinner, activity
 * indicator and text, a hint area with icon, avatar and indicator, a coachmark, a children
 * container, spacers and barriers. The inflate overloads inflate that layout and funnel into bind,
 * which resolves every child by id and only then builds the binding, so every field is non-null
 * once an instance exists. A missing child aborts bind with an exception that names the first id
 * that was not found.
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

public final class ComponentExpandableMenuItemBinding implements ViewBinding {
  /**
   * The same view the binding was inflated or bound from; getRoot hands it back as a
   * ConstraintLayout.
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
   * Barrier is a ConstraintLayout helper that positions itself against the views it references; it
   * is bound here like any other child, so code can reach it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Typed as LinearLayout, so callers can add child views to it without a cast.
   */
  @NonNull
  public final LinearLayout childrenContainer;

  /**
   * PulsatorLayout comes from the pulsator4droid library, so its behaviour is defined there rather
   * than in this app.
   */
  @NonNull
  public final PulsatorLayout coachmark;

  /**
   * fadeOut and selectionBar are typed as plain View, so bind accepts any view class under those
   * ids; only a missing id can make their lookups fail.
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
   * Stores each view as given, with no checks; code that calls this directly instead of bind is
   * responsible for passing non-null views from this layout.
   */
  public ComponentExpandableMenuItemBinding(@NonNull ConstraintLayout root,
      @NonNull IndicatorView actionActivityIndicator, @NonNull CustomTextView actionActivityText,
      @NonNull IconView actionIcon, @NonNull SpinnerView actionSpinner,
      @NonNull Barrier bottomBarrier, @NonNull LinearLayout childrenContainer,
      @NonNull PulsatorLayout coachmark, @NonNull View fadeOut,
      @NonNull AsyncShapeableImageView hintAvatar, @NonNull IconView hintIcon,
      @NonNull IndicatorView hintIconIndicator, @NonNull Space leftSpacer, @NonNull Space rightSpacer,
      @NonNull View selectionBar, @NonNull CustomTextView title, @NonNull Barrier titleLeftBarrier,
      @NonNull Barrier titleRightBarrier) {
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
  public static ComponentExpandableMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached item: there is no parent and no attaching, so the caller decides where the
    // root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentExpandableMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's root rather than the parent, which
    // is the view bind needs; parent is only consulted for layout params.
    View root = inflater.inflate(R.layout.component_expandable_menu_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentExpandableMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_activity_indicator;
      // findChildViewById searches below rootView, not rootView itself, and casts the match to the
      // declared type, so an id bound to a different view class throws ClassCastException instead
      // of producing null.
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

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout's top
      // element is a ConstraintLayout and fails with ClassCastException otherwise.
      return new ComponentExpandableMenuItemBinding((ConstraintLayout) rootView,
          actionActivityIndicator, actionActivityText, actionIcon, actionSpinner, bottomBarrier,
          childrenContainer, coachmark, fadeOut, hintAvatar, hintIcon, hintIconIndicator, leftSpacer,
          rightSpacer, selectionBar, title, titleLeftBarrier, titleRightBarrier);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, if coachmark is absent, fade_out through title_right_barrier are never searched and
    // the message names coachmark, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
