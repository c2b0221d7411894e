/*
 * Gives typed access to the bug_report_fragment layout. It has a CustomTextView and CustomEditText
 * pair for each of title, description, steps, expected results and actual results, a screenshot
 * image with its title text, squad and user buttons with their texts and dividers, and a top bar
 * held as a nested ComponentTitleBinding. inflate builds the tree under a FrameLayout root and
 * passes it to bind, which looks up all twenty children in sequence. The binding is constructed
 * only when every child is found; the first missing id ends bind with an exception naming that
 * resource.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomButton;
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.CustomTextView;

public final class BugReportFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomEditText actualResultsEditText;

  @NonNull
  public final CustomTextView actualResultsTextView;

  /**
   * Typed only as View, so nothing beyond View is assumed of it. Its resource id is bug_divider
   * rather than bugDivider, and error messages use the resource form.
   */
  @NonNull
  public final View bugDivider;

  @NonNull
  public final CustomEditText descriptionEditText;

  @NonNull
  public final CustomTextView descriptionTextView;

  @NonNull
  public final CustomEditText expectedResultsEditText;

  @NonNull
  public final CustomTextView expectedResultsTextView;

  @NonNull
  public final ImageView screenshotImageView;

  @NonNull
  public final CustomTextView screenshotTitleText;

  @NonNull
  public final CustomButton squadButton;

  @NonNull
  public final View squadDivider;

  @NonNull
  public final CustomTextView squadTextView;

  @NonNull
  public final CustomEditText stepsEditText;

  @NonNull
  public final CustomTextView stepsTextView;

  @NonNull
  public final CustomEditText titleEditText;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * A nested binding rather than a view. The top bar's own views are reached through this object,
   * while its root is the child with id topBarLayout.
   */
  @NonNull
  public final ComponentTitleBinding topBarLayout;

  @NonNull
  public final CustomButton userButton;

  @NonNull
  public final View userDivider;

  @NonNull
  public final CustomTextView userTextView;

  /**
   * Assigns each argument to its field with no checks. Many parameters share a type, such as the
   * eight CustomTextView ones, so arguments placed in the wrong order still compile and bind the
   * wrong views.
   */
  public BugReportFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditText actualResultsEditText,
      @NonNull CustomTextView actualResultsTextView, @NonNull View bugDivider,
      @NonNull CustomEditText descriptionEditText, @NonNull CustomTextView descriptionTextView,
      @NonNull CustomEditText expectedResultsEditText,
      @NonNull CustomTextView expectedResultsTextView, @NonNull ImageView screenshotImageView,
      @NonNull CustomTextView screenshotTitleText, @NonNull CustomButton squadButton,
      @NonNull View squadDivider, @NonNull CustomTextView squadTextView,
      @NonNull CustomEditText stepsEditText, @NonNull CustomTextView stepsTextView,
      @NonNull CustomEditText titleEditText, @NonNull CustomTextView titleTextView,
      @NonNull ComponentTitleBinding topBarLayout, @NonNull CustomButton userButton,
      @NonNull View userDivider, @NonNull CustomTextView userTextView) {
    this.rootView = rootView;
    this.actualResultsEditText = actualResultsEditText;
    this.actualResultsTextView = actualResultsTextView;
    this.bugDivider = bugDivider;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTextView = descriptionTextView;
    this.expectedResultsEditText = expectedResultsEditText;
    this.expectedResultsTextView = expectedResultsTextView;
    this.screenshotImageView = screenshotImageView;
    this.screenshotTitleText = screenshotTitleText;
    this.squadButton = squadButton;
    this.squadDivider = squadDivider;
    this.squadTextView = squadTextView;
    this.stepsEditText = stepsEditText;
    this.stepsTextView = stepsTextView;
    this.titleEditText = titleEditText;
    this.titleTextView = titleTextView;
    this.topBarLayout = topBarLayout;
    this.userButton = userButton;
    this.userDivider = userDivider;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to parent while
    // returning the form's own FrameLayout root for bind.
    View root = inflater.inflate(R.layout.bug_report_fragment, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several views are missing,
      // the message names the one that sorts first. For example, with both squadButton and
      // userButton absent, it reports squadButton.
      id = R.id.actualResultsEditText;
      CustomEditText actualResultsEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualResultsEditText == null) {
        break missingId;
      }

      id = R.id.actualResultsTextView;
      CustomTextView actualResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualResultsTextView == null) {
        break missingId;
      }

      id = R.id.bug_divider;
      View bugDivider = ViewBindings.findChildViewById(rootView, id);
      if (bugDivider == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      CustomEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CustomTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expectedResultsEditText;
      CustomEditText expectedResultsEditText = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultsEditText == null) {
        break missingId;
      }

      id = R.id.expectedResultsTextView;
      CustomTextView expectedResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultsTextView == null) {
        break missingId;
      }

      id = R.id.screenshotImageView;
      ImageView screenshotImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotImageView == null) {
        break missingId;
      }

      id = R.id.screenshotTitleText;
      CustomTextView screenshotTitleText = ViewBindings.findChildViewById(rootView, id);
      if (screenshotTitleText == null) {
        break missingId;
      }

      id = R.id.squadButton;
      CustomButton squadButton = ViewBindings.findChildViewById(rootView, id);
      if (squadButton == null) {
        break missingId;
      }

      id = R.id.squad_divider;
      View squadDivider = ViewBindings.findChildViewById(rootView, id);
      if (squadDivider == null) {
        break missingId;
      }

      id = R.id.squadTextView;
      CustomTextView squadTextView = ViewBindings.findChildViewById(rootView, id);
      if (squadTextView == null) {
        break missingId;
      }

      id = R.id.stepsEditText;
      CustomEditText stepsEditText = ViewBindings.findChildViewById(rootView, id);
      if (stepsEditText == null) {
        break missingId;
      }

      id = R.id.stepsTextView;
      CustomTextView stepsTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepsTextView == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      CustomEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar is bound here, midway through the sequence. A later missing id such as
      // userButton still throws after this nested binding was created, and that binding is then
      // discarded.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      id = R.id.userButton;
      CustomButton userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.user_divider;
      View userDivider = ViewBindings.findChildViewById(rootView, id);
      if (userDivider == null) {
        break missingId;
      }

      id = R.id.userTextView;
      CustomTextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly. binding_topBarLayout,
      // not the raw topBarLayout view, fills the ComponentTitleBinding slot.
      return new BugReportFragmentBinding((FrameLayout) rootView, actualResultsEditText,
          actualResultsTextView, bugDivider, descriptionEditText, descriptionTextView,
          expectedResultsEditText, expectedResultsTextView, screenshotImageView,
          screenshotTitleText, squadButton, squadDivider, squadTextView, stepsEditText,
          stepsTextView, titleEditText, titleTextView, binding_topBarLayout, userButton, userDivider,
          userTextView);
    }
    // Only reached by a break, with id still holding the last id tried, which is the missing one.
    // The thrown NullPointerException is not caught anywhere in this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
