/*
 * Binds the component_image_box_old layout to typed fields for its rounded async image, play icon
 * and enclosing frame. Callers either inflate the layout through one of the inflate overloads,
 * which then delegate to bind, or call bind on a root they already built. bind resolves the image
 * first, then the play icon, stopping at the first ID that cannot be found. Because every field is
 * final and set only from bind's results, a binding never changes which views it points to.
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

public final class ComponentImageBoxOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AsyncRoundedImageView image;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same frame as rootView.
   */
  @NonNull
  public final FrameLayout imageBox;

  @NonNull
  public final IconView playIcon;

  public ComponentImageBoxOldBinding(@NonNull FrameLayout rootView,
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

  /**
   * Creates the view with no parent, so its root gets default layout parameters until someone adds
   * it to a container.
   */
  @NonNull
  public static ComponentImageBoxOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageBoxOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; the attachToParent flag is honoured by the addView
    // call instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_image_box_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageBoxOldBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so the error message after a break refers to the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.image;
      AsyncRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before the play icon lookup runs.
      FrameLayout imageBox = (FrameLayout) rootView;

      id = R.id.play_icon;
      IconView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      return new ComponentImageBoxOldBinding((FrameLayout) rootView, image, imageBox, playIcon);
    }
    // Turns the numeric ID into its full resource name so the exception says which view was
    // missing, for example the play_icon entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
