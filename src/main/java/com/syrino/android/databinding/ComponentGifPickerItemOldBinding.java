/*
 * Binds the ConstraintLayout root of component_gif_picker_item_old to an IconView, a
 * ShapeableImageView and a SpinnerView found under it by id. inflate loads that resource and ends
 * in bind, which checks the three ids in order and either returns a full binding or throws, naming
 * the first id it could not find.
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

public final class ComponentGifPickerItemOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconView errorLoadingIcon;

  @NonNull
  public final ShapeableImageView gifView;

  @NonNull
  public final SpinnerView selectedLoadingIcon;

  /**
   * Takes the views as already resolved, and bind is the path that checks them for null first.
   */
  public ComponentGifPickerItemOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentGifPickerItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGifPickerItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params for the root; attach stays
    // false, and addView is called only if attachToParent is set.
    View root = inflater.inflate(R.layout.component_gif_picker_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGifPickerItemOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      // If this last check fails, id is R.id.selected_loading_icon even though the two earlier
      // views were found, because each lookup overwrites id before it is tested.
      SpinnerView selectedLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedLoadingIcon == null) {
        break missingId;
      }

      return new ComponentGifPickerItemOldBinding((ConstraintLayout) rootView, errorLoadingIcon,
          gifView, selectedLoadingIcon);
    }
    // This line is reachable only through a break, so id names the failed lookup, and
    // getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
