/*
 * Holds the views of the component_action_card layout. Its LinearLayout root is exposed both as
 * rootView and as actionCardComponent, along with an emoji text, image, picture frame, subtitle,
 * title, button image, layout and text, a plain line view and a spinner. inflate inflates the
 * layout and passes the root to bind. bind casts the root, then resolves ten children by id in a
 * fixed order. The first absent child ends binding with a NullPointerException that names its id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentActionCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout actionCardComponent;

  @NonNull
  public final CustomTextView actionEmoji;

  @NonNull
  public final AsyncImageView actionImage;

  @NonNull
  public final FrameLayout actionPictureLayout;

  @NonNull
  public final CustomTextView actionSubtitle;

  @NonNull
  public final CustomTextView actionTitle;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CustomTextView buttonText;

  /**
   * Typed as plain View, so bind accepts any view class carrying the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SpinnerView spinner;

  /**
   * Accepts the views as given without checking them; bind is the path that looks them up and
   * validates them.
   */
  public ComponentActionCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionCardComponent, @NonNull CustomTextView actionEmoji,
      @NonNull AsyncImageView actionImage, @NonNull FrameLayout actionPictureLayout,
      @NonNull CustomTextView actionSubtitle, @NonNull CustomTextView actionTitle,
      @NonNull ImageView buttonImage, @NonNull RelativeLayout buttonLayout,
      @NonNull CustomTextView buttonText, @NonNull View line, @NonNull SpinnerView spinner) {
    this.rootView = rootView;
    this.actionCardComponent = actionCardComponent;
    this.actionEmoji = actionEmoji;
    this.actionImage = actionImage;
    this.actionPictureLayout = actionPictureLayout;
    this.actionSubtitle = actionSubtitle;
    this.actionTitle = actionTitle;
    this.buttonImage = buttonImage;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.line = line;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce the root's layout params, because attach is false. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActionCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps out of this block; only when all ten children are found does control
    // reach the return.
    missingId: {
      // Unlike the cast in the return, this one runs before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException even when no child is missing.
      LinearLayout actionCardComponent = (LinearLayout) rootView;

      id = R.id.action_emoji;
      CustomTextView actionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (actionEmoji == null) {
        break missingId;
      }

      id = R.id.action_image;
      AsyncImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.action_picture_layout;
      FrameLayout actionPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionPictureLayout == null) {
        break missingId;
      }

      id = R.id.action_subtitle;
      CustomTextView actionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = R.id.action_title;
      CustomTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_text;
      CustomTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // rootView is cast again here, but the first cast has already confirmed the type, so this
      // cast cannot fail.
      return new ComponentActionCardBinding((LinearLayout) rootView, actionCardComponent,
          actionEmoji, actionImage, actionPictureLayout, actionSubtitle, actionTitle, buttonImage,
          buttonLayout, buttonText, line, spinner);
    }
    // Example: if the nine lookups up to button_text and line succeed and spinner returns null, id
    // holds R.id.spinner. The message then ends in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
