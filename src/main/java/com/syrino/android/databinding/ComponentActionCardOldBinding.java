/*
 * Wraps the inflated component_action_card_old layout so callers reach its views through typed
 * final fields instead of repeated id lookups. Both inflate methods end in bind, and existing
 * views can be passed to bind directly. bind finds every required child by id, then calls the
 * constructor. The root must be a LinearLayout, and it fills both rootView and
 * actionCardComponent, so those two fields hold the same object. An instance keeps only these
 * references and no other state.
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

public final class ComponentActionCardOldBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind passes this same view as actionCardComponent, so changes
   * made through either field affect one view.
   */
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public final View line;

  @NonNull
  public final SpinnerView spinner;

  /**
   * Stores the given views as they are and does no null or type checks of its own. A caller other
   * than bind must pass views that already match the layout.
   */
  public ComponentActionCardOldBinding(@NonNull LinearLayout rootView,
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

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the card is detached and gets no layout parameters from a container. The
   * caller has to add it to one.
   */
  @NonNull
  public static ComponentActionCardOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActionCardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent only supplies layout parameters, and
    // the returned view is the layout root rather than the parent. The view is added by hand below
    // when requested.
    View root = inflater.inflate(R.layout.component_action_card_old, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActionCardOldBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any child id
      // is checked.
      LinearLayout actionCardComponent = (LinearLayout) rootView;

      // The lookups run in this fixed order, and the block is left at the first absent view. If
      // both action_image and spinner are missing, id still holds R.id.action_image, and only that
      // name reaches the message.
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

      // Reached only when all ten lookups found a view. The root is cast again for the rootView
      // parameter.
      return new ComponentActionCardOldBinding((LinearLayout) rootView, actionCardComponent,
          actionEmoji, actionImage, actionPictureLayout, actionSubtitle, actionTitle, buttonImage,
          buttonLayout, buttonText, line, spinner);
    }
    // id holds the value assigned just before the failing lookup. It is turned into its full
    // resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
