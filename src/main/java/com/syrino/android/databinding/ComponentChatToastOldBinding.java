/*
 * Binds the views of R.layout.component_chat_toast_old to typed final fields, with the same fields
 * and lookup order as ComponentChatToastBinding. Either inflate overload builds the tree and
 * passes its root to bind. bind fetches each required child by ID and builds the binding only when
 * all are found. The first absent child becomes a NullPointerException naming its ID, and a root
 * that is not a RelativeLayout fails with ClassCastException.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.StackedAvatarView;

public final class ComponentChatToastOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final RelativeLayout textComponent;

  @NonNull
  public final AvatarView toastAvatarImage;

  @NonNull
  public final StackedAvatarView toastStackedAvatarImage;

  @NonNull
  public final CustomTextView toastText;

  public ComponentChatToastOldBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull RelativeLayout textComponent,
      @NonNull AvatarView toastAvatarImage, @NonNull StackedAvatarView toastStackedAvatarImage,
      @NonNull CustomTextView toastText) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.textComponent = textComponent;
    this.toastAvatarImage = toastAvatarImage;
    this.toastStackedAvatarImage = toastStackedAvatarImage;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatToastOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatToastOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root by
    // hand. A given parent still supplies layout params, but attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.component_chat_toast_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatToastOldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // This step has no lookup and no null check, since the root is reused as textComponent. A
      // root of another type throws ClassCastException here, before the avatar, stacked avatar and
      // text views are checked.
      RelativeLayout textComponent = (RelativeLayout) rootView;

      id = R.id.toast_avatar_image;
      AvatarView toastAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (toastAvatarImage == null) {
        break missingId;
      }

      id = R.id.toast_stacked_avatar_image;
      StackedAvatarView toastStackedAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (toastStackedAvatarImage == null) {
        break missingId;
      }

      id = R.id.toast_text;
      CustomTextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ComponentChatToastOldBinding((RelativeLayout) rootView, avatarContainer,
          textComponent, toastAvatarImage, toastStackedAvatarImage, toastText);
    }
    // id still holds the last ID assigned before the break, so the message names the first missing
    // view. For example, if the avatar container is absent, the lookup stops at once and the name
    // has the form package:id/avatarContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
