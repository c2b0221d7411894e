/*
 * Holds typed references to the views of the title_gutter_icon layout: a background FrameLayout,
 * an IconView, an IndicatorView, a PulsatorLayout and a SpinnerView, all under a FrameLayout root.
 * The inflate overloads build the layout and hand its root to bind. bind looks up the five
 * children in a fixed order and stores them in final fields. It throws as soon as one child is
 * absent, so bind never returns a holder with a missing view.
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
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IndicatorView;
import com.syrino.android.ui.views.SpinnerView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class TitleGutterIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final IconView iconImage;

  @NonNull
  public final IndicatorView iconIndicator;

  @NonNull
  public final PulsatorLayout iconPulse;

  @NonNull
  public final SpinnerView iconSpinner;

  public TitleGutterIconBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconBackground, @NonNull IconView iconImage,
      @NonNull IndicatorView iconIndicator, @NonNull PulsatorLayout iconPulse,
      @NonNull SpinnerView iconSpinner) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.iconImage = iconImage;
    this.iconIndicator = iconIndicator;
    this.iconPulse = iconPulse;
    this.iconSpinner = iconSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, and false keeps inflate from
    // attaching it; the check below attaches it by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.title_gutter_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterIconBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. If
    // iconImage is absent, for example, the message names iconImage even when later views are
    // missing too.
    missingId: {
      id = R.id.iconBackground;
      FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iconImage;
      IconView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconIndicator;
      IndicatorView iconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (iconIndicator == null) {
        break missingId;
      }

      id = R.id.iconPulse;
      PulsatorLayout iconPulse = ViewBindings.findChildViewById(rootView, id);
      if (iconPulse == null) {
        break missingId;
      }

      id = R.id.iconSpinner;
      SpinnerView iconSpinner = ViewBindings.findChildViewById(rootView, id);
      if (iconSpinner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new TitleGutterIconBinding((FrameLayout) rootView, iconBackground, iconImage,
          iconIndicator, iconPulse, iconSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
