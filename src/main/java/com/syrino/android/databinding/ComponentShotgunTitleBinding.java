/*
 * Wraps the component_shotgun_title layout: a LinearLayout root with an image view and a title
 * text view. inflate builds the layout and delegates to bind, and bind can also be called directly
 * on a view tree inflated elsewhere. bind finds the image first and the title second, throwing as
 * soon as either is absent, so every returned instance holds both views.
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
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentShotgunTitleBinding implements ViewBinding {
  @NonNull
  public final AsyncShapeableImageView image;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * Keeps the references exactly as passed; only bind checks that they exist.
   */
  public ComponentShotgunTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AsyncShapeableImageView image, @NonNull CustomTextView titleTextview) {
    this.rootView = rootView;
    this.image = image;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShotgunTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShotgunTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here shapes the root's layout params; attaching is left to addView so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.component_shotgun_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShotgunTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      AsyncShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type ends in ClassCastException.
      return new ComponentShotgunTitleBinding((LinearLayout) rootView, image, titleTextview);
    }
    // id is whichever lookup failed; with both views missing, the message names image, the first
    // one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
