/*
 * Binds the FrameLayout root of component_global_live_gallery to one included sub-layout, which is
 * wrapped in a ComponentRecyclerBinding. bind finds the include's root by id and then passes it to
 * ComponentRecyclerBinding.bind, which handles that subtree; if the include is absent, the thrown
 * exception carries the resource name of its id.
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

public final class ComponentGlobalLiveGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComponentRecyclerBinding globalLiveSpaceGallery;

  public ComponentGlobalLiveGalleryBinding(@NonNull FrameLayout rootView,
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
  public static ComponentGlobalLiveGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGlobalLiveGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_global_live_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGlobalLiveGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.global_live_space_gallery;
      // The child is looked up as a plain View because it is handed whole to the nested bind
      // rather than used through a specific type here.
      View globalLiveSpaceGallery = ViewBindings.findChildViewById(rootView, id);
      if (globalLiveSpaceGallery == null) {
        break missingId;
      }
      // Whatever the nested bind throws passes out of this method unchanged, since the labeled
      // block catches nothing.
      ComponentRecyclerBinding binding_globalLiveSpaceGallery = ComponentRecyclerBinding.bind(globalLiveSpaceGallery);

      return new ComponentGlobalLiveGalleryBinding((FrameLayout) rootView,
          binding_globalLiveSpaceGallery);
    }
    // The only assignment to id is the one above, so at this point it always holds
    // R.id.global_live_space_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
