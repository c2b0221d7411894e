/*
 * Gathers the views of the error_fragment layout into final fields so callers reach them without
 * repeated id lookups. Both inflate overloads load that layout and hand its root to bind. bind
 * looks up four required child views in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. After construction the fields never change, and getRoot
 * returns the same RelativeLayout that bind received.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class ErrorFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so a different
   * root type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final CustomTextView contentTextview;

  @NonNull
  public final SpinnerView spinner;

  public ErrorFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView actionButton,
      @NonNull ImageView attentionIcon, @NonNull CustomTextView contentTextview,
      @NonNull SpinnerView spinner) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.attentionIcon = attentionIcon;
    this.contentTextview = contentTextview;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root. parent is still passed so layout params are built for it. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when the block is left early, id still holds the
    // view that was absent. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.action_button;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.attention_icon;
      ImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.content_textview;
      CustomTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ErrorFragmentBinding((RelativeLayout) rootView, actionButton, attentionIcon,
          contentTextview, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
