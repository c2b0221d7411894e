/*
 * Binds the component_price layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind finds the price child and throws a named error if it is missing;
 * otherwise it returns a holder whose root is the layout's RelativeLayout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.PriceView;

public final class ComponentPriceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PriceView price;

  public ComponentPriceBinding(@NonNull RelativeLayout rootView, @NonNull PriceView price) {
    this.rootView = rootView;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPriceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks to the shared throw after this block.
    // getResourceName turns that ID into a readable name for the message.
    missingId: {
      PriceView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ComponentPriceBinding((RelativeLayout) rootView, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
