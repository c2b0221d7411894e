/*
 * Binds component_camera_preview: a FrameLayout root holding an OvalMaskView and an
 * AsyncImageView, both found by id. inflate creates the tree, and bind collects both children in
 * order or throws, naming the first missing id. The fields are set once and refer to views under
 * the same root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.OvalMaskView;

public final class ComponentCameraPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OvalMaskView avatarCutout;

  @NonNull
  public final AsyncImageView picture;

  public ComponentCameraPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull OvalMaskView avatarCutout, @NonNull AsyncImageView picture) {
    this.rootView = rootView;
    this.avatarCutout = avatarCutout;
    this.picture = picture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back for bind. attachToParent
    // requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.component_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCameraPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // avatar_cutout is searched first. If it is found but picture is not, id has moved on to
    // R.id.picture, and that is the name reported after the block.
    missingId: {
      id = R.id.avatar_cutout;
      OvalMaskView avatarCutout = ViewBindings.findChildViewById(rootView, id);
      if (avatarCutout == null) {
        break missingId;
      }

      id = R.id.picture;
      AsyncImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed. A root of another type throws
      // ClassCastException.
      return new ComponentCameraPreviewBinding((FrameLayout) rootView, avatarCutout, picture);
    }
    // Reached only by a break; the id becomes a package:type/entry name, for example ending in
    // id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
