/*
 * Binds the component_product_list_item_old layout, rooted in a ConstraintLayout, to six typed
 * child fields. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * delegate to bind. bind checks each child in turn and returns a populated holder. On the first
 * missing ID it throws a NullPointerException that names that ID.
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
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentProductListItemOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AsyncShapeableImageView avatar;

  @NonNull
  public final View connectorLine;

  @NonNull
  public final CustomTextView contextTitle;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CustomTextView mainTitle;

  @NonNull
  public final IconView purchasedIcon;

  /**
   * Assigns the views without validating them. Only bind checks that each one exists.
   */
  public ComponentProductListItemOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsyncShapeableImageView avatar, @NonNull View connectorLine,
      @NonNull CustomTextView contextTitle, @NonNull CustomTextView description,
      @NonNull CustomTextView mainTitle, @NonNull IconView purchasedIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.connectorLine = connectorLine;
    this.contextTitle = contextTitle;
    this.description = description;
    this.mainTitle = mainTitle;
    this.purchasedIcon = purchasedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductListItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens separately below and calls addView on the parent directly, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_product_list_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductListItemOldBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id and breaks out of this labeled block to one shared throw. The
    // order of lookups decides which ID is reported when more than one is absent; for example, a
    // missing avatar is reported before a missing purchased_icon.
    missingId: {
      AsyncShapeableImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      // Declared as View rather than a subclass, so this lookup cannot fail on the view's class,
      // only on its absence.
      View connectorLine = ViewBindings.findChildViewById(rootView, R.id.connector_line);
      if (connectorLine == null) {
        id = R.id.connector_line;
        break missingId;
      }
      CustomTextView contextTitle = ViewBindings.findChildViewById(rootView, R.id.context_title);
      if (contextTitle == null) {
        id = R.id.context_title;
        break missingId;
      }
      CustomTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      CustomTextView mainTitle = ViewBindings.findChildViewById(rootView, R.id.main_title);
      if (mainTitle == null) {
        id = R.id.main_title;
        break missingId;
      }
      IconView purchasedIcon = ViewBindings.findChildViewById(rootView, R.id.purchased_icon);
      if (purchasedIcon == null) {
        id = R.id.purchased_icon;
        break missingId;
      }
      // Reached only after all six lookups found their views. The root cast fails if the root is
      // not a ConstraintLayout.
      return new ComponentProductListItemOldBinding((ConstraintLayout) rootView, avatar,
          connectorLine, contextTitle, description, mainTitle, purchasedIcon);
    }
    // Only the break paths arrive here, each having set id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
