/*
 * Binds the component_unimplemented_old layout, whose LinearLayout root contains a CustomTextView
 * debug_message and an IconView dismiss_icon. The single-argument inflate forwards with a null
 * parent and no attaching. The full inflate inflates detached, optionally adds the view to the
 * parent, and calls bind. bind resolves debug_message and then dismiss_icon, and throws a
 * NullPointerException naming whichever id it first fails to find.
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

public final class ComponentUnimplementedOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView debugMessage;

  @NonNull
  public final IconView dismissIcon;

  public ComponentUnimplementedOldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView debugMessage, @NonNull IconView dismissIcon) {
    this.rootView = rootView;
    this.debugMessage = debugMessage;
    this.dismissIcon = dismissIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUnimplementedOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnimplementedOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not the parent, depends on attachToRoot being false here.
    View root = inflater.inflate(R.layout.component_unimplemented_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnimplementedOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.debug_message;
      // Looked up before dismiss_icon, so a layout lacking both reports debug_message.
      CustomTextView debugMessage = ViewBindings.findChildViewById(rootView, id);
      if (debugMessage == null) {
        break missingId;
      }

      id = R.id.dismiss_icon;
      IconView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both lookups have succeeded.
      return new ComponentUnimplementedOldBinding((LinearLayout) rootView, debugMessage,
          dismissIcon);
    }
    // Only reached by the break; id holds the last id assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
