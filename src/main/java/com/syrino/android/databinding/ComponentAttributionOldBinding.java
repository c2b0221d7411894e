/*
 * Binds the component_attribution_old layout, exposing its twelve required child views as final
 * fields next to the LinearLayout root. Inflation always funnels into bind, which resolves each
 * child id in a fixed order and either returns a complete binding or throws with the name of the
 * first id it could not find. The constructor keeps whatever references it receives, so bind is
 * what ensures they come from one inflated tree. No state beyond these final references is kept.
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
 * Carries view references only; inflating, attaching and updating views happen elsewhere.
 */
public final class ComponentAttributionOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the root itself: bind hands the root view in for both this and root, so both fields
   * name one LinearLayout.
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
   * Assigns the arguments as given with no lookup or validation; views passed from different trees
   * would leave the fields inconsistent.
   */
  public ComponentAttributionOldBinding(@NonNull LinearLayout rootView,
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
  public static ComponentAttributionOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAttributionOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not parent, which is
    // what bind expects; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.component_attribution_old, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAttributionOldBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    // Every failed lookup breaks out of this block to the single throw after it; the return inside
    // runs only when nothing is missing.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // ahead of the missing-view error.
      LinearLayout attributionTitleComponent = (LinearLayout) rootView;

      // The checks run top to bottom and stop at the first null; with second_image and
      // title_textview both absent, the error reports second_image.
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

      // Reached only after all twelve children were found.
      return new ComponentAttributionOldBinding((LinearLayout) rootView, attributionTitleComponent,
          badgeView, image, imageContainer, milestoneEmojiContainer, milestoneEmojiTextview,
          moreMenuButton, secondImage, subtitleTextview, tagTextview, thirdImage, titleContainer,
          titleTextview);
    }
    // id is left at the id that failed, and getResourceName renders it as a name such as
    // com.syrino.android:id/tag_textview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so handlers of that type also catch a
    // layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
