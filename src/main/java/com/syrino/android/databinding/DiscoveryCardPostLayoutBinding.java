/*
 * Binds the discovery_card_post_layout view tree, a RelativeLayout root with eleven required
 * children: a DiscoveryBottomView, an avatar, the post name and text views, a main image,
 * post_layout, and the post_link layout, image, icon, text and source views. Both inflate
 * overloads end in bind. bind walks the ids in a fixed order, stops at the first missing one and
 * throws with its resource name, so a binding from bind exists only when every child was found.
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
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class DiscoveryCardPostLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DiscoveryBottomView bottomLayout;

  @NonNull
  public final AsyncShapeableImageView postAvatarImage;

  @NonNull
  public final RelativeLayout postLayout;

  /**
   * Declared as AsyncImageView, unlike postLinkImage and postMainImage, which are
   * AsyncRoundedImageView; the layout's views must match these classes or bind fails with a cast
   * error.
   */
  @NonNull
  public final AsyncImageView postLinkIconImageview;

  @NonNull
  public final AsyncRoundedImageView postLinkImage;

  /**
   * Held as a RelativeLayout alongside postLayout; both are children found under the root, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout postLinkLayout;

  @NonNull
  public final CustomTextView postLinkSourceTextview;

  @NonNull
  public final CustomTextView postLinkTextview;

  @NonNull
  public final AsyncRoundedImageView postMainImage;

  @NonNull
  public final CustomTextView postNameTextView;

  @NonNull
  public final CustomTextView postTextView;

  /**
   * Parameter order mirrors the field order and the call in bind; swapping two same-typed
   * arguments, such as the CustomTextViews, would compile but wire the wrong views.
   */
  public DiscoveryCardPostLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscoveryBottomView bottomLayout,
      @NonNull AsyncShapeableImageView postAvatarImage, @NonNull RelativeLayout postLayout,
      @NonNull AsyncImageView postLinkIconImageview, @NonNull AsyncRoundedImageView postLinkImage,
      @NonNull RelativeLayout postLinkLayout, @NonNull CustomTextView postLinkSourceTextview,
      @NonNull CustomTextView postLinkTextview, @NonNull AsyncRoundedImageView postMainImage,
      @NonNull CustomTextView postNameTextView, @NonNull CustomTextView postTextView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.postAvatarImage = postAvatarImage;
    this.postLayout = postLayout;
    this.postLinkIconImageview = postLinkIconImageview;
    this.postLinkImage = postLinkImage;
    this.postLinkLayout = postLinkLayout;
    this.postLinkSourceTextview = postLinkSourceTextview;
    this.postLinkTextview = postLinkTextview;
    this.postMainImage = postMainImage;
    this.postNameTextView = postNameTextView;
    this.postTextView = postTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so LayoutInflater returns the inflated root rather than the
    // parent; with true it would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.discovery_card_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardPostLayoutBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, and that order decides which id is
      // reported when several children are missing.
      id = R.id.bottom_layout;
      DiscoveryBottomView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.post_avatar_image;
      AsyncShapeableImageView postAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (postAvatarImage == null) {
        break missingId;
      }

      id = R.id.post_layout;
      RelativeLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.post_link_icon_imageview;
      AsyncImageView postLinkIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (postLinkIconImageview == null) {
        break missingId;
      }

      id = R.id.post_link_image;
      AsyncRoundedImageView postLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (postLinkImage == null) {
        break missingId;
      }

      // Example: with both post_link_layout and post_main_image absent, the checks stop here after
      // five successes and only post_link_layout appears in the message.
      id = R.id.post_link_layout;
      RelativeLayout postLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLinkLayout == null) {
        break missingId;
      }

      id = R.id.post_link_source_textview;
      CustomTextView postLinkSourceTextview = ViewBindings.findChildViewById(rootView, id);
      if (postLinkSourceTextview == null) {
        break missingId;
      }

      id = R.id.post_link_textview;
      CustomTextView postLinkTextview = ViewBindings.findChildViewById(rootView, id);
      if (postLinkTextview == null) {
        break missingId;
      }

      id = R.id.post_main_image;
      AsyncRoundedImageView postMainImage = ViewBindings.findChildViewById(rootView, id);
      if (postMainImage == null) {
        break missingId;
      }

      id = R.id.post_name_text_view;
      CustomTextView postNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (postNameTextView == null) {
        break missingId;
      }

      id = R.id.post_text_view;
      CustomTextView postTextView = ViewBindings.findChildViewById(rootView, id);
      if (postTextView == null) {
        break missingId;
      }

      // Each local is non-null here because any null result broke out earlier, which is what lets
      // the @NonNull fields hold.
      return new DiscoveryCardPostLayoutBinding((RelativeLayout) rootView, bottomLayout,
          postAvatarImage, postLayout, postLinkIconImageview, postLinkImage, postLinkLayout,
          postLinkSourceTextview, postLinkTextview, postMainImage, postNameTextView, postTextView);
    }
    // getResourceName gives the full package:type/entry name; an id that is not a valid resource
    // would make it throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
