/*
 * Exposes the four child views of the component_selectable_member_list_item layout, plus its
 * ConstraintLayout root, as final fields. The inflate overloads build that layout and defer to
 * bind. bind finds each child in turn and either constructs the binding or throws with the
 * resource name of the first one missing.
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

public final class ComponentSelectableMemberListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView attributionText;

  @NonNull
  public final AvatarView avatarImage;

  @NonNull
  public final AppCompatImageView checkboxIcon;

  @NonNull
  public final CustomTextView userNameText;

  public ComponentSelectableMemberListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentSelectableMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelectableMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root and not the parent; attachToParent
    // true then adds it via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.component_selectable_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelectableMemberListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break reports the right view; for example, with
      // attributionText and avatarImage present but checkboxIcon absent, id is R.id.checkboxIcon
      // and userNameText is not searched.
      id = R.id.attributionText;
      CustomTextView attributionText = ViewBindings.findChildViewById(rootView, id);
      if (attributionText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.checkboxIcon;
      AppCompatImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.userNameText;
      CustomTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // All four children were found; rootView must be a ConstraintLayout for this cast to
      // succeed.
      return new ComponentSelectableMemberListItemBinding((ConstraintLayout) rootView,
          attributionText, avatarImage, checkboxIcon, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
