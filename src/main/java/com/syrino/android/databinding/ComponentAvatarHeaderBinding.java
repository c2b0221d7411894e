/*
 * Binds the component_avatar_header layout, a LinearLayout root with five children: an AvatarView,
 * a PulsatorLayout, a SpinnerView, a CustomTextView and an IconView. inflate builds the tree and
 * hands its root to bind. bind fetches each child by ID and builds the holder only when every one
 * is present; otherwise it throws an exception naming the first missing ID.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ComponentAvatarHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarImage;

  @NonNull
  public final PulsatorLayout avatarPulse;

  @NonNull
  public final SpinnerView avatarSpinner;

  @NonNull
  public final CustomTextView avatarText;

  @NonNull
  public final IconView muteIcon;

  /**
   * Keeps the passed views without checking them; bind is the path that verifies they exist.
   */
  public ComponentAvatarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarImage, @NonNull PulsatorLayout avatarPulse,
      @NonNull SpinnerView avatarSpinner, @NonNull CustomTextView avatarText,
      @NonNull IconView muteIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarPulse = avatarPulse;
    this.avatarSpinner = avatarSpinner;
    this.avatarText = avatarText;
    this.muteIcon = muteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAvatarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and remains detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAvatarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false produces LayoutParams that suit parent but still
    // returns the new root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.component_avatar_header, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAvatarHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so when a lookup breaks out of the labelled block the message
    // can name exactly that view.
    int id;
    missingId: {
      id = R.id.avatar_image;
      AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_pulse;
      PulsatorLayout avatarPulse = ViewBindings.findChildViewById(rootView, id);
      if (avatarPulse == null) {
        break missingId;
      }

      id = R.id.avatar_spinner;
      SpinnerView avatarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpinner == null) {
        break missingId;
      }

      id = R.id.avatar_text;
      CustomTextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      IconView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException here.
      return new ComponentAvatarHeaderBinding((LinearLayout) rootView, avatarImage, avatarPulse,
          avatarSpinner, avatarText, muteIcon);
    }
    // If mute_icon were the missing view, the message would end with :id/mute_icon, from the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
