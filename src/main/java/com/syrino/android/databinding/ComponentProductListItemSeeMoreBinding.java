/*
 * Binds the component_product_list_item_see_more layout, whose root is itself a CustomTextView, so
 * bind needs no child lookup and only casts the root. The inflate overloads create the view and
 * pass it to bind. The returned binding exposes that one view through both rootView and seeMore.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentProductListItemSeeMoreBinding implements ViewBinding {
  @NonNull
  public final CustomTextView rootView;

  @NonNull
  public final CustomTextView seeMore;

  public ComponentProductListItemSeeMoreBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView seeMore) {
    this.rootView = rootView;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductListItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductListItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.component_product_list_item_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductListItemSeeMoreBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java. Without this check, a null root would give a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CustomTextView seeMore = (CustomTextView) rootView;

    return new ComponentProductListItemSeeMoreBinding((CustomTextView) rootView, seeMore);
  }
}
