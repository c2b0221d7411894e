/*
 * Binds the component_video_attachment layout, whose root is itself a VideoUploadThumbnailView
 * exposed under two names. inflate inflates detached, attaches to the parent on request, and
 * forwards to bind. bind does no child lookups. Its only failures are a null view, reported as
 * NullPointerException, and a root of another type, reported as ClassCastException by the cast.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.views.VideoUploadThumbnailView;

public final class ComponentVideoAttachmentBinding implements ViewBinding {
  @NonNull
  public final VideoUploadThumbnailView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final VideoUploadThumbnailView videoUpload;

  public ComponentVideoAttachmentBinding(@NonNull VideoUploadThumbnailView rootView,
      @NonNull VideoUploadThumbnailView videoUpload) {
    this.rootView = rootView;
    this.videoUpload = videoUpload;
  }

  @Override
  @NonNull
  public VideoUploadThumbnailView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVideoAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVideoAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_video_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVideoAttachmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // videoUpload and rootView end up as the same object, so neither field needs an id lookup.
    VideoUploadThumbnailView videoUpload = (VideoUploadThumbnailView) rootView;

    return new ComponentVideoAttachmentBinding((VideoUploadThumbnailView) rootView, videoUpload);
  }
}
