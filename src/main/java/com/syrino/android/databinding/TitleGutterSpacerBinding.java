/*
 * Wraps the root of the title_gutter_spacer layout. bind looks up no children, so it accepts a
 * root View of any type, and the holder exposes only that root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;

public final class TitleGutterSpacerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public TitleGutterSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_gutter_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterSpacerBinding bind(@NonNull View rootView) {
    // No child lookup follows that would touch rootView, so this explicit check is what makes a
    // null root fail at once with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleGutterSpacerBinding(rootView);
  }
}
