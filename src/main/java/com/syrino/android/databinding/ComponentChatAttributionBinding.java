/*
 * Wraps the component_chat_attribution layout in typed view references: an AvatarView, two
 * CustomTextViews and a Space inside a ConstraintLayout root. inflate creates the tree from the
 * layout resource and delegates to bind. bind resolves every child by id and builds the binding
 * only when all four are present. Holders keep the returned instance and reach the views through
 * its final fields instead of searching again.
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

public final class ComponentChatAttributionBinding implements ViewBinding {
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

  public ComponentChatAttributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarImage, @NonNull CustomTextView nameText,
      @NonNull Space space, @NonNull CustomTextView timestampText) {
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
  public static ComponentChatAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches. An explicit addView
    // follows when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_chat_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatAttributionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order avatarImage, nameText, space, timestampText. A miss breaks out of this
    // labeled block with id still set to the failing lookup, so only the first absent view is
    // reported.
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

      // Reached only when all four lookups returned non-null. The root is cast to
      // ConstraintLayout, so a different root type throws ClassCastException.
      return new ComponentChatAttributionBinding((ConstraintLayout) rootView, avatarImage, nameText,
          space, timestampText);
    }
    // The resource name of the last id tried becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
