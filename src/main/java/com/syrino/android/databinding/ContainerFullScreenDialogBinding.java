/*
 * Wraps the container_full_screen_dialog layout: a FrameLayout root holding a background view, a
 * FrameLayout container and a RoundedRelativeLayout popup. bind finds the three children by id in
 * that order and throws a NullPointerException with the missing id's resource name if any is
 * absent. The inflate overloads create the layout and delegate to bind.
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
import com.syrino.android.ui.views.RoundedRelativeLayout;

@SuppressWarnings("unused")
public final class ContainerFullScreenDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedRelativeLayout roundedPopup;

  public ContainerFullScreenDialogBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull FrameLayout container, @NonNull RoundedRelativeLayout roundedPopup) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.roundedPopup = roundedPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_full_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFullScreenDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that after a break it names the view that was not found.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rounded_popup;
      RoundedRelativeLayout roundedPopup = ViewBindings.findChildViewById(rootView, id);
      if (roundedPopup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new ContainerFullScreenDialogBinding((FrameLayout) rootView, background, container,
          roundedPopup);
    }
    // For instance, with rounded_popup absent, the first two checks pass, id is
    // R.id.rounded_popup, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
