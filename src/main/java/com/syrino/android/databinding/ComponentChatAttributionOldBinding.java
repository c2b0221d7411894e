/*
 * Wraps the component_chat_attribution_old layout in typed view references. It holds an
 * AvatarView, name and timestamp CustomTextViews and a Space under a ConstraintLayout root.
 * Inflating creates the views from that layout and then runs bind. bind checks each required child
 * and fails as soon as one is missing. The resulting object is immutable; its public fields are
 * set once in the constructor.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentChatAttributionOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarImage;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView timestampText;

  public ComponentChatAttributionOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarImage, @NonNull CustomTextView nameText, @NonNull Space space,
      @NonNull CustomTextView timestampText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.space = space;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatAttributionOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatAttributionOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters. The separate
    // addView call below is what actually attaches, and it dereferences parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.component_chat_attribution_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatAttributionOldBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a null result breaks out the variable
    // identifies that exact child. Children are checked as avatarImage, then nameText, space and
    // timestampText.
    missingId: {
      id = R.id.avatarImage;
      AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.timestampText;
      CustomTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // Only reached after every child was found. The cast expects the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ComponentChatAttributionOldBinding((ConstraintLayout) rootView, avatarImage,
          nameText, space, timestampText);
    }
    // Resolves the failing id to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
