/*
 * Binds the six required child views of the component_product_list_item layout, which has a
 * ConstraintLayout root, to public final fields. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each child in a fixed order. It either returns
 * a holder with every field non-null or throws on the first absent ID.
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

public final class ComponentProductListItemBinding implements ViewBinding {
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
   * Stores the views as given, with no null checks. bind does those checks before it calls this
   * constructor.
   */
  public ComponentProductListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes the layout params. The explicit addView
    // below does the attaching, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.component_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break records the first missing ID. For example, with both
    // description and main_title absent, the message names description.
    missingId: {
      AsyncShapeableImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      // connectorLine is typed as plain View, so a view of any class with this ID satisfies the
      // lookup. The typed fields, by contrast, throw ClassCastException on a class mismatch.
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
      // Reached only when all six lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new ComponentProductListItemBinding((ConstraintLayout) rootView, avatar, connectorLine,
          contextTitle, description, mainTitle, purchasedIcon);
    }
    // Reached only through a break, so id is always assigned here. The resource name makes the
    // error identify the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
