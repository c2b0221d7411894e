/*
 * Holds the views of the component_camera_control_old layout: the same five ids and types as the
 * camera control binding, under a RelativeLayout root. inflate builds the tree and hands the root
 * to bind. bind finds the flip, picker, spinner, shutter and circle views in that order and fails
 * on the first one missing, so an instance never has a null field.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentCameraControlOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconView flipButton;

  @NonNull
  public final IconView pickerButton;

  @NonNull
  public final SpinnerView processingSpinner;

  @NonNull
  public final FrameLayout shutterButton;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shutterCircle;

  public ComponentCameraControlOldBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView flipButton, @NonNull IconView pickerButton,
      @NonNull SpinnerView processingSpinner, @NonNull FrameLayout shutterButton,
      @NonNull View shutterCircle) {
    this.rootView = rootView;
    this.flipButton = flipButton;
    this.pickerButton = pickerButton;
    this.processingSpinner = processingSpinner;
    this.shutterButton = shutterButton;
    this.shutterCircle = shutterCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCameraControlOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCameraControlOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_camera_control_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCameraControlOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each search, a break keeps the failing id. For example, with
    // shutter_button missing, the first three lookups pass, id is R.id.shutter_button, and
    // shutter_circle is never searched.
    missingId: {
      id = R.id.flip_button;
      IconView flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.picker_button;
      IconView pickerButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerButton == null) {
        break missingId;
      }

      id = R.id.processing_spinner;
      SpinnerView processingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (processingSpinner == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      FrameLayout shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.shutter_circle;
      View shutterCircle = ViewBindings.findChildViewById(rootView, id);
      if (shutterCircle == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a RelativeLayout throws
      // ClassCastException only once all five views are found.
      return new ComponentCameraControlOldBinding((RelativeLayout) rootView, flipButton,
          pickerButton, processingSpinner, shutterButton, shutterCircle);
    }
    // Turns the leftover id into its package:type/entry name, for example ending in
    // id/shutter_button, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
