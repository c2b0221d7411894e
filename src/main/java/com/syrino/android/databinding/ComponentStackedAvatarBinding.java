/*
 * Holds a typed reference to the single child of the component_stacked_avatar layout, a
 * PrefixedStackedAvatarView inside a FrameLayout root. The inflate overloads inflate that layout
 * and call bind. bind can also be used on an existing tree, and it throws if the avatar view is
 * absent.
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
import com.syrino.android.ui.views.PrefixedStackedAvatarView;

public final class ComponentStackedAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PrefixedStackedAvatarView stackedAvatar;

  public ComponentStackedAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull PrefixedStackedAvatarView stackedAvatar) {
    this.rootView = rootView;
    this.stackedAvatar = stackedAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStackedAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStackedAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.component_stacked_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStackedAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a failed lookup always reports stacked_avatar. A view with
      // that id but of another class throws ClassCastException instead.
      id = R.id.stacked_avatar;
      PrefixedStackedAvatarView stackedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stackedAvatar == null) {
        break missingId;
      }

      return new ComponentStackedAvatarBinding((FrameLayout) rootView, stackedAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
