/*
 * Wraps one option menu row from R.layout.component_composer_option_menu_item: a ConstraintLayout
 * root holding a text view and a left and a right IconView. bind resolves item_text, left_icon and
 * right_icon by id, throwing on the first one missing. The root is exposed twice, as rootView and
 * as makeItBetterListItemContainer, because that field is the root itself rather than a looked-up
 * child.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentComposerOptionMenuItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView itemText;

  @NonNull
  public final IconView leftIcon;

  /**
   * Always the same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout makeItBetterListItemContainer;

  @NonNull
  public final IconView rightIcon;

  public ComponentComposerOptionMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView itemText, @NonNull IconView leftIcon,
      @NonNull ConstraintLayout makeItBetterListItemContainer, @NonNull IconView rightIcon) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.leftIcon = leftIcon;
    this.makeItBetterListItemContainer = makeItBetterListItemContainer;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentComposerOptionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComposerOptionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the row root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.component_composer_option_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentComposerOptionMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in lookup
    // order.
    missingId: {
      id = R.id.item_text;
      CustomTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      IconView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // Takes the root directly instead of searching, since findChildViewById does not match
      // rootView itself. id is not updated here, and this cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout makeItBetterListItemContainer = (ConstraintLayout) rootView;

      id = R.id.right_icon;
      IconView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Reached only when item_text, left_icon and right_icon were all found.
      return new ComponentComposerOptionMenuItemBinding((ConstraintLayout) rootView, itemText,
          leftIcon, makeItBetterListItemContainer, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
