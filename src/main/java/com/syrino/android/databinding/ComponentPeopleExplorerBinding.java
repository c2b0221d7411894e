/*
 * Gives typed access to the component_people_explorer layout: a FrameLayout root with an avatars
 * frame, a LinearLayout for the selected avatar, and two included sub-layouts that are exposed as
 * their own bindings. inflate inflates the layout and hands it to bind. bind looks up the four ids
 * in order and wraps the two included roots with ComponentAvatarBarBinding.bind and
 * ComponentAvatarDetailBinding.bind. If an id cannot be found, it throws with that id's name.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class ComponentPeopleExplorerBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout avatarsContainer;

  @NonNull
  public final ComponentAvatarBarBinding selectableAvatarsList;

  @NonNull
  public final LinearLayout selectedAvatarContainer;

  /**
   * The included detail layout is likewise held as a binding, built from the view found under
   * selected_avatar_detail_container.
   */
  @NonNull
  public final ComponentAvatarDetailBinding selectedAvatarDetailContainer;

  public ComponentPeopleExplorerBinding(FrameLayout rootLayout,
      FrameLayout avatarsContainer,
      ComponentAvatarBarBinding selectableAvatarsList,
      LinearLayout selectedAvatarContainer,
      ComponentAvatarDetailBinding selectedAvatarDetailContainer) {
    this.rootLayout = rootLayout;
    this.avatarsContainer = avatarsContainer;
    this.selectableAvatarsList = selectableAvatarsList;
    this.selectedAvatarContainer = selectedAvatarContainer;
    this.selectedAvatarDetailContainer = selectedAvatarDetailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentPeopleExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout size attributes are not turned into LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPeopleExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type. Attaching happens below through addView, so
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_people_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPeopleExplorerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failing one can be reported below.
    int id;
    missingId: {
      id = R.id.avatars_container;
      FrameLayout avatarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarsContainer == null) {
        break missingId;
      }

      id = R.id.selectable_avatars_list;
      // The include's root is fetched as a plain View because it is wrapped by the child binding
      // below. If it is null, the error names selectable_avatars_list.
      View selectableAvatarsList = ViewBindings.findChildViewById(rootView, id);
      if (selectableAvatarsList == null) {
        break missingId;
      }
      // The nested bind runs before selected_avatar_container is looked up, so it works on this
      // view while the later lookups are still pending.
      ComponentAvatarBarBinding binding_selectableAvatarsList = ComponentAvatarBarBinding.bind(selectableAvatarsList);

      id = R.id.selected_avatar_container;
      LinearLayout selectedAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedAvatarContainer == null) {
        break missingId;
      }

      id = R.id.selected_avatar_detail_container;
      View selectedAvatarDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedAvatarDetailContainer == null) {
        break missingId;
      }
      ComponentAvatarDetailBinding binding_selectedAvatarDetailContainer = ComponentAvatarDetailBinding.bind(selectedAvatarDetailContainer);

      // The root cast throws ClassCastException unless bind was given a FrameLayout.
      return new ComponentPeopleExplorerBinding((FrameLayout) rootView, avatarsContainer,
          binding_selectableAvatarsList, selectedAvatarContainer,
          binding_selectedAvatarDetailContainer);
    }
    // Only the id that failed is turned into a name. For a missing avatars_container, the message
    // ends with id/avatars_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
