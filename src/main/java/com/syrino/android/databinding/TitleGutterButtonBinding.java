/*
 * Holds typed references to the views of the title_gutter_button layout. The inflate overloads
 * build that layout and pass its root to bind, which looks up the button and buttonPulse children
 * and keeps them, with the FrameLayout root, in final fields. bind can also wrap a root inflated
 * elsewhere. If either child is absent, bind throws rather than returning a partial holder.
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
import com.syrino.android.ui.views.ButtonView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class TitleGutterButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final PulsatorLayout buttonPulse;

  public TitleGutterButtonBinding(@NonNull FrameLayout rootView, @NonNull ButtonView button,
      @NonNull PulsatorLayout buttonPulse) {
    this.rootView = rootView;
    this.button = button;
    this.buttonPulse = buttonPulse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflate give the root that parent's layout params, while false stops
    // inflate from attaching it; the check below does the attaching when asked.
    View root = inflater.inflate(R.layout.title_gutter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterButtonBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the first view not found,
    // which the exception message then reports by resource name.
    missingId: {
      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonPulse;
      PulsatorLayout buttonPulse = ViewBindings.findChildViewById(rootView, id);
      if (buttonPulse == null) {
        break missingId;
      }

      return new TitleGutterButtonBinding((FrameLayout) rootView, button, buttonPulse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
