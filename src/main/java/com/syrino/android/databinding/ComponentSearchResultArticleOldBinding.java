/*
 * Gives typed access to the views of the component_search_result_article_old layout. It has the
 * same ten fields and lookup order as ComponentSearchResultArticleBinding. The inflate overloads
 * inflate the layout, optionally add the root to a parent, and hand it to bind. bind resolves each
 * child by id and builds the binding only when none is missing, so a constructed instance never
 * holds a null field.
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

public final class ComponentSearchResultArticleOldBinding implements ViewBinding {
  /**
   * The inflated root itself, not found by id. bind casts the passed view to ConstraintLayout, so
   * the layout's root must be of that class or binding throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView articleImage;

  @NonNull
  public final AvatarView attributionAvatar;

  @NonNull
  public final LinearLayout attributionContainer;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final IconView playButton;

  @NonNull
  public final BadgeView resultTypeBadge;

  @NonNull
  public final BadgeView spaceNameBadge;

  @NonNull
  public final CustomTextView supportText;

  /**
   * Plain field assignment, with no checks; the NonNull guarantee comes from bind, which reaches
   * this only after resolving every view.
   */
  public ComponentSearchResultArticleOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView articleImage, @NonNull AvatarView attributionAvatar,
      @NonNull LinearLayout attributionContainer, @NonNull CustomTextView body,
      @NonNull CustomTextView description, @NonNull IconView playButton,
      @NonNull BadgeView resultTypeBadge, @NonNull BadgeView spaceNameBadge,
      @NonNull CustomTextView supportText) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.attributionAvatar = attributionAvatar;
    this.attributionContainer = attributionContainer;
    this.body = body;
    this.description = description;
    this.playButton = playButton;
    this.resultTypeBadge = resultTypeBadge;
    this.spaceNameBadge = spaceNameBadge;
    this.supportText = supportText;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * a parent and stays detached.
   */
  @NonNull
  public static ComponentSearchResultArticleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultArticleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing the parent still gives the root layout params
    // built from it, while adding the root is left to the explicit addView step.
    View root = inflater.inflate(R.layout.component_search_result_article_old, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added, so a missing child view still throws even though
    // the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ComponentSearchResultArticleOldBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress names the missing view if one fails.
    int id;
    // On any null lookup, the break skips the constructor call and lands on the throw, while id
    // still holds the failing lookup's id. If result_type_badge is absent, the first six lookups
    // succeed, id is R.id.result_type_badge, and space_name_badge and support_text are never
    // looked up.
    missingId: {
      id = R.id.article_image;
      ShapeableImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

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

      id = R.id.body;
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // Only reachable once all nine children were found. The cast of rootView is the last point
      // that can fail.
      return new ComponentSearchResultArticleOldBinding((ConstraintLayout) rootView, articleImage,
          attributionAvatar, attributionContainer, body, description, playButton, resultTypeBadge,
          spaceNameBadge, supportText);
    }
    // Converts the id into its full package:type/entry resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
