/*
 * Inflates or binds the linkedin_dialog layout, whose LinearLayout root must contain a WebView
 * under linkedin_web_view. bind returns a binding holding both views or throws with the name of
 * the missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class LinkedinDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView linkedinWebView;

  public LinkedinDialogBinding(@NonNull LinearLayout rootView, @NonNull WebView linkedinWebView) {
    this.rootView = rootView;
    this.linkedinWebView = linkedinWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds root to parent only when asked. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.linkedin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, the throw after the block can only ever name
      // linkedin_web_view.
      id = R.id.linkedin_web_view;
      WebView linkedinWebView = ViewBindings.findChildViewById(rootView, id);
      if (linkedinWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LinkedinDialogBinding((LinearLayout) rootView, linkedinWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
