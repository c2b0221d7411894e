/*
 * Wraps the views of the component_attribution layout so callers reach its twelve required
 * children through final fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks each child id up in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The constructor only stores the references it is handed,
 * so bind is the path that ties them all to one inflated tree. The instance holds no other state,
 * and the fields never change after construction.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Holds view references only; it does not inflate, attach or update any view on its own.
 */
public final class ComponentAttributionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as root, because bind passes the root view for both parameters, so a change made
   * through either field acts on one LinearLayout.
   */
  @NonNull
  public final LinearLayout attributionTitleComponent;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AsyncShapeableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout milestoneEmojiContainer;

  @NonNull
  public final CustomTextView milestoneEmojiTextview;

  @NonNull
  public final ImageView moreMenuButton;

  @NonNull
  public final AsyncShapeableImageView secondImage;

  @NonNull
  public final CustomTextView subtitleTextview;

  @NonNull
  public final CustomTextView tagTextview;

  @NonNull
  public final AsyncShapeableImageView thirdImage;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * Stores the given references without checking them, so a caller other than bind must pass views
   * from the same tree for the fields to agree.
   */
  public ComponentAttributionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attributionTitleComponent, @NonNull BadgeView badgeView,
      @NonNull AsyncShapeableImageView image, @NonNull FrameLayout imageContainer,
      @NonNull FrameLayout milestoneEmojiContainer, @NonNull CustomTextView milestoneEmojiTextview,
      @NonNull ImageView moreMenuButton, @NonNull AsyncShapeableImageView secondImage,
      @NonNull CustomTextView subtitleTextview, @NonNull CustomTextView tagTextview,
      @NonNull AsyncShapeableImageView thirdImage, @NonNull LinearLayout titleContainer,
      @NonNull CustomTextView titleTextview) {
    this.root = rootView;
    this.attributionTitleComponent = attributionTitleComponent;
    this.badgeView = badgeView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.milestoneEmojiContainer = milestoneEmojiContainer;
    this.milestoneEmojiTextview = milestoneEmojiTextview;
    this.moreMenuButton = moreMenuButton;
    this.secondImage = secondImage;
    this.subtitleTextview = subtitleTextview;
    this.tagTextview = tagTextview;
    this.thirdImage = thirdImage;
    this.titleContainer = titleContainer;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root; with true it
    // would return parent, which bind could not treat as this layout. Passing parent still lets
    // the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.component_attribution, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAttributionBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    // The labeled block gives one exit for every missing view: each failed lookup breaks to the
    // throw below, and only a complete set reaches the return inside.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout attributionTitleComponent = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null, so if both image and tag_textview
      // are absent, the error names image.
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.image;
      AsyncShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.milestone_emoji_container;
      FrameLayout milestoneEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (milestoneEmojiContainer == null) {
        break missingId;
      }

      id = R.id.milestone_emoji_textview;
      CustomTextView milestoneEmojiTextview = ViewBindings.findChildViewById(rootView, id);
      if (milestoneEmojiTextview == null) {
        break missingId;
      }

      id = R.id.more_menu_button;
      ImageView moreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      id = R.id.second_image;
      AsyncShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      CustomTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      id = R.id.tag_textview;
      CustomTextView tagTextview = ViewBindings.findChildViewById(rootView, id);
      if (tagTextview == null) {
        break missingId;
      }

      id = R.id.third_image;
      AsyncShapeableImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ComponentAttributionBinding((LinearLayout) rootView, attributionTitleComponent,
          badgeView, image, imageContainer, milestoneEmojiContainer, milestoneEmojiTextview,
          moreMenuButton, secondImage, subtitleTextview, tagTextview, thirdImage, titleContainer,
          titleTextview);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // such as com.syrino.android:id/badge_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so it is caught by any handler for that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
