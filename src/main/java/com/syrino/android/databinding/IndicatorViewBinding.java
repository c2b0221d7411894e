/*
 * Gives typed access to the views of the indicator_view layout: an icon, a symbol, a text, and a
 * layout field that is the FrameLayout root itself. inflate builds the tree and passes its root to
 * bind. bind looks up the three children and reuses the root for the layout field. It returns a
 * holder of final references.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class IndicatorViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final ImageView indicatorSymbol;

  @NonNull
  public final CustomTextView indicatorText;

  /**
   * Stores each reference unchecked; when built by bind, indicatorLayout and rootView are the same
   * object.
   */
  public IndicatorViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView indicatorIcon,
      @NonNull FrameLayout indicatorLayout, @NonNull ImageView indicatorSymbol,
      @NonNull CustomTextView indicatorText) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.indicatorLayout = indicatorLayout;
    this.indicatorSymbol = indicatorSymbol;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the step below.
    View root = inflater.inflate(R.layout.indicator_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorViewBinding bind(@NonNull View rootView) {
    // The id of the latest lookup, kept so the error message can name the missing view.
    int id;
    missingId: {
      // indicatorIcon is looked up first, so its absence is reported before any other.
      id = R.id.indicatorIcon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      // The root view itself serves as the indicator layout
      FrameLayout indicatorLayout = (FrameLayout) rootView;

      id = R.id.indicatorSymbol;
      ImageView indicatorSymbol = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSymbol == null) {
        break missingId;
      }

      id = R.id.indicatorText;
      CustomTextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same instance as indicatorLayout.
      return new IndicatorViewBinding((FrameLayout) rootView, indicatorIcon, indicatorLayout,
          indicatorSymbol, indicatorText);
    }
    // Builds the message from the resource name of the id that failed, for example a name ending
    // in id/indicatorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
