/*
 * Binds one poll result row. inflate builds the view tree from the layout and hands its root to
 * bind, which looks up each child by ID and builds the binding only after every lookup succeeds.
 * The constructor is private, so code outside can only get a binding through inflate or bind.
 * Callers reach the root through getRoot and the children through the public final fields.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Holds the views of component_poll_percentage_layout: a choice of a poll, the bar of its share of
 * the votes and that share as text. All three children must exist below the root or bind throws.
 */
public final class ComponentPollPercentageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView pollPercentageChoiceTextview;

  @NonNull
  public final ProgressBar pollPercentageProgressBar;

  @NonNull
  public final CustomTextView pollPercentageValueTextview;

  private ComponentPollPercentageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView pollPercentageChoiceTextview, @NonNull ProgressBar pollPercentageProgressBar,
      @NonNull CustomTextView pollPercentageValueTextview) {
    this.rootView = rootView;
    this.pollPercentageChoiceTextview = pollPercentageChoiceTextview;
    this.pollPercentageProgressBar = pollPercentageProgressBar;
    this.pollPercentageValueTextview = pollPercentageValueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPollPercentageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPollPercentageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies the root's layout
    // parameters. Attaching happens below through addView, and only when attachToParent is true;
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.component_poll_percentage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPollPercentageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block. A failed lookup breaks out of it with id still holding the ID
    // being looked up, which skips the return and reaches the throw.
    missingId: {
      id = R.id.poll_percentage_choice_textview;
      CustomTextView pollPercentageChoiceTextview = ViewBindings.findChildViewById(rootView, id);
      if (pollPercentageChoiceTextview == null) {
        break missingId;
      }

      id = R.id.poll_percentage_progress_bar;
      ProgressBar pollPercentageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pollPercentageProgressBar == null) {
        break missingId;
      }

      id = R.id.poll_percentage_value_textview;
      CustomTextView pollPercentageValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (pollPercentageValueTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other view type fails here with a
      // ClassCastException.
      return new ComponentPollPercentageLayoutBinding((LinearLayout) rootView, pollPercentageChoiceTextview,
          pollPercentageProgressBar, pollPercentageValueTextview);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if only the last
    // lookup failed, the message names poll_percentage_value_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
