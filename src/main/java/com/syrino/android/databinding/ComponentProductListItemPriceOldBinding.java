/*
 * Binds the component_product_list_item_price_old layout, whose root is a LinearLayout, to four
 * required child fields. The inflate overloads create the view and pass its root to bind. bind
 * looks up leftPrice, line, orTextview and rightPrice in order. It then builds the holder, or
 * throws a NullPointerException naming the first missing ID.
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

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentProductListItemPriceOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView leftPrice;

  @NonNull
  public final View line;

  @NonNull
  public final CustomTextView orTextview;

  @NonNull
  public final CustomTextView rightPrice;

  /**
   * Stores the views unchecked. bind is where each is confirmed to exist.
   */
  public ComponentProductListItemPriceOldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView leftPrice, @NonNull View line, @NonNull CustomTextView orTextview,
      @NonNull CustomTextView rightPrice) {
    this.rootView = rootView;
    this.leftPrice = leftPrice;
    this.line = line;
    this.orTextview = orTextview;
    this.rightPrice = rightPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductListItemPriceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductListItemPriceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Attaching is done explicitly
    // below, which calls addView on the parent and so requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_product_list_item_price_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductListItemPriceOldBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child, the ID is recorded and control breaks to the single throw after the
    // block. The first missing ID in lookup order is the one reported; for example, or_textview
    // wins over right_price.
    missingId: {
      CustomTextView leftPrice = ViewBindings.findChildViewById(rootView, R.id.left_price);
      if (leftPrice == null) {
        id = R.id.left_price;
        break missingId;
      }
      // Plain View type: the lookup fails only if no view has this ID.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      CustomTextView orTextview = ViewBindings.findChildViewById(rootView, R.id.or_textview);
      if (orTextview == null) {
        id = R.id.or_textview;
        break missingId;
      }
      CustomTextView rightPrice = ViewBindings.findChildViewById(rootView, R.id.right_price);
      if (rightPrice == null) {
        id = R.id.right_price;
        break missingId;
      }
      // Reached only with all four views found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ComponentProductListItemPriceOldBinding((LinearLayout) rootView, leftPrice, line,
          orTextview, rightPrice);
    }
    // Only breaks lead here, and each one sets id before jumping.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
