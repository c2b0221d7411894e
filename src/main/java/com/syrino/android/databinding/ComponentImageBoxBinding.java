/*
 * Holds typed references to the views of the component_image_box layout: a rounded async image, a
 * play icon and the frame that contains them. inflate builds the layout and hands its root to
 * bind, and bind can also be called on an existing view built from the same layout. bind looks up
 * each required child inside the root and throws a NullPointerException naming the first ID it
 * cannot find. A binding is therefore either fully populated or never created.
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
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.IconView;

public final class ComponentImageBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AsyncRoundedImageView image;

  /**
   * Same object as rootView; both come from casting the root passed to bind.
   */
  @NonNull
  public final FrameLayout imageBox;

  @NonNull
  public final IconView playIcon;

  public ComponentImageBoxBinding(@NonNull FrameLayout rootView,
      @NonNull AsyncRoundedImageView image, @NonNull FrameLayout imageBox,
      @NonNull IconView playIcon) {
    this.rootView = rootView;
    this.image = image;
    this.imageBox = imageBox;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater read layout parameters for the root without attaching
    // it; attaching is done explicitly only when asked.
    View root = inflater.inflate(R.layout.component_image_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageBoxBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved so the failure path can report which view was not
    // found.
    int id;
    missingId: {
      id = R.id.image;
      AsyncRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast before play_icon is checked, so a root that is not a FrameLayout fails
      // with ClassCastException even when the play icon is missing.
      FrameLayout imageBox = (FrameLayout) rootView;

      id = R.id.play_icon;
      IconView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      return new ComponentImageBoxBinding((FrameLayout) rootView, image, imageBox, playIcon);
    }
    // Reached only through a break, with id still set to the failed lookup, for example
    // R.id.play_icon when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
