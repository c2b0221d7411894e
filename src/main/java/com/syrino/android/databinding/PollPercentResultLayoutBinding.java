/*
 * Gathers the poll_percent_result_layout views into final fields. The layout has a LinearLayout
 * root holding a content text view, an indicator image, a percent graph container, two percent
 * text views and two progress bars. Both inflate overloads end in bind, which checks seven
 * required children in a fixed order and constructs the holder only if all are found. The first
 * missing child stops the search and is reported by resource name in a NullPointerException, so in
 * that case later ids are never checked.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Each inflate or bind call creates a new holder over the views it found. Callers reach those
 * views directly through the public final fields.
 */
public final class PollPercentResultLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView contentTextview;

  @NonNull
  public final AsyncShapeableImageView indicatorImageview;

  @NonNull
  public final RelativeLayout percentGraphLayout;

  @NonNull
  public final CustomTextView percentSymbol;

  @NonNull
  public final CustomTextView percentTextview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a second ProgressBar found under its own id, so the two bars are distinct views and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBarBackground;

  public PollPercentResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView contentTextview, @NonNull AsyncShapeableImageView indicatorImageview,
      @NonNull RelativeLayout percentGraphLayout, @NonNull CustomTextView percentSymbol,
      @NonNull CustomTextView percentTextview, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarBackground) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.indicatorImageview = indicatorImageview;
    this.percentGraphLayout = percentGraphLayout;
    this.percentSymbol = percentSymbol;
    this.percentTextview = percentTextview;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollPercentResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollPercentResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params, while
    // attaching is left to the explicit addView. A null parent with attachToParent true would fail
    // at addView.
    View root = inflater.inflate(R.layout.poll_percent_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollPercentResultLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    // The labeled block turns each missing view into a break, and id is always written just before
    // its lookup. After a break, id therefore names the first absent child. For example, if the
    // three views before percent_symbol exist and percent_symbol does not, the fourth check breaks
    // and the message names percent_symbol.
    missingId: {
      id = R.id.content_textview;
      CustomTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.indicator_imageview;
      AsyncShapeableImageView indicatorImageview = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImageview == null) {
        break missingId;
      }

      id = R.id.percent_graph_layout;
      RelativeLayout percentGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentGraphLayout == null) {
        break missingId;
      }

      id = R.id.percent_symbol;
      CustomTextView percentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (percentSymbol == null) {
        break missingId;
      }

      id = R.id.percent_textview;
      CustomTextView percentTextview = ViewBindings.findChildViewById(rootView, id);
      if (percentTextview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      ProgressBar progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new PollPercentResultLayoutBinding((LinearLayout) rootView, contentTextview,
          indicatorImageview, percentGraphLayout, percentSymbol, percentTextview, progressBar,
          progressBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised directly, with the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
