/*
 * Wraps the view tree of R.layout.component_composer_bar_old so callers reach each child through a
 * typed final field. inflate creates the tree and calls bind, which resolves each required child
 * by id in a fixed order, throws on the first one missing, and otherwise passes them all to the
 * constructor. The view under attachment_preview_layout is wrapped in a nested
 * CompositeContainerBinding. The object stores only references and leaves the views unchanged.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.CustomVerticalScrollView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.InterceptorLinearLayout;
import com.syrino.android.ui.views.SpinnerView;
import com.syrino.android.ui.views.recycler.MNRecyclerView;

/**
 * Normally obtained from inflate or bind; the public constructor does not check that its arguments
 * belong to one layout.
 */
public final class ComponentComposerBarOldBinding implements ViewBinding {
  /**
   * Returned by getRoot with its narrowed InterceptorLinearLayout type.
   */
  public final InterceptorLinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentOptionsContainer;

  /**
   * A nested binding built by CompositeContainerBinding.bind over the attachment_preview_layout
   * view; the preview's children are reached through this object, not through fields here.
   */
  @NonNull
  public final CompositeContainerBinding attachmentPreviewLayout;

  @NonNull
  public final FrameLayout commitContainer;

  @NonNull
  public final IconView commitIconButton;

  @NonNull
  public final CustomTextView commitTextButton;

  @NonNull
  public final IconView contextCancel;

  @NonNull
  public final RelativeLayout contextLayout;

  @NonNull
  public final CustomTextView contextText;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final IconView expandAttachmentsIcon;

  @NonNull
  public final IconView fileButton;

  @NonNull
  public final IconView gifButton;

  @NonNull
  public final CustomEditText inputEdit;

  @NonNull
  public final LinearLayout inputField;

  @NonNull
  public final CustomVerticalScrollView inputScroll;

  @NonNull
  public final SpinnerView inputSpinner;

  @NonNull
  public final IconView mediaButton;

  @NonNull
  public final IconView photoButton;

  @NonNull
  public final LinearLayout suggestionsLayout;

  @NonNull
  public final MNRecyclerView suggestionsRecycler;

  /**
   * Declared as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View suggestionsShadow;

  /**
   * Each parameter is stored in the field of the same name. bind calls this with arguments in
   * exactly this order, so the two must change together.
   */
  public ComponentComposerBarOldBinding(@NonNull InterceptorLinearLayout rootView,
      @NonNull LinearLayout attachmentOptionsContainer,
      @NonNull CompositeContainerBinding attachmentPreviewLayout,
      @NonNull FrameLayout commitContainer, @NonNull IconView commitIconButton,
      @NonNull CustomTextView commitTextButton, @NonNull IconView contextCancel,
      @NonNull RelativeLayout contextLayout, @NonNull CustomTextView contextText,
      @NonNull RelativeLayout editLayout, @NonNull IconView expandAttachmentsIcon,
      @NonNull IconView fileButton, @NonNull IconView gifButton, @NonNull CustomEditText inputEdit,
      @NonNull LinearLayout inputField, @NonNull CustomVerticalScrollView inputScroll,
      @NonNull SpinnerView inputSpinner, @NonNull IconView mediaButton,
      @NonNull IconView photoButton, @NonNull LinearLayout suggestionsLayout,
      @NonNull MNRecyclerView suggestionsRecycler, @NonNull View suggestionsShadow) {
    this.rootView = rootView;
    this.attachmentOptionsContainer = attachmentOptionsContainer;
    this.attachmentPreviewLayout = attachmentPreviewLayout;
    this.commitContainer = commitContainer;
    this.commitIconButton = commitIconButton;
    this.commitTextButton = commitTextButton;
    this.contextCancel = contextCancel;
    this.contextLayout = contextLayout;
    this.contextText = contextText;
    this.editLayout = editLayout;
    this.expandAttachmentsIcon = expandAttachmentsIcon;
    this.fileButton = fileButton;
    this.gifButton = gifButton;
    this.inputEdit = inputEdit;
    this.inputField = inputField;
    this.inputScroll = inputScroll;
    this.inputSpinner = inputSpinner;
    this.mediaButton = mediaButton;
    this.photoButton = photoButton;
    this.suggestionsLayout = suggestionsLayout;
    this.suggestionsRecycler = suggestionsRecycler;
    this.suggestionsShadow = suggestionsShadow;
  }

  @Override
  @NonNull
  public InterceptorLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false: the root gets no layout params from a container and is
   * not attached, leaving attachment to the caller.
   */
  @NonNull
  public static ComponentComposerBarOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComposerBarOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent and still derives layout params from parent when one is given; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.component_composer_bar_old, parent, false);
    // A null parent combined with attachToParent true fails at addView; when attached, the root
    // goes after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold the required ids. rootView must be an
   * InterceptorLinearLayout, since it is cast only in the final constructor call, after all
   * lookups pass.
   */
  @NonNull
  public static ComponentComposerBarOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A shared exit for all missing views. id is set before each lookup, so a break leaves it
    // naming the view not found, and only the first missing one in this order is reported.
    missingId: {
      id = R.id.attachment_options_container;
      // findChildViewById searches below rootView, not rootView itself. A match of the wrong class
      // throws ClassCastException at this assignment instead of reaching the missing-id path.
      LinearLayout attachmentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionsContainer == null) {
        break missingId;
      }

      id = R.id.attachment_preview_layout;
      View attachmentPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewLayout == null) {
        break missingId;
      }
      // Built immediately after its root is found, so if a later lookup fails this nested binding
      // is simply dropped.
      CompositeContainerBinding binding_attachmentPreviewLayout = CompositeContainerBinding.bind(attachmentPreviewLayout);

      id = R.id.commit_container;
      FrameLayout commitContainer = ViewBindings.findChildViewById(rootView, id);
      if (commitContainer == null) {
        break missingId;
      }

      id = R.id.commit_icon_button;
      IconView commitIconButton = ViewBindings.findChildViewById(rootView, id);
      if (commitIconButton == null) {
        break missingId;
      }

      id = R.id.commit_text_button;
      CustomTextView commitTextButton = ViewBindings.findChildViewById(rootView, id);
      if (commitTextButton == null) {
        break missingId;
      }

      id = R.id.context_cancel;
      IconView contextCancel = ViewBindings.findChildViewById(rootView, id);
      if (contextCancel == null) {
        break missingId;
      }

      id = R.id.context_layout;
      RelativeLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.context_text;
      CustomTextView contextText = ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.expand_attachments_icon;
      IconView expandAttachmentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandAttachmentsIcon == null) {
        break missingId;
      }

      id = R.id.file_button;
      IconView fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.gif_button;
      IconView gifButton = ViewBindings.findChildViewById(rootView, id);
      if (gifButton == null) {
        break missingId;
      }

      id = R.id.input_edit;
      CustomEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.input_field;
      LinearLayout inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_scroll;
      CustomVerticalScrollView inputScroll = ViewBindings.findChildViewById(rootView, id);
      if (inputScroll == null) {
        break missingId;
      }

      id = R.id.input_spinner;
      SpinnerView inputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinner == null) {
        break missingId;
      }

      id = R.id.media_button;
      IconView mediaButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.photo_button;
      IconView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.suggestions_layout;
      LinearLayout suggestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsLayout == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler;
      MNRecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      id = R.id.suggestions_shadow;
      View suggestionsShadow = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsShadow == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups found a view.
      return new ComponentComposerBarOldBinding((InterceptorLinearLayout) rootView,
          attachmentOptionsContainer, binding_attachmentPreviewLayout, commitContainer,
          commitIconButton, commitTextButton, contextCancel, contextLayout, contextText,
          editLayout, expandAttachmentsIcon, fileButton, gifButton, inputEdit, inputField,
          inputScroll, inputSpinner, mediaButton, photoButton, suggestionsLayout,
          suggestionsRecycler, suggestionsShadow);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception text names
    // the missing view, for example ending in id/input_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
