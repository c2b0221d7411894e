/*
 * Gathers the price_view_layout_old views into final fields: a LinearLayout root and four
 * CustomTextView children, namely bottomLabel, priceAmount, startingAtText and tokenRequiredText.
 * Either inflate overload hands the new root to bind. bind finds the four ids in a fixed order and
 * constructs the holder only if every one is present; otherwise it throws a NullPointerException
 * naming the first missing id.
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
 * A plain holder: the constructor stores the given views, and no method changes them afterwards.
 */
public final class PriceViewLayoutOldBinding implements ViewBinding {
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

  public PriceViewLayoutOldBinding(@NonNull LinearLayout rootView,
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
  public static PriceViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, so a
    // caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.price_view_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewLayoutOldBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    // Before each search the id is stored, so breaking out leaves id naming the view that was
    // absent. For example, with only bottom_label found, the price_amount check breaks and the
    // message names price_amount.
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

      // Only reached when all four children exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new PriceViewLayoutOldBinding((LinearLayout) rootView, bottomLabel, priceAmount,
          startingAtText, tokenRequiredText);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
