/*
 * Binds the two required children of the discovery_create_layout resource, an ImageView and a
 * CustomTextView under a RelativeLayout root. The inflate overloads create the view tree and pass
 * it to bind, which checks both ids in turn and throws naming the first missing one; otherwise it
 * returns a binding holding all three views.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class DiscoveryCreateLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addImageview;

  @NonNull
  public final CustomTextView discoveryCreateTextview;

  public DiscoveryCreateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addImageview, @NonNull CustomTextView discoveryCreateTextview) {
    this.rootView = rootView;
    this.addImageview = addImageview;
    this.discoveryCreateTextview = discoveryCreateTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent is passed only to shape the root's
    // layout params.
    View root = inflater.inflate(R.layout.discovery_create_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryCreateLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; after a break it is the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.addImageview;
      ImageView addImageview = ViewBindings.findChildViewById(rootView, id);
      if (addImageview == null) {
        break missingId;
      }

      id = R.id.discovery_create_textview;
      CustomTextView discoveryCreateTextview = ViewBindings.findChildViewById(rootView, id);
      if (discoveryCreateTextview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another type
      // gives ClassCastException here rather than the missing-view message.
      return new DiscoveryCreateLayoutBinding((RelativeLayout) rootView, addImageview,
          discoveryCreateTextview);
    }
    // Example: with no discovery_create_textview child, id holds that resource and the text reads
    // "Missing required view with ID: " followed by package:id/discovery_create_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
