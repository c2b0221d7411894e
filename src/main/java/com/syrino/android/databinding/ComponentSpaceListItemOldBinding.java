/*
 * Provides typed access to the component_space_list_item_old layout: a LinearLayout root
 * containing an IconView avatar and a CustomTextView name. inflate passes the created root to
 * bind. bind searches for the avatar and then the name, and constructs the binding only when both
 * are found; otherwise it throws a NullPointerException naming the first id that was missing.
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

public final class ComponentSpaceListItemOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconView spaceAvatar;

  @NonNull
  public final CustomTextView spaceName;

  /**
   * The parameter order puts spaceName ahead of spaceAvatar, unlike the fields and lookups, and
   * bind follows that order when calling; any edit must keep the two aligned.
   */
  public ComponentSpaceListItemOldBinding(@NonNull LinearLayout rootView,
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
  public static ComponentSpaceListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpaceListItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; if attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.component_space_list_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSpaceListItemOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break jumps past the constructor with id still set to the lookup that failed. For example,
    // when space_avatar resolves but space_name does not, id holds R.id.space_name and the message
    // names it.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ComponentSpaceListItemOldBinding((LinearLayout) rootView, spaceName, spaceAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
