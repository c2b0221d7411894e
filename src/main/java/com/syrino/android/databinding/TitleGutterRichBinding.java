/*
 * Holds typed references to the views of the title_gutter_rich layout. Under a FrameLayout root it
 * keeps an IconView, two CustomTextViews for the super title and the title, a PulsatorLayout, and
 * the LinearLayout titleLayout. inflate builds the layout and passes its root to bind, which looks
 * up the five children in a fixed order and stores them in final fields. bind throws on the first
 * absent child, so it never returns a partly filled holder.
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
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class TitleGutterRichBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView avatarIcon;

  @NonNull
  public final CustomTextView superTitleText;

  @NonNull
  public final PulsatorLayout textPulse;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CustomTextView titleText;

  public TitleGutterRichBinding(@NonNull FrameLayout rootView, @NonNull IconView avatarIcon,
      @NonNull CustomTextView superTitleText, @NonNull PulsatorLayout textPulse,
      @NonNull LinearLayout titleLayout, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.superTitleText = superTitleText;
    this.textPulse = textPulse;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterRichBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params for the root, while false keeps inflate from
    // attaching it; attaching is done below if attachToParent is true.
    View root = inflater.inflate(R.layout.title_gutter_rich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterRichBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the first missing view. If
    // avatarIcon and superTitleText are found but textPulse is not, the message names textPulse
    // even if titleLayout is also missing.
    missingId: {
      id = R.id.avatarIcon;
      IconView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.superTitleText;
      CustomTextView superTitleText = ViewBindings.findChildViewById(rootView, id);
      if (superTitleText == null) {
        break missingId;
      }

      id = R.id.textPulse;
      PulsatorLayout textPulse = ViewBindings.findChildViewById(rootView, id);
      if (textPulse == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; a layout whose root is another type fails here with a
      // ClassCastException.
      return new TitleGutterRichBinding((FrameLayout) rootView, avatarIcon, superTitleText,
          textPulse, titleLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
