package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

/**
 * Binding for component_post_navigation_card (the card leading to the previous or next post).
 */
public final class ComponentPostNavigationCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView messageIconImageview;

  @NonNull
  public final CustomTextView messageLabel;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final CustomTextView nextLabel;

  @NonNull
  public final CustomTextView postTitle;

  @NonNull
  public final ImageView rightIconImageview;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final CustomTextView subtitle;

  @NonNull
  public final LinearLayout textLayout;

  private ComponentPostNavigationCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout iconLayout, @NonNull ImageView messageIconImageview, @NonNull CustomTextView messageLabel, @NonNull LinearLayout messageLayout, @NonNull CustomTextView nextLabel, @NonNull CustomTextView postTitle, @NonNull ImageView rightIconImageview, @NonNull SpinnerView spinner, @NonNull CustomTextView subtitle, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.messageIconImageview = messageIconImageview;
    this.messageLabel = messageLabel;
    this.messageLayout = messageLayout;
    this.nextLabel = nextLabel;
    this.postTitle = postTitle;
    this.rightIconImageview = rightIconImageview;
    this.spinner = spinner;
    this.subtitle = subtitle;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPostNavigationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPostNavigationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_post_navigation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPostNavigationCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception names the first missing ID.
    int id;
    missingId: {
      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.messageIconImageview;
      ImageView messageIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (messageIconImageview == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      CustomTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nextLabel;
      CustomTextView nextLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      id = R.id.postTitle;
      CustomTextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.rightIconImageview;
      ImageView rightIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImageview == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new ComponentPostNavigationCardBinding((RelativeLayout) rootView, iconLayout, messageIconImageview, messageLabel, messageLayout, nextLabel, postTitle, rightIconImageview, spinner, subtitle, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
