/*
 * Binds the component_progress_bar layout, rooted in a ConstraintLayout, to its two required
 * children: a ProgressBar and a CustomTextView. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up progress_bar first, then progress_text. It
 * returns the holder or throws a NullPointerException naming the first ID that was not found.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView progressText;

  /**
   * Stores both views as given; bind checks them first.
   */
  public ComponentProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The addView call below performs the actual
    // attachment, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child records its ID and breaks out to the shared throw. If both children are
    // absent, progress_bar is reported because it is checked first.
    missingId: {
      // The result is cast to ProgressBar on assignment, so a view of another class with this ID
      // throws ClassCastException rather than reaching the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      CustomTextView progressText = ViewBindings.findChildViewById(rootView, R.id.progress_text);
      if (progressText == null) {
        id = R.id.progress_text;
        break missingId;
      }
      // The root cast throws if the layout's root is not a ConstraintLayout.
      return new ComponentProgressBarBinding((ConstraintLayout) rootView, progressBar, progressText);
    }
    // Only a break reaches here, so id is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
