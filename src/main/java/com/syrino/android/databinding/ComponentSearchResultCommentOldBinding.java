/*
 * Gives typed access to the views of the component_search_result_comment_old layout, with the same
 * eleven fields and lookup order as ComponentSearchResultCommentBinding. The inflate overloads
 * inflate the layout, add the root to a parent only when the flag is true, and then call bind.
 * bind searches the root's descendants for ten ids in turn. It throws on the first one not found
 * and otherwise returns a binding whose fields are all populated.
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

public final class ComponentSearchResultCommentOldBinding implements ViewBinding {
  /**
   * Top view of the layout, taken from the argument to bind by a cast rather than by an id lookup.
   * A root of another type makes binding fail with ClassCastException.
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
   * Copies each argument into its field with no null checks. Callers other than bind must ensure
   * the views exist and come from the same layout tree.
   */
  public ComponentSearchResultCommentOldBinding(@NonNull ConstraintLayout rootView,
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
   * Overrides ViewBinding.getRoot with a ConstraintLayout return type and gives back the root
   * stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with parent null and attachToParent false, so the
   * result is unattached and has no parent-derived layout params.
   */
  @NonNull
  public static ComponentSearchResultCommentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultCommentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach is turned off. The parent, when present, is used only to create
    // the root's layout params, and attaching is handled separately.
    View root = inflater.inflate(R.layout.component_search_result_comment_old, parent, false);
    // The flag assumes a parent was given; a null parent with true here fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the last step, after any attach, so a missing view throws after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ComponentSearchResultCommentOldBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view if one fails.
    int id;
    // Each of the ten steps writes id, searches for the view, and breaks on null, so control
    // reaches the throw with id set to the first missing view. With description absent, the three
    // earlier lookups pass, id becomes R.id.description, and nothing after it is looked up.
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

      // Executed only after all ten children were found, which is why each constructor argument
      // can be marked NonNull.
      return new ComponentSearchResultCommentOldBinding((ConstraintLayout) rootView,
          attributionAvatar, attributionContainer, commentImage, description,
          largeAttributionAvatar, mediaContainer, playButton, resultTypeBadge, spaceNameBadge,
          supportText);
    }
    // getResourceName resolves the stored id to its package:type/entry form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
