/*
 * Binds the component_unimplemented layout: a LinearLayout root with a CustomTextView
 * debug_message and an IconView dismiss_icon. Both inflate overloads reach the version that
 * inflates detached, attaches to the parent only when asked, and calls bind. bind looks up
 * debug_message first and dismiss_icon second. Whichever view is missing first decides the id
 * named in the thrown NullPointerException.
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

public final class ComponentUnimplementedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView debugMessage;

  @NonNull
  public final IconView dismissIcon;

  public ComponentUnimplementedBinding(@NonNull LinearLayout rootView,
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
  public static ComponentUnimplementedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnimplementedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at this layout's own top view; attaching happens
    // after, through addView.
    View root = inflater.inflate(R.layout.component_unimplemented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnimplementedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: if both views are absent, the error names debug_message, not dismiss_icon.
      id = R.id.debug_message;
      CustomTextView debugMessage = ViewBindings.findChildViewById(rootView, id);
      if (debugMessage == null) {
        break missingId;
      }

      id = R.id.dismiss_icon;
      IconView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a missing child is
      // reported before any cast failure.
      return new ComponentUnimplementedBinding((LinearLayout) rootView, debugMessage, dismissIcon);
    }
    // Resolved only after a failed lookup, so the normal path never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
