/*
 * Holds the views of the component_search_result_simple_post layout in typed, final fields. The
 * inflate overloads create that layout and hand its root to bind. bind searches for nine required
 * children in field order, casts the root to ConstraintLayout and passes everything to the
 * constructor. When any child is absent, bind throws a NullPointerException carrying the resource
 * name of the first missing one, so callers never receive a binding with a gap.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ComponentSearchResultSimplePostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView attributionAvatar;

  @NonNull
  public final LinearLayout attributionContainer;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final IconView playButton;

  @NonNull
  public final ShapeableImageView postImage;

  @NonNull
  public final IconView postQuestionIcon;

  @NonNull
  public final BadgeView resultTypeBadge;

  @NonNull
  public final BadgeView spaceNameBadge;

  @NonNull
  public final CustomTextView supportText;

  /**
   * Takes the root and the nine child views in the same order bind finds them and stores them
   * unchanged; no null check is performed here.
   */
  public ComponentSearchResultSimplePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView attributionAvatar, @NonNull LinearLayout attributionContainer,
      @NonNull CustomTextView description, @NonNull IconView playButton,
      @NonNull ShapeableImageView postImage, @NonNull IconView postQuestionIcon,
      @NonNull BadgeView resultTypeBadge, @NonNull BadgeView spaceNameBadge,
      @NonNull CustomTextView supportText) {
    this.rootView = rootView;
    this.attributionAvatar = attributionAvatar;
    this.attributionContainer = attributionContainer;
    this.description = description;
    this.playButton = playButton;
    this.postImage = postImage;
    this.postQuestionIcon = postQuestionIcon;
    this.resultTypeBadge = resultTypeBadge;
    this.spaceNameBadge = spaceNameBadge;
    this.supportText = supportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchResultSimplePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is unattached and the root
    // carries no layout params derived from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultSimplePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout root that bind
    // expects rather than the parent; attachToParent is honoured afterwards with addView, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.component_search_result_simple_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchResultSimplePostBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Because id is updated just before each search, it names whichever view failed when the
      // break happens; with the first five views present and postQuestionIcon missing, id stays
      // R.id.postQuestionIcon and resultTypeBadge, spaceNameBadge and supportText are never
      // searched for.
      id = R.id.attributionAvatar;
      AvatarView attributionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (attributionAvatar == null) {
        break missingId;
      }

      id = R.id.attributionContainer;
      LinearLayout attributionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributionContainer == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.playButton;
      IconView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.postImage;
      ShapeableImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postQuestionIcon;
      IconView postQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (postQuestionIcon == null) {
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

      id = R.id.supportText;
      CustomTextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      // Every required view was found; the ConstraintLayout cast fails with ClassCastException for
      // any other root type.
      return new ComponentSearchResultSimplePostBinding((ConstraintLayout) rootView,
          attributionAvatar, attributionContainer, description, playButton, postImage,
          postQuestionIcon, resultTypeBadge, spaceNameBadge, supportText);
    }
    // The name comes back as package:type/entry, so the example above yields a message ending in
    // id/postQuestionIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
