/*
 * Binds the component_space_list_item layout, a LinearLayout root with an avatar icon and a name
 * text. inflate hands the new root to bind. bind finds both children by id and builds the binding
 * only once both exist; otherwise it throws with the resource name of the first child it could not
 * find.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentSpaceListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconView spaceAvatar;

  @NonNull
  public final CustomTextView spaceName;

  /**
   * Takes spaceName before spaceAvatar, the reverse of the field and lookup order, so bind passes
   * its arguments in that swapped order; keep call sites matched when editing either side.
   */
  public ComponentSpaceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView spaceName, @NonNull IconView spaceAvatar) {
    this.rootView = rootView;
    this.spaceAvatar = spaceAvatar;
    this.spaceName = spaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSpaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.component_space_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSpaceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Breaking out skips construction and leaves id at the failed lookup. If space_avatar is
    // missing, space_name is never searched and the message names space_avatar; if only space_name
    // is missing, the message names space_name.
    missingId: {
      id = R.id.space_avatar;
      IconView spaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvatar == null) {
        break missingId;
      }

      id = R.id.space_name;
      CustomTextView spaceName = ViewBindings.findChildViewById(rootView, id);
      if (spaceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ComponentSpaceListItemBinding((LinearLayout) rootView, spaceName, spaceAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
