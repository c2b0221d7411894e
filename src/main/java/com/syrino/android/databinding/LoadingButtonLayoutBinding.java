/*
 * Binds the loading_button_layout tree: a RelativeLayout root with a text view, a circular image,
 * a plain image and a progress bar. bind looks up the four children in a fixed order and stops at
 * the first absent one. Callers therefore receive either a binding with every field set or an
 * exception naming one ID. inflate is the usual entry and ends in bind.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LoadingButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView contentTextView;

  @NonNull
  public final CircleImageView iconCircularImage;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView contentTextView, @NonNull CircleImageView iconCircularImage,
      @NonNull ImageView iconImageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.iconCircularImage = iconCircularImage;
    this.iconImageView = iconImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. If attachToParent is true and the parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.loading_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one overwrites id first. So if both icon_image_view and
    // progress_bar are absent, the exception names icon_image_view, the first one checked.
    missingId: {
      id = R.id.content_text_view;
      CustomTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.icon_circular_image;
      CircleImageView iconCircularImage = ViewBindings.findChildViewById(rootView, id);
      if (iconCircularImage == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new LoadingButtonLayoutBinding((RelativeLayout) rootView, contentTextView,
          iconCircularImage, iconImageView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
