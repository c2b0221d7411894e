/*
 * Binds the component_comment_old layout: a LinearLayout root holding the comment action, content,
 * text and left bar, plus four included sub-layouts bound through their own binding classes. The
 * inflate overloads inflate the layout detached and pass the root to bind. bind resolves the ids
 * in a set order, and the first absent one stops the process with a NullPointerException carrying
 * that id's resource name. All fields are final and assigned only in the constructor.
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
import com.syrino.android.features.detail.comments.views.CommentActionView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentCommentOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is the included container's binding, so its inner views are reached through that
   * object.
   */
  @NonNull
  public final CompositeContainerBinding attachmentPreviewLayout;

  @NonNull
  public final CommentActionView commentAction;

  @NonNull
  public final ComponentAttributionBinding commentAttribution;

  @NonNull
  public final LinearLayout commentContent;

  @NonNull
  public final CustomTextView commentText;

  /**
   * Declared as plain View, so any widget-specific method needs a cast.
   */
  @NonNull
  public final View leftBar;

  @NonNull
  public final ComponentProgressBarBinding progressBar;

  @NonNull
  public final ComposeViewLayoutBinding reactionsBar;

  public ComponentCommentOldBinding(@NonNull LinearLayout rootView,
      @NonNull CompositeContainerBinding attachmentPreviewLayout,
      @NonNull CommentActionView commentAction,
      @NonNull ComponentAttributionBinding commentAttribution,
      @NonNull LinearLayout commentContent, @NonNull CustomTextView commentText,
      @NonNull View leftBar, @NonNull ComponentProgressBarBinding progressBar,
      @NonNull ComposeViewLayoutBinding reactionsBar) {
    this.rootView = rootView;
    this.attachmentPreviewLayout = attachmentPreviewLayout;
    this.commentAction = commentAction;
    this.commentAttribution = commentAttribution;
    this.commentContent = commentContent;
    this.commentText = commentText;
    this.leftBar = leftBar;
    this.progressBar = progressBar;
    this.reactionsBar = reactionsBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. attachToParent true with a null parent is not
    // supported.
    View root = inflater.inflate(R.layout.component_comment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommentOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block to the throw, with id naming the failing
    // lookup. The return inside runs only if every one of the eight lookups succeeds.
    missingId: {
      id = R.id.attachmentPreviewLayout;
      View attachmentPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewLayout == null) {
        break missingId;
      }
      // The include's own bind runs right after it is found, before the next ids are checked.
      CompositeContainerBinding binding_attachmentPreviewLayout = CompositeContainerBinding.bind(attachmentPreviewLayout);

      id = R.id.commentAction;
      // The generic lookup assigns directly to CommentActionView. A different view type under this
      // id raises ClassCastException here instead of yielding null.
      CommentActionView commentAction = ViewBindings.findChildViewById(rootView, id);
      if (commentAction == null) {
        break missingId;
      }

      id = R.id.commentAttribution;
      View commentAttribution = ViewBindings.findChildViewById(rootView, id);
      if (commentAttribution == null) {
        break missingId;
      }
      ComponentAttributionBinding binding_commentAttribution = ComponentAttributionBinding.bind(commentAttribution);

      id = R.id.commentContent;
      LinearLayout commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentText;
      CustomTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The leftBar field corresponds to the id left_bar, so renaming either side means updating
      // this line.
      id = R.id.left_bar;
      View leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ComponentProgressBarBinding binding_progressBar = ComponentProgressBarBinding.bind(progressBar);

      id = R.id.reactionsBar;
      View reactionsBar = ViewBindings.findChildViewById(rootView, id);
      if (reactionsBar == null) {
        break missingId;
      }
      ComposeViewLayoutBinding binding_reactionsBar = ComposeViewLayoutBinding.bind(reactionsBar);

      // The root must be a LinearLayout, or this cast fails.
      return new ComponentCommentOldBinding((LinearLayout) rootView,
          binding_attachmentPreviewLayout, commentAction, binding_commentAttribution, commentContent,
          commentText, leftBar, binding_progressBar, binding_reactionsBar);
    }
    // Runs only after a break. The int id becomes a readable resource name, so the exception
    // names, for example, commentText instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
