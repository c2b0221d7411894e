/*
 * Binds the component_event_list_card_old layout, a ConstraintLayout with eleven child views, into
 * typed final fields: text views, icons, an image, an async rounded image, two badges and a Space.
 * Both inflate methods inflate that layout without attaching it, add it to the parent only on
 * request, and then hand the root to bind. bind looks up each child by id in a fixed order, and it
 * either returns a fully populated binding or throws naming the first missing id, so no field is
 * ever null. getRoot returns the same ConstraintLayout that was inflated or bound.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentEvmeRenOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space contentLeftBarrier;

  @NonNull
  public final CustomTextView dateTextview;

  @NonNull
  public final IconView eventTypeIcon;

  @NonNull
  public final CustomTextView eventTypeText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AsyncRoundedImageView imageView;

  @NonNull
  public final IconView moreMenuIcon;

  @NonNull
  public final IconView repeatingEventIcon;

  @NonNull
  public final BadgeView spaceBadge;

  @NonNull
  public final BadgeView statusBadge;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * Stores each view as given, with no checks; code that calls this directly instead of bind must
   * itself pass non-null views from this layout.
   */
  public ComponentEvmeRenOldBinding(@NonNull ConstraintLayout root,
      @NonNull Space contentLeftBarrier, @NonNull CustomTextView dateTextview,
      @NonNull IconView eventTypeIcon, @NonNull CustomTextView eventTypeText,
      @NonNull ImageView imageIcon, @NonNull AsyncRoundedImageView imageView,
      @NonNull IconView moreMenuIcon, @NonNull IconView repeatingEventIcon,
      @NonNull BadgeView spaceBadge, @NonNull BadgeView statusBadge,
      @NonNull CustomTextView titleTextview) {
    this.root = root;
    this.contentLeftBarrier = contentLeftBarrier;
    this.dateTextview = dateTextview;
    this.eventTypeIcon = eventTypeIcon;
    this.eventTypeText = eventTypeText;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.moreMenuIcon = moreMenuIcon;
    this.repeatingEventIcon = repeatingEventIcon;
    this.spaceBadge = spaceBadge;
    this.statusBadge = statusBadge;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentEvmeRenOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached card: there is no parent and no attaching, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEvmeRenOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card's root instead of the parent, which is the
    // view bind needs; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.component_event_list_card_old, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEvmeRenOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_left_barrier;
      // findChildViewById searches below rootView, not rootView itself, and casts the result to
      // the declared type, so an id that belongs to a different view class fails with
      // ClassCastException instead of returning null.
      Space contentLeftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftBarrier == null) {
        break missingId;
      }

      id = R.id.date_textview;
      CustomTextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.event_type_icon;
      IconView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIcon == null) {
        break missingId;
      }

      id = R.id.event_type_text;
      CustomTextView eventTypeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeText == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      AsyncRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.more_menu_icon;
      IconView moreMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuIcon == null) {
        break missingId;
      }

      id = R.id.repeating_event_icon;
      IconView repeatingEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatingEventIcon == null) {
        break missingId;
      }

      id = R.id.space_badge;
      BadgeView spaceBadge = ViewBindings.findChildViewById(rootView, id);
      if (spaceBadge == null) {
        break missingId;
      }

      id = R.id.status_badge;
      BadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ComponentEvmeRenOldBinding((ConstraintLayout) rootView, contentLeftBarrier,
          dateTextview, eventTypeIcon, eventTypeText, imageIcon, imageView, moreMenuIcon,
          repeatingEventIcon, spaceBadge, statusBadge, titleTextview);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, if image_icon is absent, the lookups for image_view through title_textview are
    // skipped and the message names image_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
