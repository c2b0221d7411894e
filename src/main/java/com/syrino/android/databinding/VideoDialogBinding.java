/*
 * Wraps the root of the video_dialog layout. bind looks up no children: it casts the root to
 * FrameLayout and stores that same object in both rootView and videoDialog, so the two fields
 * refer to one view.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

public final class VideoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoDialog;

  public VideoDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoDialog) {
    this.rootView = rootView;
    this.videoDialog = videoDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, since no lookup follows that would fail on
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as videoDialog, so a root that is not a FrameLayout fails this
    // cast.
    FrameLayout videoDialog = (FrameLayout) rootView;

    return new VideoDialogBinding((FrameLayout) rootView, videoDialog);
  }
}
