/*
 * Gives callers typed references to the views of the discovery_card_event_layout resource. inflate
 * builds the tree from the resource, attaching it to a parent only on request, and always passes
 * the root to bind. bind looks up seven required descendants in a fixed order and throws at the
 * first one that is missing. The constructor only stores what bind found, and getRoot returns the
 * top RelativeLayout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.DateTileView;
import com.syrino.android.ui.views.IconWithTextView;

/**
 * Fields are final and assigned only in the constructor, so a binding keeps the same view
 * references for as long as it lives.
 */
public final class DiscoveryCardEventLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BadgeView eventBadge;

  @NonNull
  public final DateTileView eventDateTile;

  @NonNull
  public final CustomTextView eventDateTimeLabel;

  @NonNull
  public final RelativeLayout eventLayout;

  @NonNull
  public final ButtonView eventRsvpButton;

  @NonNull
  public final CustomTextView eventText;

  @NonNull
  public final IconWithTextView eventType;

  /**
   * Stores each argument unchecked; the fields are non-null only when the instance comes from
   * bind.
   */
  public DiscoveryCardEventLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeView eventBadge, @NonNull DateTileView eventDateTile,
      @NonNull CustomTextView eventDateTimeLabel, @NonNull RelativeLayout eventLayout,
      @NonNull ButtonView eventRsvpButton, @NonNull CustomTextView eventText,
      @NonNull IconWithTextView eventType) {
    this.rootView = rootView;
    this.eventBadge = eventBadge;
    this.eventDateTile = eventDateTile;
    this.eventDateTimeLabel = eventDateTimeLabel;
    this.eventLayout = eventLayout;
    this.eventRsvpButton = eventRsvpButton;
    this.eventText = eventText;
    this.eventType = eventType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from a container and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be generated for the root; attaching is
    // never done by the inflater here, only by the addView below.
    View root = inflater.inflate(R.layout.discovery_card_event_layout, parent, false);
    // If this flag is true then parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching comes first, a bind failure leaves the inflated root inside parent.
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardEventLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is set before each check, so on a break it names the view that failed; for example, with
    // event_rsvp_button absent, four lookups succeed, the fifth breaks, and the message names
    // event_rsvp_button.
    missingId: {
      id = R.id.event_badge;
      // findChildViewById searches only the descendants of rootView and returns null if rootView
      // is not a ViewGroup, so such a root fails here; a view of the wrong class throws
      // ClassCastException on assignment.
      BadgeView eventBadge = ViewBindings.findChildViewById(rootView, id);
      if (eventBadge == null) {
        break missingId;
      }

      id = R.id.event_date_tile;
      DateTileView eventDateTile = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTile == null) {
        break missingId;
      }

      id = R.id.event_date_time_label;
      CustomTextView eventDateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTimeLabel == null) {
        break missingId;
      }

      id = R.id.event_layout;
      RelativeLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.event_rsvp_button;
      ButtonView eventRsvpButton = ViewBindings.findChildViewById(rootView, id);
      if (eventRsvpButton == null) {
        break missingId;
      }

      id = R.id.event_text;
      CustomTextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.event_type;
      IconWithTextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all seven lookups have succeeded.
      return new DiscoveryCardEventLayoutBinding((RelativeLayout) rootView, eventBadge, eventDateTile,
          eventDateTimeLabel, eventLayout, eventRsvpButton, eventText, eventType);
    }
    // The resource name has the form package:type/entry; if the id is unknown, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that wraps bind must catch NullPointerException, since that is the type used to report
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
