/*
 * Gives typed access to the views of the component_search_result_event layout. Both inflate
 * methods inflate that layout and pass its root to bind. bind looks up thirteen child views by id
 * and either throws, naming the first one missing, or builds the object. Afterward the instance
 * only holds final references to those views and to the ConstraintLayout root that getRoot
 * returns.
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

public final class ComponentSearchResultEventBinding implements ViewBinding {
  /**
   * Always the object bind received, cast to ConstraintLayout; the other fields are views found
   * beneath it.
   */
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

  public ComponentSearchResultEventBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root typed as ConstraintLayout, so callers need no cast for layout-specific calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ComponentSearchResultEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, inflate would return parent
    // rather than the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.component_search_result_event, parent, false);
    // The root is added before bind runs, so if bind throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first absent view. If both body and header were
   * missing, the message names body, because body is looked up third and header seventh.
   */
  @NonNull
  public static ComponentSearchResultEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id for the code
    // below.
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, even when every
      // child was found.
      return new ComponentSearchResultEventBinding((ConstraintLayout) rootView,
          attributionContainer, badgeContainer, body, dateWrapperLayout, eventDateTile,
          eventThumbnail, header, liveBadge, resultTypeBadge, spaceNameBadge, supportIcon,
          supportText, thumbnailWrapperLayout);
    }
    // Turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
