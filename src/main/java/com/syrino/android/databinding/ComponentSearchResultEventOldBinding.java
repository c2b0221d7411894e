/*
 * Binds the component_search_result_event_old layout to fourteen public final fields: its
 * ConstraintLayout root and thirteen child views found by id. Callers either go through inflate,
 * which inflates the layout and delegates to bind, or call bind directly with a root they already
 * have. bind either returns a complete instance or throws, so a binding with some fields unset is
 * never returned. Views are not copied or wrapped: every field is the live view inside the
 * inflated tree.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.DateTileView;
import com.syrino.android.ui.views.IconView;

public final class ComponentSearchResultEventOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attributionContainer;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final FrameLayout dateWrapperLayout;

  @NonNull
  public final DateTileView eventDateTile;

  @NonNull
  public final AsyncRoundedImageView eventThumbnail;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final BadgeView liveBadge;

  @NonNull
  public final BadgeView resultTypeBadge;

  @NonNull
  public final BadgeView spaceNameBadge;

  @NonNull
  public final IconView supportIcon;

  @NonNull
  public final CustomTextView supportText;

  @NonNull
  public final FrameLayout thumbnailWrapperLayout;

  /**
   * Does no lookups or checks of its own. When called directly, the fields only agree with getRoot
   * if the views come from that root's tree.
   */
  public ComponentSearchResultEventOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attributionContainer, @NonNull LinearLayout badgeContainer,
      @NonNull CustomTextView body, @NonNull FrameLayout dateWrapperLayout,
      @NonNull DateTileView eventDateTile, @NonNull AsyncRoundedImageView eventThumbnail,
      @NonNull CustomTextView header, @NonNull BadgeView liveBadge,
      @NonNull BadgeView resultTypeBadge, @NonNull BadgeView spaceNameBadge,
      @NonNull IconView supportIcon, @NonNull CustomTextView supportText,
      @NonNull FrameLayout thumbnailWrapperLayout) {
    this.rootView = rootView;
    this.attributionContainer = attributionContainer;
    this.badgeContainer = badgeContainer;
    this.body = body;
    this.dateWrapperLayout = dateWrapperLayout;
    this.eventDateTile = eventDateTile;
    this.eventThumbnail = eventThumbnail;
    this.header = header;
    this.liveBadge = liveBadge;
    this.resultTypeBadge = resultTypeBadge;
    this.spaceNameBadge = spaceNameBadge;
    this.supportIcon = supportIcon;
    this.supportText = supportText;
    this.thumbnailWrapperLayout = thumbnailWrapperLayout;
  }

  /**
   * Returns the same root that bind cast, exposing its ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout attributes are not turned into parent layout
   * params and nothing is attached.
   */
  @NonNull
  public static ComponentSearchResultEventOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultEventOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToRoot true it returns parent, not the
    // layout root, and bind expects the layout root.
    View root = inflater.inflate(R.layout.component_search_result_event_old, parent, false);
    // Adding happens before bind, so a bind failure still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids one after another in a fixed order. For a layout lacking both liveBadge and
   * supportIcon, the exception names liveBadge, the eighth lookup, and supportIcon is never tried.
   */
  @NonNull
  public static ComponentSearchResultEventOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failing check breaks out of this block and skips the return. The only path past it is
    // the throw below, with id still set.
    missingId: {
      id = R.id.attributionContainer;
      LinearLayout attributionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributionContainer == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.body;
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dateWrapper_layout;
      FrameLayout dateWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapperLayout == null) {
        break missingId;
      }

      id = R.id.eventDateTile;
      DateTileView eventDateTile = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTile == null) {
        break missingId;
      }

      id = R.id.eventThumbnail;
      AsyncRoundedImageView eventThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (eventThumbnail == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      BadgeView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.resultTypeBadge;
      BadgeView resultTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultTypeBadge == null) {
        break missingId;
      }

      id = R.id.spaceNameBadge;
      BadgeView spaceNameBadge = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameBadge == null) {
        break missingId;
      }

      id = R.id.supportIcon;
      IconView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.supportText;
      CustomTextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.thumbnailWrapper_layout;
      FrameLayout thumbnailWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailWrapperLayout == null) {
        break missingId;
      }

      // The cast fixes the root type: a root of any other class throws ClassCastException after
      // all lookups succeed.
      return new ComponentSearchResultEventOldBinding((ConstraintLayout) rootView,
          attributionContainer, badgeContainer, body, dateWrapperLayout, eventDateTile,
          eventThumbnail, header, liveBadge, resultTypeBadge, spaceNameBadge, supportIcon,
          supportText, thumbnailWrapperLayout);
    }
    // Converts the id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked, so callers need not catch it; it reports a layout that lacks a
    // view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
