/*
 * Binds the component_avatar_bar_item_old layout, giving final fields for its avatar, first and
 * last name text views and see-more icon on a LinearLayout root. Every inflate call reaches bind,
 * which looks up the four children in a set order and either returns the binding or throws with
 * the first missing id's name. The constructor keeps the references as given, leaving bind to
 * ensure they share one tree.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentAvatarBarItemOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CustomTextView firstNameTextview;

  @NonNull
  public final CustomTextView lastNameTextview;

  @NonNull
  public final ShapeableImageView seeMoreIcon;

  public ComponentAvatarBarItemOldBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatar, @NonNull CustomTextView firstNameTextview,
      @NonNull CustomTextView lastNameTextview, @NonNull ShapeableImageView seeMoreIcon) {
    this.root = rootView;
    this.avatar = avatar;
    this.firstNameTextview = firstNameTextview;
    this.lastNameTextview = lastNameTextview;
    this.seeMoreIcon = seeMoreIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentAvatarBarItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAvatarBarItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.component_avatar_bar_item_old, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAvatarBarItemOldBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    // Failed lookups all break to the single throw after this block, so the return inside runs
    // only when all four views exist.
    missingId: {
      // Order matters for the report: with last_name_textview and see_more_icon both absent, the
      // message names last_name_textview.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.first_name_textview;
      CustomTextView firstNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextview == null) {
        break missingId;
      }

      id = R.id.last_name_textview;
      CustomTextView lastNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextview == null) {
        break missingId;
      }

      id = R.id.see_more_icon;
      ShapeableImageView seeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      // Cast happens after every lookup, so a root of another type throws ClassCastException only
      // when all children were present.
      return new ComponentAvatarBarItemOldBinding((LinearLayout) rootView, avatar, firstNameTextview,
          lastNameTextview, seeMoreIcon);
    }
    // id holds the failed id, rendered as a name such as com.syrino.android:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
