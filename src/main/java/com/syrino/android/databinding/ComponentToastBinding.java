/*
 * Binds the component_toast layout: a FrameLayout root holding a CustomTextView with id
 * toast_text. inflate inflates detached, optionally attaches to the given parent, and passes the
 * view to bind. bind uses the root for both rootView and textComponent, then looks up toast_text.
 * If toast_text is absent, bind throws a NullPointerException naming that id.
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
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentToastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Always the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout textComponent;

  @NonNull
  public final CustomTextView toastText;

  public ComponentToastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout textComponent, @NonNull CustomTextView toastText) {
    this.rootView = rootView;
    this.textComponent = textComponent;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is reused as textComponent without an id lookup, so only toast_text can send
      // control to the missing-view path.
      FrameLayout textComponent = (FrameLayout) rootView;

      id = R.id.toast_text;
      CustomTextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ComponentToastBinding((FrameLayout) rootView, textComponent, toastText);
    }
    // Reached only through the break, with id still holding R.id.toast_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
