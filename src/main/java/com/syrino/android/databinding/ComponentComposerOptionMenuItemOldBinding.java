/*
 * Wraps an inflated option menu item layout and holds typed references to its root container, its
 * text and its two icons, so callers don't repeat id lookups. Either inflate overload loads the
 * layout and passes the resulting view to bind. bind can also be called on a view inflated
 * elsewhere. It resolves each child by id in a fixed order and builds the binding only when every
 * child is found, so a missing child throws instead of producing a partial binding.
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

/**
 * ViewBinding bindings for {@link R.layout#component_composer_option_menu_item_old}.
 */
public final class ComponentComposerOptionMenuItemOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextView itemText;

  @NonNull
  public final IconView leftIcon;

  /**
   * Points to the same object as root, because bind takes it from the root view itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout makeItBetterListItemContainer;

  @NonNull
  public final IconView rightIcon;

  public ComponentComposerOptionMenuItemOldBinding(@NonNull ConstraintLayout root,
                                                    @NonNull CustomTextView itemText, @NonNull IconView leftIcon,
                                                    @NonNull ConstraintLayout makeItBetterListItemContainer,
                                                    @NonNull IconView rightIcon) {
    this.root = root;
    this.itemText = itemText;
    this.leftIcon = leftIcon;
    this.makeItBetterListItemContainer = makeItBetterListItemContainer;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentComposerOptionMenuItemOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComposerOptionMenuItemOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. Attaching
    // happens separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.component_composer_option_menu_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentComposerOptionMenuItemOldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. After a break out of this block, id holds the
    // first child that was not found, in the order item_text, left_icon, right_icon.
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view error.
      ConstraintLayout makeItBetterListItemContainer = (ConstraintLayout) rootView;

      id = R.id.right_icon;
      IconView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new ComponentComposerOptionMenuItemOldBinding((ConstraintLayout) rootView, itemText,
          leftIcon, makeItBetterListItemContainer, rightIcon);
    }
    // For example, if item_text and left_icon exist but right_icon does not, id is R.id.right_icon
    // here and the message ends with its resource name in package:id/right_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
