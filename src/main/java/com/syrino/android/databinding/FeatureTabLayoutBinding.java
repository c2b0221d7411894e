/*
 * Holds the views of the feature_tab_layout layout: a LinearLayoutCompat root with an icon, a
 * label, a badge and an indicator. inflate loads the layout and passes the root to bind. bind
 * finds the four children in order and either returns a binding whose final fields keep those
 * references or throws, naming the first missing id. getRoot returns the same root that bind was
 * given.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IndicatorView;

public final class FeatureTabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CustomTextView labelTextView;

  @NonNull
  public final BadgeView tabBadge;

  @NonNull
  public final IndicatorView tabIndicator;

  public FeatureTabLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView iconImageView, @NonNull CustomTextView labelTextView,
      @NonNull BadgeView tabBadge, @NonNull IndicatorView tabIndicator) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
    this.tabBadge = tabBadge;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true the root is added
    // afterward through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.feature_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, label, badge, then indicator. If both tab_badge and tab_indicator were
    // absent, the message names tab_badge, because the block exits at the first null.
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      CustomTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.tab_badge;
      BadgeView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      IndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. Any other root type makes this
      // line throw ClassCastException instead of the missing-view error.
      return new FeatureTabLayoutBinding((LinearLayoutCompat) rootView, iconImageView, labelTextView,
          tabBadge, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
