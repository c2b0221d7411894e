/*
 * Binds the component_product_list_item_price layout, a LinearLayout root, to its four required
 * children. inflate creates the view tree, optionally adds it to a parent, and calls bind. bind
 * finds leftPrice, line, orTextview and rightPrice in that order. It returns the holder or throws
 * on the first ID not found.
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

public final class ComponentProductListItemPriceBinding implements ViewBinding {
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
   * Keeps references only. Presence checks happen in bind.
   */
  public ComponentProductListItemPriceBinding(@NonNull LinearLayout rootView,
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
  public static ComponentProductListItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductListItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater. The parent here
    // only provides layout params, and a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.component_product_list_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductListItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // A missing child records its ID and breaks to the throw after the block. For example, if line
    // and right_price are both absent, line is reported because it is looked up first.
    missingId: {
      CustomTextView leftPrice = ViewBindings.findChildViewById(rootView, R.id.left_price);
      if (leftPrice == null) {
        id = R.id.left_price;
        break missingId;
      }
      // Typed as plain View, so only absence can fail this lookup, not the view's class.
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
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ComponentProductListItemPriceBinding((LinearLayout) rootView, leftPrice, line,
          orTextview, rightPrice);
    }
    // id is always set on this path, since only a break reaches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
