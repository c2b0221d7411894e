/*
 * Binds the ConstraintLayout root of component_gif_picker_item to three named children: an error
 * icon, the image view and a spinner. The inflate overloads load the layout and end in bind, which
 * looks each child up by id in a fixed order and returns a binding only when all three exist.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrino.android.R;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentGifPickerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconView errorLoadingIcon;

  @NonNull
  public final ShapeableImageView gifView;

  @NonNull
  public final SpinnerView selectedLoadingIcon;

  public ComponentGifPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView errorLoadingIcon, @NonNull ShapeableImageView gifView,
      @NonNull SpinnerView selectedLoadingIcon) {
    this.rootView = rootView;
    this.errorLoadingIcon = errorLoadingIcon;
    this.gifView = gifView;
    this.selectedLoadingIcon = selectedLoadingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGifPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGifPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching to it is a separate, explicit step.
    View root = inflater.inflate(R.layout.component_gif_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGifPickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before the null check, so a break carries the id that failed. For
    // example, if error_loading_icon is present but gif_view is absent, id holds R.id.gif_view
    // when the block is left, and the spinner lookup never runs.
    missingId: {
      id = R.id.error_loading_icon;
      IconView errorLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingIcon == null) {
        break missingId;
      }

      id = R.id.gif_view;
      ShapeableImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.selected_loading_icon;
      SpinnerView selectedLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedLoadingIcon == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed, and the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ComponentGifPickerItemBinding((ConstraintLayout) rootView, errorLoadingIcon,
          gifView, selectedLoadingIcon);
    }
    // Turns the numeric id into its resource name so that the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
