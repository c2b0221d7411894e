/*
 * Binds the component_product_list_item_see_more_old layout, whose root view is a CustomTextView,
 * so no descendants are searched. inflate creates that view and calls bind. bind rejects null,
 * casts the root, and stores the same object in both rootView and seeMore.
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

public final class ComponentProductListItemSeeMoreOldBinding implements ViewBinding {
  @NonNull
  public final CustomTextView rootView;

  @NonNull
  public final CustomTextView seeMore;

  public ComponentProductListItemSeeMoreOldBinding(@NonNull CustomTextView rootView,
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
  public static ComponentProductListItemSeeMoreOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductListItemSeeMoreOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. A non-null parent is needed only when
    // attachToParent is true, for the addView call.
    View root = inflater.inflate(R.layout.component_product_list_item_see_more_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductListItemSeeMoreOldBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently in Java. This check makes a null root fail at once
    // instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CustomTextView.
    CustomTextView seeMore = (CustomTextView) rootView;

    return new ComponentProductListItemSeeMoreOldBinding((CustomTextView) rootView, seeMore);
  }
}
