/*
 * Binds the component_camera layout, whose root is a CameraView that contains an OvalMaskView.
 * inflate builds the tree, and bind finds the mask by id, throwing with its resource name if it is
 * absent. Both root-typed fields refer to the same camera view.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.OvalMaskView;
import com.otaliastudios.cameraview.CameraView;

public final class ComponentCameraBinding implements ViewBinding {
  @NonNull
  public final CameraView rootView;

  @NonNull
  public final OvalMaskView avatarCutout;

  /**
   * Same CameraView as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final CameraView cameraPreview;

  public ComponentCameraBinding(@NonNull CameraView rootView,
      @NonNull OvalMaskView avatarCutout, @NonNull CameraView cameraPreview) {
    this.rootView = rootView;
    this.avatarCutout = avatarCutout;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public CameraView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root comes back for bind. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.component_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_cutout;
      OvalMaskView avatarCutout = ViewBindings.findChildViewById(rootView, id);
      if (avatarCutout == null) {
        break missingId;
      }

      // The cast comes after the mask lookup, so a root that lacks avatar_cutout reports that id
      // even if it is also not a CameraView.
      CameraView cameraPreview = (CameraView) rootView;

      return new ComponentCameraBinding((CameraView) rootView, avatarCutout, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
