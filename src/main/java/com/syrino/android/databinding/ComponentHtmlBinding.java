/*
 * Wraps the component_html layout, whose root is itself a WebView, so there are no child views to
 * look up and the binding exposes only that root. inflate passes the inflated view straight to
 * bind. bind checks it for null and casts it, and a root of any other type makes the cast throw
 * ClassCastException.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

public final class ComponentHtmlBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  public ComponentHtmlBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHtmlBinding bind(@NonNull View rootView) {
    // Without this check, the cast would pass null through and produce a binding whose root is
    // null. Instead, the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentHtmlBinding((WebView) rootView);
  }
}
