/*
 * Wraps the item_tab layout, whose root is itself a CustomTextView with no child views. inflate
 * creates the view and bind casts it, so the binding exposes just that one text view.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  public final CustomTextView rootView;

  /**
   * The only field is the root, because the layout holds nothing besides it.
   */
  public ItemTabBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only; attaching is done separately.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      // A null parent together with true here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Explicit check so that a null root fails with a message naming the parameter, rather than
    // passing null into the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CustomTextView.
    return new ItemTabBinding((CustomTextView) rootView);
  }
}
