/*
 * Binds the selectable member row layout to typed fields. Both inflate overloads turn the layout
 * resource into a view tree and hand it to bind. bind looks up the attribution text, avatar,
 * checkbox icon and user name views under that root, and the constructor keeps them in final
 * fields. The only way bind returns is with all four views found; otherwise it throws, naming the
 * first id it could not find.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentSelectableMemberListItemOldBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after its cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView attributionText;

  @NonNull
  public final AvatarView avatarImage;

  @NonNull
  public final AppCompatImageView checkboxIcon;

  @NonNull
  public final CustomTextView userNameText;

  public ComponentSelectableMemberListItemOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView attributionText, @NonNull AvatarView avatarImage,
      @NonNull AppCompatImageView checkboxIcon, @NonNull CustomTextView userNameText) {
    this.rootView = rootView;
    this.attributionText = attributionText;
    this.avatarImage = avatarImage;
    this.checkboxIcon = checkboxIcon;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelectableMemberListItemOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelectableMemberListItemOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while always passing false lets the inflater build layout params for that
    // parent without adding the view. Attaching is left to addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_selectable_member_list_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelectableMemberListItemOldBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if the attribution text and avatar are found but checkbox_icon is not, the message
    // below names checkbox_icon.
    missingId: {
      id = R.id.attribution_text;
      CustomTextView attributionText = ViewBindings.findChildViewById(rootView, id);
      if (attributionText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.checkbox_icon;
      AppCompatImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      CustomTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ComponentSelectableMemberListItemOldBinding((ConstraintLayout) rootView,
          attributionText, avatarImage, checkboxIcon, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
