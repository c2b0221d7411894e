/*
 * Wraps the views of the component_image layout so callers reach the icon, the image and the outer
 * frame through typed fields instead of repeated lookups. A binding comes from inflate, which
 * builds the layout and passes the new root to bind, or from calling bind directly on a view
 * already built from that layout. bind resolves each required child and either returns a binding
 * with every field set or throws, so a returned instance never holds a null view.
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
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.IconView;

public final class ComponentImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView icon;

  @NonNull
  public final AsyncImageView image;

  /**
   * Same object as rootView: bind casts the root a second time to fill this field, so both names
   * refer to one frame.
   */
  @NonNull
  public final FrameLayout imageBox;

  public ComponentImageBinding(@NonNull FrameLayout rootView, @NonNull IconView icon,
      @NonNull AsyncImageView image, @NonNull FrameLayout imageBox) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.imageBox = imageBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the new view gets no parent for layout
   * parameters and stays detached.
   */
  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.component_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.icon;
      IconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      AsyncImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      FrameLayout imageBox = (FrameLayout) rootView;

      return new ComponentImageBinding((FrameLayout) rootView, icon, image, imageBox);
    }
    // For example, if the image view is absent, id still equals R.id.image and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
