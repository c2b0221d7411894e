/*
 * Binds the component_avatar_bar_item layout, exposing its avatar, first and last name text views
 * and see-more icon as final fields on the LinearLayout root. Inflation ends in bind, which
 * resolves the four children in a fixed order and either constructs the binding or throws naming
 * the first id not found. The constructor stores references without checks, so bind is what ties
 * them to one tree.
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

public final class ComponentAvatarBarItemBinding implements ViewBinding {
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

  public ComponentAvatarBarItemBinding(@NonNull LinearLayout rootView,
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
  public static ComponentAvatarBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAvatarBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.component_avatar_bar_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAvatarBarItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    // Each missing child breaks out of this block to the throw below; only a full set of four
    // reaches the return.
    missingId: {
      // Checked in this order, so if both avatar and see_more_icon are absent the error names
      // avatar.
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

      // The cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new ComponentAvatarBarItemBinding((LinearLayout) rootView, avatar, firstNameTextview,
          lastNameTextview, seeMoreIcon);
    }
    // id keeps the value that failed and is shown by name, for example
    // com.syrino.android:id/first_name_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
