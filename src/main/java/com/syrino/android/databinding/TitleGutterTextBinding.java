/*
 * Holds typed references to the views of the title_gutter_text layout: an IconView, a
 * PulsatorLayout and a CustomTextView under a FrameLayout root. inflate builds the layout and
 * passes its root to bind. bind looks up the three children in order and keeps them in final
 * fields, or throws naming the first one it cannot find.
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

public final class TitleGutterTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView avatarIcon;

  @NonNull
  public final PulsatorLayout textPulse;

  @NonNull
  public final CustomTextView titleText;

  public TitleGutterTextBinding(@NonNull FrameLayout rootView, @NonNull IconView avatarIcon,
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
  public static TitleGutterTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false leaves it unattached until the
    // addView call below runs.
    View root = inflater.inflate(R.layout.title_gutter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterTextBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break exits with it naming the first missing view.
    // For example, it names textPulse when avatarIcon was found but textPulse was not.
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

      // The cast requires a FrameLayout root; any other root type fails with a ClassCastException.
      return new TitleGutterTextBinding((FrameLayout) rootView, avatarIcon, textPulse, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
