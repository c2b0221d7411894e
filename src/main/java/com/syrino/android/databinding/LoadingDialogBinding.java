/*
 * Holds the loading_dialog views: a LinearLayout root and the spinner_box FrameLayout inside it.
 * inflate builds the tree, and bind finds spinner_box, returning a binding or throwing if it is
 * absent.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout spinnerBox;

  /**
   * Unlike most bindings here, the child comes first and the root second, so positional callers
   * must pass spinnerBox before rootView.
   */
  public LoadingDialogBinding(@NonNull FrameLayout spinnerBox, @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.spinnerBox = spinnerBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When spinner_box is not found below the root, control falls to the throw with id still set
      // to it, so the message carries that resource name.
      id = R.id.spinner_box;
      FrameLayout spinnerBox = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBox == null) {
        break missingId;
      }

      return new LoadingDialogBinding(spinnerBox, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
