/*
 * Gives callers typed references to the views of the discovery_card_article_layout resource, so
 * they don't have to look each one up again. Calls run from inflate to bind to the constructor.
 * inflate builds the view tree, bind finds seven required descendants by id and stops at the first
 * one that is absent, and the constructor only stores what bind found. A finished binding never
 * changes which views it points to, and getRoot returns the top RelativeLayout that callers place
 * on screen.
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
import com.syrino.android.features.carousel.views.DiscoveryBottomView;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

/**
 * All fields are final and set once by the constructor, so every reference stays fixed for the
 * life of the binding.
 */
public final class DiscoveryCardArticleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AsyncShapeableImageView articleAvatarImageView;

  @NonNull
  public final CustomTextView articleDescriptionTextView;

  @NonNull
  public final AsyncRoundedImageView articleImageView;

  @NonNull
  public final RelativeLayout articleLayout;

  @NonNull
  public final CustomTextView articleNameTextView;

  @NonNull
  public final CustomTextView articleTextView;

  @NonNull
  public final DiscoveryBottomView bottomLayout;

  /**
   * Stores the arguments without checking them; the non-null guarantee on the fields comes from
   * bind, so building an instance directly skips that guarantee.
   */
  public DiscoveryCardArticleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AsyncShapeableImageView articleAvatarImageView,
      @NonNull CustomTextView articleDescriptionTextView,
      @NonNull AsyncRoundedImageView articleImageView, @NonNull RelativeLayout articleLayout,
      @NonNull CustomTextView articleNameTextView, @NonNull CustomTextView articleTextView,
      @NonNull DiscoveryBottomView bottomLayout) {
    this.rootView = rootView;
    this.articleAvatarImageView = articleAvatarImageView;
    this.articleDescriptionTextView = articleDescriptionTextView;
    this.articleImageView = articleImageView;
    this.articleLayout = articleLayout;
    this.articleNameTextView = articleNameTextView;
    this.articleTextView = articleTextView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is always left to the addView call below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.discovery_card_article_layout, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a child view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardArticleLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each step sets id before its null test, so after a break id still holds the id that failed;
    // for example, if article_image_view is absent, the first two lookups succeed, the third
    // breaks, and the message names article_image_view.
    missingId: {
      id = R.id.article_avatar_image_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so a non-container root fails at this first check;
      // a view of the wrong class causes a ClassCastException on assignment.
      AsyncShapeableImageView articleAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleAvatarImageView == null) {
        break missingId;
      }

      id = R.id.article_description_text_view;
      CustomTextView articleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.article_image_view;
      AsyncRoundedImageView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.article_layout;
      RelativeLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.article_name_text_view;
      CustomTextView articleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleNameTextView == null) {
        break missingId;
      }

      id = R.id.article_text_view;
      CustomTextView articleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTextView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      DiscoveryBottomView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all seven lookups have passed.
      return new DiscoveryCardArticleLayoutBinding((RelativeLayout) rootView,
          articleAvatarImageView, articleDescriptionTextView, articleImageView, articleLayout,
          articleNameTextView, articleTextView, bottomLayout);
    }
    // getResourceName returns a name of the form package:type/entry and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than a dedicated type, so callers
    // that guard bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
