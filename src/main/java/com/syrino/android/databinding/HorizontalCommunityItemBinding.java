/*
 * Gives typed access to the views of the horizontal_community_item layout: a background image, a
 * logo, and five text views. inflate creates the tree and calls bind. bind finds each child by id
 * in declaration order and stops at the first one that is absent. None of these children is an
 * include, so every field holds the view itself, with no nested binding.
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
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class HorizontalCommunityItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AsyncImageView bgImageview;

  @NonNull
  public final AsyncShapeableImageView logoImageview;

  @NonNull
  public final CustomTextView memberNumTextview;

  @NonNull
  public final CustomTextView memberTextview;

  @NonNull
  public final CustomTextView subtitleTextview;

  @NonNull
  public final CustomTextView titleTextview;

  @NonNull
  public final CustomTextView updatedTimeTextview;

  /**
   * Stores the references as passed; no null checks happen here, only in bind.
   */
  public HorizontalCommunityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AsyncImageView bgImageview, @NonNull AsyncShapeableImageView logoImageview,
      @NonNull CustomTextView memberNumTextview, @NonNull CustomTextView memberTextview,
      @NonNull CustomTextView subtitleTextview, @NonNull CustomTextView titleTextview,
      @NonNull CustomTextView updatedTimeTextview) {
    this.rootView = rootView;
    this.bgImageview = bgImageview;
    this.logoImageview = logoImageview;
    this.memberNumTextview = memberNumTextview;
    this.memberTextview = memberTextview;
    this.subtitleTextview = subtitleTextview;
    this.titleTextview = titleTextview;
    this.updatedTimeTextview = updatedTimeTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root held in rootView.
    return rootView;
  }

  @NonNull
  public static HorizontalCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled separately, so this call
    // returns the item's own root.
    View root = inflater.inflate(R.layout.horizontal_community_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalCommunityItemBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error path can name the missing view.
    int id;
    // Each null result breaks to the code after this block; reaching the return means all seven
    // lookups succeeded.
    missingId: {
      id = R.id.bg_imageview;
      // The generic lookup casts to AsyncImageView, so a different view class under this id throws
      // ClassCastException.
      AsyncImageView bgImageview = ViewBindings.findChildViewById(rootView, id);
      if (bgImageview == null) {
        break missingId;
      }

      id = R.id.logo_imageview;
      // Typed as AsyncShapeableImageView, so the layout must declare that class under this id.
      AsyncShapeableImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.member_num_textview;
      CustomTextView memberNumTextview = ViewBindings.findChildViewById(rootView, id);
      if (memberNumTextview == null) {
        break missingId;
      }

      id = R.id.member_textview;
      CustomTextView memberTextview = ViewBindings.findChildViewById(rootView, id);
      if (memberTextview == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      CustomTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Checked last, so if both this and an earlier view are missing, the earlier one is the one
      // reported.
      id = R.id.updated_time_textview;
      CustomTextView updatedTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (updatedTimeTextview == null) {
        break missingId;
      }

      // Casting the root requires the item layout's top element to be a RelativeLayout.
      return new HorizontalCommunityItemBinding((RelativeLayout) rootView, bgImageview,
          logoImageview, memberNumTextview, memberTextview, subtitleTextview, titleTextview,
          updatedTimeTextview);
    }
    // Converts the id into its resource name, so a missing title_textview gives a message ending
    // in id/title_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
