/*
 * Binds the loading_dialog_old layout, whose LinearLayout root contains one required FrameLayout
 * with ID spinner_box. inflate creates the views and delegates to bind. bind either wraps the root
 * and spinner together or throws a NullPointerException naming the missing ID.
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

public final class LoadingDialogOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout spinnerBox;

  /**
   * Parameter order is child then root, the reverse of the field order; the values are only
   * stored.
   */
  public LoadingDialogOldBinding(@NonNull FrameLayout spinnerBox,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.spinnerBox = spinnerBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. attachToParent true requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.loading_dialog_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_box;
      FrameLayout spinnerBox = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBox == null) {
        break missingId;
      }

      return new LoadingDialogOldBinding(spinnerBox, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
