/*
 * Holds typed references to the views of the title_gutter_text_old layout. It looks up the same
 * three ids as TitleGutterTextBinding: an IconView, a PulsatorLayout and a CustomTextView under a
 * FrameLayout root. inflate builds the layout and hands its root to bind, which stores each found
 * child in a final field. bind throws on the first absent child instead of returning a holder.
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
import com.syrino.android.ui.views.IconView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class TitleGutterTextOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView avatarIcon;

  @NonNull
  public final PulsatorLayout textPulse;

  @NonNull
  public final CustomTextView titleText;

  public TitleGutterTextOldBinding(@NonNull FrameLayout rootView, @NonNull IconView avatarIcon,
      @NonNull PulsatorLayout textPulse, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.textPulse = textPulse;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterTextOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterTextOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params for the root; false stops inflate from attaching it,
    // and the addView call below attaches it when asked.
    View root = inflater.inflate(R.layout.title_gutter_text_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterTextOldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the first absent view in avatarIcon,
    // textPulse, titleText order.
    missingId: {
      id = R.id.avatarIcon;
      IconView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.textPulse;
      PulsatorLayout textPulse = ViewBindings.findChildViewById(rootView, id);
      if (textPulse == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout, or a ClassCastException is thrown
      // here.
      return new TitleGutterTextOldBinding((FrameLayout) rootView, avatarIcon, textPulse,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
