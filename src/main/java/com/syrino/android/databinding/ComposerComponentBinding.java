/*
 * Binds the composer_component layout to typed fields, including two nested bindings of
 * CompositeContainerBinding and one of ComponentCheckboxBinding for included sub-layouts. inflate
 * builds the tree unattached, adds it to the parent on request, and hands the root to bind. bind
 * looks up ten children in a fixed order and wraps each included view in its own binding as soon
 * as it is found. It returns a complete holder or throws a NullPointerException naming the first
 * id that is missing.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.SpinnerView;

public final class ComposerComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The included preview view is wrapped in its own binding, so its root is reached through this
   * holder's getRoot.
   */
  @NonNull
  public final CompositeContainerBinding attachmentPreviewLayout;

  @NonNull
  public final ConstraintLayout composerContentWrapper;

  @NonNull
  public final ConstraintLayout contentEditLayout;

  @NonNull
  public final CustomEditText contentEditText;

  @NonNull
  public final CustomEditText contentInputLimit;

  @NonNull
  public final SpinnerView linkSpinner;

  /**
   * This is a second, separate CompositeContainerBinding with its own root view, distinct from
   * attachmentPreviewLayout.
   */
  @NonNull
  public final CompositeContainerBinding multipleChoiceLayout;

  /**
   * Holds the binding built by ComponentCheckboxBinding.bind on the included view found under
   * public_poll_layout.
   */
  @NonNull
  public final ComponentCheckboxBinding publicPollLayout;

  @NonNull
  public final AppCompatImageView tipRemoveBgImageButton;

  @NonNull
  public final AppCompatImageView tipSwitchToCroppedButton;

  public ComposerComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompositeContainerBinding attachmentPreviewLayout,
      @NonNull ConstraintLayout composerContentWrapper,
      @NonNull ConstraintLayout contentEditLayout, @NonNull CustomEditText contentEditText,
      @NonNull CustomEditText contentInputLimit, @NonNull SpinnerView linkSpinner,
      @NonNull CompositeContainerBinding multipleChoiceLayout,
      @NonNull ComponentCheckboxBinding publicPollLayout,
      @NonNull AppCompatImageView tipRemoveBgImageButton,
      @NonNull AppCompatImageView tipSwitchToCroppedButton) {
    this.rootView = rootView;
    this.attachmentPreviewLayout = attachmentPreviewLayout;
    this.composerContentWrapper = composerContentWrapper;
    this.contentEditLayout = contentEditLayout;
    this.contentEditText = contentEditText;
    this.contentInputLimit = contentInputLimit;
    this.linkSpinner = linkSpinner;
    this.multipleChoiceLayout = multipleChoiceLayout;
    this.publicPollLayout = publicPollLayout;
    this.tipRemoveBgImageButton = tipRemoveBgImageButton;
    this.tipSwitchToCroppedButton = tipSwitchToCroppedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.composer_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposerComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup runs only if all earlier ones succeeded. A layout missing both link_spinner and
    // tip_remove_bg_image_button reports only link_spinner.
    missingId: {
      id = R.id.attachment_preview_layout;
      // An included layout is found as a plain View and then bound to its own binding class.
      View attachmentPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewLayout == null) {
        break missingId;
      }
      // CompositeContainerBinding.bind casts the found view to LinearLayout, so a view of another
      // type throws ClassCastException here, before any later id is checked.
      CompositeContainerBinding binding_attachmentPreviewLayout = CompositeContainerBinding.bind(attachmentPreviewLayout);

      id = R.id.composer_content_wrapper;
      ConstraintLayout composerContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (composerContentWrapper == null) {
        break missingId;
      }

      id = R.id.content_edit_layout;
      ConstraintLayout contentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentEditLayout == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      CustomEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.content_input_limit;
      CustomEditText contentInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (contentInputLimit == null) {
        break missingId;
      }

      id = R.id.link_spinner;
      SpinnerView linkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (linkSpinner == null) {
        break missingId;
      }

      id = R.id.multiple_choice_layout;
      View multipleChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceLayout == null) {
        break missingId;
      }
      // This works the same way as the preview layout: the found view must be a LinearLayout for
      // CompositeContainerBinding.bind to succeed.
      CompositeContainerBinding binding_multipleChoiceLayout = CompositeContainerBinding.bind(multipleChoiceLayout);

      id = R.id.public_poll_layout;
      View publicPollLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicPollLayout == null) {
        break missingId;
      }
      // ComponentCheckboxBinding.bind runs on the found view before the two tip buttons are looked
      // up, so anything it throws comes first.
      ComponentCheckboxBinding binding_publicPollLayout = ComponentCheckboxBinding.bind(publicPollLayout);

      id = R.id.tip_remove_bg_image_button;
      AppCompatImageView tipRemoveBgImageButton = ViewBindings.findChildViewById(rootView, id);
      if (tipRemoveBgImageButton == null) {
        break missingId;
      }

      id = R.id.tip_switch_to_cropped_button;
      AppCompatImageView tipSwitchToCroppedButton = ViewBindings.findChildViewById(rootView, id);
      if (tipSwitchToCroppedButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout is detected only
      // after every child was found.
      return new ComposerComponentBinding((ConstraintLayout) rootView,
          binding_attachmentPreviewLayout, composerContentWrapper, contentEditLayout,
          contentEditText, contentInputLimit, linkSpinner, binding_multipleChoiceLayout,
          binding_publicPollLayout, tipRemoveBgImageButton, tipSwitchToCroppedButton);
    }
    // Reached only by a break, and it names the last id assigned, which is the first one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
