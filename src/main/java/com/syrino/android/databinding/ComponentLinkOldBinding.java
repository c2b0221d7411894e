/*
 * Gives typed access to the seven children of the component_link_old layout, which has a
 * ConstraintLayout root, so callers can use them without looking each one up. Both inflate
 * overloads finish in bind. bind finds every child once and then either returns a complete binding
 * or throws before any binding object is built, so no field is ever left unset. The fields are
 * final and only the constructor assigns them.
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

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentLinkOldBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind fills it with the view it was given, cast to
   * ConstraintLayout, so a root of any other type fails with ClassCastException, and only after
   * every child lookup has succeeded.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final View leftEdge;

  @NonNull
  public final AsyncShapeableImageView leftImage;

  @NonNull
  public final View rightEdge;

  @NonNull
  public final IconView rightIcon;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView titleText;

  public ComponentLinkOldBinding(@NonNull ConstraintLayout rootView, @NonNull View leftEdge,
      @NonNull AsyncShapeableImageView leftImage, @NonNull View rightEdge,
      @NonNull IconView rightIcon, @NonNull SpinnerView spinner,
      @NonNull CustomTextView subtitleText, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.leftEdge = leftEdge;
    this.leftImage = leftImage;
    this.rightEdge = rightEdge;
    this.rightIcon = rightIcon;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLinkOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no LayoutParams from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLinkOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from parent
    // while still returning the inflated root instead of parent, which bind needs; attaching is
    // then done by hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_link_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLinkOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if both spinner and title_text are absent, the error names spinner, because spinner
    // is checked first.
    missingId: {
      id = R.id.leftEdge;
      View leftEdge = ViewBindings.findChildViewById(rootView, id);
      if (leftEdge == null) {
        break missingId;
      }

      id = R.id.left_image;
      AsyncShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightEdge;
      View rightEdge = ViewBindings.findChildViewById(rootView, id);
      if (rightEdge == null) {
        break missingId;
      }

      id = R.id.right_icon;
      IconView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ComponentLinkOldBinding((ConstraintLayout) rootView, leftEdge, leftImage,
          rightEdge, rightIcon, spinner, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
