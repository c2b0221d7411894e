/*
 * Gathers the price_view_layout views into final fields: a LinearLayout root and four
 * CustomTextView children, namely bottomLabel, priceAmount, startingAtText and tokenRequiredText.
 * Inflating leads to bind, which looks up the four ids in order and builds the holder only when
 * all of them exist. Otherwise it throws a NullPointerException naming the first id not found.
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

/**
 * All fields are public and final, so after bind callers read the views straight off the holder.
 */
public final class PriceViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView bottomLabel;

  @NonNull
  public final CustomTextView priceAmount;

  @NonNull
  public final CustomTextView startingAtText;

  @NonNull
  public final CustomTextView tokenRequiredText;

  public PriceViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bottomLabel, @NonNull CustomTextView priceAmount,
      @NonNull CustomTextView startingAtText, @NonNull CustomTextView tokenRequiredText) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.priceAmount = priceAmount;
    this.startingAtText = startingAtText;
    this.tokenRequiredText = tokenRequiredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.price_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    // id is overwritten just before each lookup, so when a break leaves the block it still holds
    // the missing id. For example, if bottom_label and price_amount are found but starting_at_text
    // is not, the message names starting_at_text and token_required_text is never searched.
    missingId: {
      id = R.id.bottom_label;
      CustomTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.price_amount;
      CustomTextView priceAmount = ViewBindings.findChildViewById(rootView, id);
      if (priceAmount == null) {
        break missingId;
      }

      id = R.id.starting_at_text;
      CustomTextView startingAtText = ViewBindings.findChildViewById(rootView, id);
      if (startingAtText == null) {
        break missingId;
      }

      id = R.id.token_required_text;
      CustomTextView tokenRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (tokenRequiredText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new PriceViewLayoutBinding((LinearLayout) rootView, bottomLabel, priceAmount,
          startingAtText, tokenRequiredText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
