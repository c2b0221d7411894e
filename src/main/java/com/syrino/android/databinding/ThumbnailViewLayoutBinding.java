/*
 * Wraps one inflated thumbnail_view_layout hierarchy: a ConstraintLayout root holding a main
 * ShapeableImageView, an IconView and a second ShapeableImageView behind that icon. The inflate
 * overloads build the root unattached and hand it to bind. bind finds the three children by id and
 * creates the binding only if all are present. The object carries these final references and
 * nothing else.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrino.android.R;
import com.syrino.android.ui.views.IconView;

@SuppressWarnings("all")
public final class ThumbnailViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final IconView thumbIcon;

  @NonNull
  public final ShapeableImageView thumbIconBackground;

  /**
   * Stores the given views without verifying them; direct callers must pass views from one
   * thumbnail hierarchy.
   */
  public ThumbnailViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull IconView thumbIcon,
      @NonNull ShapeableImageView thumbIconBackground) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.thumbIcon = thumbIcon;
    this.thumbIconBackground = thumbIconBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips any parent, so the returned root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params built for parent's type
    // while keeping attachment under this method's control. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.thumbnail_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before the search, so a break leaves id naming the missing view. For
    // example, with thumb_icon absent, imageView passes, id becomes R.id.thumb_icon, and the error
    // names it.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.thumb_icon;
      IconView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.thumb_icon_background;
      ShapeableImageView thumbIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbIconBackground == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException here.
      return new ThumbnailViewLayoutBinding((ConstraintLayout) rootView, imageView, thumbIcon,
          thumbIconBackground);
    }
    // Reached only through a break; the failed id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
