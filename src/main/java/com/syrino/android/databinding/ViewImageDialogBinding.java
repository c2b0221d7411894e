/*
 * Binds the view_image_dialog layout: back and more buttons, a zoomable TouchImageView and a
 * SpinnerView, held in typed fields. Both inflate overloads funnel into bind, which resolves the
 * children by id in field order. bind throws a NullPointerException naming the first absent id
 * instead of returning a partial binding.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.SpinnerView;
import com.ortiz.touchview.TouchImageView;

public final class ViewImageDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Same FrameLayout instance as rootView, because bind casts the root for this field instead of
   * searching its children.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TouchImageView fullImageView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final SpinnerView spinner;

  public ViewImageDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout containerLayout, @NonNull TouchImageView fullImageView,
      @NonNull ImageView moreButton, @NonNull SpinnerView spinner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.fullImageView = fullImageView;
    this.moreButton = moreButton;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens afterwards through addView, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Placed after the back_button check, so a missing back button is reported before a root
      // that is not a FrameLayout can raise ClassCastException.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.full_image_view;
      TouchImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ViewImageDialogBinding((FrameLayout) rootView, backButton, containerLayout,
          fullImageView, moreButton, spinner);
    }
    // id still holds the identifier whose lookup returned null, for example R.id.spinner when only
    // the spinner is absent, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
