/*
 * Binds the views of the video_upload_thumbnail_view_layout resource to typed final fields, so
 * callers can reach the close and settings buttons, thumbnail, title, top bar, progress row and
 * processing-status views without repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required child by id and builds the binding only when
 * every one is present; otherwise it throws, naming the first id it could not find. An instance
 * holds no other state, and the constructor sets each field once.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.media.views.ThumbnailView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class VideoUploadThumbnailViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView progressLabel;

  @NonNull
  public final LinearLayoutCompat progressLayout;

  /**
   * Holds the same object as rootView, because bind casts the layout root for this field instead
   * of searching its children.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconView settingsButton;

  @NonNull
  public final ThumbnailView thumbnail;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final IconView videoProcessStatusImage;

  @NonNull
  public final ConstraintLayout videoProcessingView;

  /**
   * Stores the references as given, without checking them, so a caller that bypasses bind must
   * pass views from one inflated tree to keep the fields consistent with each other.
   */
  public VideoUploadThumbnailViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView closeButton, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView progressLabel, @NonNull LinearLayoutCompat progressLayout,
      @NonNull ConstraintLayout root, @NonNull IconView settingsButton,
      @NonNull ThumbnailView thumbnail, @NonNull CustomTextView title,
      @NonNull LinearLayoutCompat topBar, @NonNull IconView videoProcessStatusImage,
      @NonNull ConstraintLayout videoProcessingView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
    this.progressLayout = progressLayout;
    this.root = root;
    this.settingsButton = settingsButton;
    this.thumbnail = thumbnail;
    this.title = title;
    this.topBar = topBar;
    this.videoProcessStatusImage = videoProcessStatusImage;
    this.videoProcessingView = videoProcessingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUploadThumbnailViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a container until some
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoUploadThumbnailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater build layout params from that
    // parent and still return the layout root itself. Attaching is then done explicitly below, so
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.video_upload_thumbnail_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUploadThumbnailViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before testing the lookup, so breaking out of this block leaves id
    // at the first absent view. For example, if close_button and thumbnail are both missing, the
    // checks stop at close_button and only that name is reported.
    missingId: {
      id = R.id.close_button;
      IconView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_label;
      CustomTextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayoutCompat progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. It runs only
      // after the first four lookups succeed, because a missing one breaks out before reaching it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.settings_button;
      IconView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ThumbnailView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video_process_status_image;
      IconView videoProcessStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (videoProcessStatusImage == null) {
        break missingId;
      }

      id = R.id.video_processing_view;
      ConstraintLayout videoProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (videoProcessingView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what allows every field to
      // be marked @NonNull.
      return new VideoUploadThumbnailViewLayoutBinding((ConstraintLayout) rootView, closeButton,
          progressBar, progressLabel, progressLayout, root, settingsButton, thumbnail, title,
          topBar, videoProcessStatusImage, videoProcessingView);
    }
    // getResourceName returns the package:type/entry form, so a missing title is reported with a
    // name ending in id/title, appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
