/*
 * Wraps an inflated component_dynamic_title_header layout, rooted in an AppBarLayout, as a
 * ViewBinding with seventeen final fields; rootView and appBarLayout hold the same root object.
 * The inflate overloads build the view tree and pass it to bind. bind casts the root and then
 * looks up fifteen children by id in a fixed order, returning a binding only when all are found.
 * Any missing child stops the lookups and raises a NullPointerException naming that id, so a
 * binding in hand always has every field set.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentDynamicTitleHeaderBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AsyncShapeableImageView avatar;

  @NonNull
  public final LinearLayout avatarAndTagLayout;

  @NonNull
  public final AsyncRoundedImageView backgroundImage;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final BadgeView bottomBadge;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView expandedContext;

  @NonNull
  public final CustomTextView expandedTitle;

  @NonNull
  public final IconView leftButton;

  @NonNull
  public final IconView playButton;

  @NonNull
  public final IconView rightButton;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BadgeView topBadge;

  /**
   * Stores the references as given, with no checks. bind is what guarantees they are all non-null.
   */
  public ComponentDynamicTitleHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AsyncShapeableImageView avatar,
      @NonNull LinearLayout avatarAndTagLayout, @NonNull AsyncRoundedImageView backgroundImage,
      @NonNull RelativeLayout barLayout, @NonNull BadgeView bottomBadge,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View divider,
      @NonNull CustomTextView expandedContext, @NonNull CustomTextView expandedTitle,
      @NonNull IconView leftButton, @NonNull IconView playButton, @NonNull IconView rightButton,
      @NonNull CustomTextView title, @NonNull Toolbar toolbar, @NonNull BadgeView topBadge) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.avatarAndTagLayout = avatarAndTagLayout;
    this.backgroundImage = backgroundImage;
    this.barLayout = barLayout;
    this.bottomBadge = bottomBadge;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider = divider;
    this.expandedContext = expandedContext;
    this.expandedTitle = expandedTitle;
    this.leftButton = leftButton;
    this.playButton = playButton;
    this.rightButton = rightButton;
    this.title = title;
    this.toolbar = toolbar;
    this.topBadge = topBadge;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDynamicTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDynamicTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params and the returned View is
    // this layout's root AppBarLayout. Attaching happens below when requested, and that step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.component_dynamic_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDynamicTitleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it holding the id of
    // the first child not found. The exception after the block depends on that value.
    missingId: {
      // The app bar is the root itself, so it is cast rather than looked up, before any child
      // search. A root of another type fails here with ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.avatar;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with the right id but the wrong class throws ClassCastException instead of being
      // treated as missing; the same holds for every lookup below.
      AsyncShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarAndTagLayout;
      LinearLayout avatarAndTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarAndTagLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      AsyncRoundedImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.barLayout;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.bottomBadge;
      BadgeView bottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadge == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandedContext;
      CustomTextView expandedContext = ViewBindings.findChildViewById(rootView, id);
      if (expandedContext == null) {
        break missingId;
      }

      id = R.id.expandedTitle;
      CustomTextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.leftButton;
      IconView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      IconView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      IconView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBadge;
      BadgeView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      // All fifteen lookups succeeded to get here, so every reference passed is non-null.
      return new ComponentDynamicTitleHeaderBinding((AppBarLayout) rootView, appBarLayout, avatar,
          avatarAndTagLayout, backgroundImage, barLayout, bottomBadge, collapsingToolbarLayout,
          divider, expandedContext, expandedTitle, leftButton, playButton, rightButton, title,
          toolbar, topBadge);
    }
    // Reached only by a break. If toolbar is absent, the thirteen lookups before it succeed,
    // topBadge is never searched, and the message ends in id/toolbar. If both are absent, only
    // toolbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
