/*
 * Binds the ten child views of the component_search_result_comment layout, plus its
 * ConstraintLayout root, to public final fields. inflate creates the layout, attaches the root to
 * a parent only when asked, and passes the root to bind. bind fetches each child by id in a fixed
 * order and either returns a fully populated binding or throws naming the first missing view.
 * Callers use getRoot for the top view and the fields for everything else.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentSearchResultCommentBinding implements ViewBinding {
  /**
   * The root is the view handed to bind, not a child found by id. It is cast to ConstraintLayout,
   * so a root of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView attributionAvatar;

  @NonNull
  public final LinearLayout attributionContainer;

  @NonNull
  public final ShapeableImageView commentImage;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final AvatarView largeAttributionAvatar;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final IconView playButton;

  @NonNull
  public final BadgeView resultTypeBadge;

  @NonNull
  public final BadgeView spaceNameBadge;

  @NonNull
  public final CustomTextView supportText;

  /**
   * Assigns all eleven references without validation. Through bind, each argument has already been
   * checked for null; direct callers carry that duty themselves.
   */
  public ComponentSearchResultCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView attributionAvatar, @NonNull LinearLayout attributionContainer,
      @NonNull ShapeableImageView commentImage, @NonNull CustomTextView description,
      @NonNull AvatarView largeAttributionAvatar, @NonNull FrameLayout mediaContainer,
      @NonNull IconView playButton, @NonNull BadgeView resultTypeBadge,
      @NonNull BadgeView spaceNameBadge, @NonNull CustomTextView supportText) {
    this.rootView = rootView;
    this.attributionAvatar = attributionAvatar;
    this.attributionContainer = attributionContainer;
    this.commentImage = commentImage;
    this.description = description;
    this.largeAttributionAvatar = largeAttributionAvatar;
    this.mediaContainer = mediaContainer;
    this.playButton = playButton;
    this.resultTypeBadge = resultTypeBadge;
    this.spaceNameBadge = spaceNameBadge;
    this.supportText = supportText;
  }

  /**
   * Returns the stored root under the ConstraintLayout type, which the ViewBinding interface
   * allows as a narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root carries no layout params from a parent and the
   * caller must add it somewhere.
   */
  @NonNull
  public static ComponentSearchResultCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false regardless of the flag. Supplying the parent still lets the
    // inflater derive the root's layout params, and the actual attach happens in the step below.
    View root = inflater.inflate(R.layout.component_search_result_comment, parent, false);
    // When the flag is true, parent must not be null, because addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required child throws only after the root has
    // been attached.
    return bind(root);
  }

  @NonNull
  public static ComponentSearchResultCommentBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view if one fails.
    int id;
    // The labeled block turns nine early exits into one failure path. Each step assigns id first,
    // then looks up the view, and breaks on null, leaving id pointing at the absent view. With
    // media_container missing, the five earlier lookups succeed, id ends as R.id.media_container,
    // and the last four are skipped.
    missingId: {
      id = R.id.attribution_avatar;
      AvatarView attributionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (attributionAvatar == null) {
        break missingId;
      }

      id = R.id.attribution_container;
      LinearLayout attributionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributionContainer == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ShapeableImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.large_attribution_avatar;
      AvatarView largeAttributionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (largeAttributionAvatar == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.play_button;
      IconView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.result_type_badge;
      BadgeView resultTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultTypeBadge == null) {
        break missingId;
      }

      id = R.id.space_name_badge;
      BadgeView spaceNameBadge = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameBadge == null) {
        break missingId;
      }

      id = R.id.support_text;
      CustomTextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      // Only reached when every one of the ten lookups found a view, so the binding never carries
      // a null field from this path.
      return new ComponentSearchResultCommentBinding((ConstraintLayout) rootView, attributionAvatar,
          attributionContainer, commentImage, description, largeAttributionAvatar, mediaContainer,
          playButton, resultTypeBadge, spaceNameBadge, supportText);
    }
    // Maps the saved id back to its package:type/entry name through the root's Resources, giving a
    // readable name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
