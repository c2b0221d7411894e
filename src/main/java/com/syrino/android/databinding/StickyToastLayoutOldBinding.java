/*
 * Binds the sticky_toast_layout_old views, an ImageView on the right, a SpinnerView and a title
 * text view, into a caller-supplied parent. inflate places the layout directly inside parent and
 * binds against parent itself, which therefore becomes getRoot's result. Only a parent-taking
 * inflate is offered, and bind can also be applied to any view whose subtree already holds the
 * three ids.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

@SuppressWarnings("all")
public final class StickyToastLayoutOldBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view given to bind. The field is a plain View, so
   * no root type is required.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView rightIconImageView;

  @NonNull
  public final SpinnerView spinnerView;

  @NonNull
  public final CustomTextView titleTextView;

  public StickyToastLayoutOldBinding(@NonNull View rootView,
      @NonNull ImageView rightIconImageView, @NonNull SpinnerView spinnerView,
      @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.rightIconImageView = rightIconImageView;
    this.spinnerView = spinnerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyToastLayoutOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first absent view, leaving id set to it. For example, if spinnerView is
    // missing, rightIconImageView passes, and the error names spinnerView.
    missingId: {
      id = R.id.rightIconImageView;
      ImageView rightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImageView == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      SpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new StickyToastLayoutOldBinding(rootView, rightIconImageView, spinnerView,
          titleTextView);
    }
    // Only a break leads here. getResourceName supplies the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StickyToastLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since inflation attaches into it; the exception carries
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate adds the inflated views to parent, which is
    // why bind is then run on parent.
    inflater.inflate(R.layout.sticky_toast_layout_old, parent);
    return bind(parent);
  }
}
