/*
 * Wraps the FrameLayout root of component_global_live_gallery_old together with the single
 * sub-layout included as global_live_space_gallery. bind locates that subtree by id and passes it
 * to ComponentRecyclerBinding.bind, so the outer binding is built only if the nested bind returns.
 * A missing include becomes a NullPointerException that carries the id's resource name.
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

public final class ComponentGlobalLiveGalleryOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the nested binding created in bind, not a View.
   */
  @NonNull
  public final ComponentRecyclerBinding globalLiveSpaceGallery;

  public ComponentGlobalLiveGalleryOldBinding(@NonNull FrameLayout rootView,
      @NonNull ComponentRecyclerBinding globalLiveSpaceGallery) {
    this.rootView = rootView;
    this.globalLiveSpaceGallery = globalLiveSpaceGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGlobalLiveGalleryOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGlobalLiveGalleryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params, and attaching is a separate addView call
    // made on request.
    View root = inflater.inflate(R.layout.component_global_live_gallery_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGlobalLiveGalleryOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.global_live_space_gallery;
      View globalLiveSpaceGallery = ViewBindings.findChildViewById(rootView, id);
      if (globalLiveSpaceGallery == null) {
        break missingId;
      }
      // Runs only after the include has been found, so this class never passes null to the nested
      // bind.
      ComponentRecyclerBinding binding_globalLiveSpaceGallery = ComponentRecyclerBinding.bind(globalLiveSpaceGallery);

      return new ComponentGlobalLiveGalleryOldBinding((FrameLayout) rootView,
          binding_globalLiveSpaceGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
