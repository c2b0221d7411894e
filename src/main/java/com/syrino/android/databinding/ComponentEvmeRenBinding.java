/*
 * Binds the component_event_list_card layout to typed fields for its title, date and event-type
 * text, icons, two badges, images, and a Space named contentLeftBarrier. inflate builds that
 * layout and hands the root to bind. bind resolves eleven children by id in a fixed order,
 * returning an instance only when each is found and throwing a NullPointerException naming the
 * first missing id otherwise. Unlike the edit and embedded media bindings, the root is not exposed
 * under a second field name. It is only cast to ConstraintLayout after every lookup succeeds.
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

public final class ComponentEvmeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space draws nothing and only takes part in layout, so this field is useful for its size and
   * position rather than its content.
   */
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

  /**
   * spaceBadge and statusBadge are distinct BadgeView instances found under separate ids, and each
   * must exist for bind to succeed.
   */
  @NonNull
  public final BadgeView spaceBadge;

  @NonNull
  public final BadgeView statusBadge;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * Stores the views without checks; bind is the only path in this class that verifies them.
   */
  public ComponentEvmeRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space contentLeftBarrier, @NonNull CustomTextView dateTextview,
      @NonNull IconView eventTypeIcon, @NonNull CustomTextView eventTypeText,
      @NonNull ImageView imageIcon, @NonNull AsyncRoundedImageView imageView,
      @NonNull IconView moreMenuIcon, @NonNull IconView repeatingEventIcon,
      @NonNull BadgeView spaceBadge, @NonNull BadgeView statusBadge,
      @NonNull CustomTextView titleTextview) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ComponentEvmeRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no container layout parameters, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEvmeRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind below expects exactly the ids of component_event_list_card, so a change to that
    // layout's ids must be matched here. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_event_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEvmeRenBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // A null from any lookup breaks out of this block and falls through to the exception, with id
    // naming the view that was absent.
    missingId: {
      id = R.id.content_left_barrier;
      // The generic result is cast to Space on assignment, so a different view class under this id
      // throws ClassCastException rather than being reported as missing.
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

      // The root is cast only after all eleven lookups succeed, so a missing id is reported before
      // a root of the wrong type can raise ClassCastException.
      return new ComponentEvmeRenBinding((ConstraintLayout) rootView, contentLeftBarrier,
          dateTextview, eventTypeIcon, eventTypeText, imageIcon, imageView, moreMenuIcon,
          repeatingEventIcon, spaceBadge, statusBadge, titleTextview);
    }
    // Example: if content_left_barrier through image_icon resolve but image_view does not, id
    // holds R.id.image_view here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
