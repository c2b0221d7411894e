/*
 * Binds the composer_component_old layout to typed fields, including nested bindings for two
 * included composite containers and one included checkbox component. The inflate overloads create
 * the tree without attaching it, add it to a parent on request, and then call bind. bind looks up
 * ten children in a set order, binds each included view as soon as it is found, and builds the
 * holder only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class ComposerComponentOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This nested binding wraps the view found under attachment_preview_layout, so that view is
   * reached through this binding's getRoot.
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
   * This is a separate nested binding built from the view under multiple_choice_layout, with its
   * own root.
   */
  @NonNull
  public final CompositeContainerBinding multipleChoiceLayout;

  /**
   * Holds the result of ComponentCheckboxBinding.bind applied to the view found under
   * public_poll_layout.
   */
  @NonNull
  public final ComponentCheckboxBinding publicPollLayout;

  @NonNull
  public final AppCompatImageView tipRemoveBgImageButton;

  @NonNull
  public final AppCompatImageView tipSwitchToCroppedButton;

  public ComposerComponentOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ComposerComponentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposerComponentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.composer_component_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposerComponentOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null, so if contentEditText and linkSpinner are both absent, only
    // content_edit_text is named.
    missingId: {
      id = R.id.attachment_preview_layout;
      // An included layout comes back as a plain View and is handed to its own binding class right
      // after the null check.
      View attachmentPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewLayout == null) {
        break missingId;
      }
      // The nested bind casts the view to LinearLayout, so a mismatched view type throws
      // ClassCastException here and the remaining ids are never checked.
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
      // This has the same requirement as the preview layout: the view must be a LinearLayout for
      // the nested bind to succeed.
      CompositeContainerBinding binding_multipleChoiceLayout = CompositeContainerBinding.bind(multipleChoiceLayout);

      id = R.id.public_poll_layout;
      View publicPollLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicPollLayout == null) {
        break missingId;
      }
      // Runs before the tip button lookups, so an exception from this nested bind is raised ahead
      // of any missing-button report.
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

      // The ConstraintLayout cast of the root happens only at this point, after every child lookup
      // has succeeded.
      return new ComposerComponentOldBinding((ConstraintLayout) rootView,
          binding_attachmentPreviewLayout, composerContentWrapper, contentEditLayout,
          contentEditText, contentInputLimit, linkSpinner, binding_multipleChoiceLayout,
          binding_publicPollLayout, tipRemoveBgImageButton, tipSwitchToCroppedButton);
    }
    // Runs only after a break and turns the id of the first failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
