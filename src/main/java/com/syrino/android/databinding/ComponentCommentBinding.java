/*
 * Binds the comment layout, a LinearLayout root that holds plain child views and four included
 * sub-layouts, each wrapped in its own binding class. The inflate overloads load the layout and
 * hand its root to bind. bind looks up each id in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming that resource. Fields are final and set once, so
 * a binding reflects the view tree as it stood when bind ran.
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

public final class ComponentCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included container, not a View. Reach its views through its own
   * fields or its getRoot.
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
   * Typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View leftBar;

  @NonNull
  public final ComponentProgressBarBinding progressBar;

  @NonNull
  public final ComposeViewLayoutBinding reactionsBar;

  public ComponentCommentBinding(@NonNull LinearLayout rootView,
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
  public static ComponentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come from no container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching stays under this method's control. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.component_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labeled block, any failed lookup breaks to the throw below with id still holding the
    // id that failed. The return inside is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.attachmentPreviewLayout;
      View attachmentPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining ids are
      // checked.
      CompositeContainerBinding binding_attachmentPreviewLayout = CompositeContainerBinding.bind(attachmentPreviewLayout);

      id = R.id.commentAction;
      // findChildViewById is generic, so the result goes straight into a CommentActionView
      // variable. A view of another type under this id gives a ClassCastException here rather than
      // a null.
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

      // The field leftBar maps to the layout id left_bar. Keep this lookup in step if either name
      // changes.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new ComponentCommentBinding((LinearLayout) rootView, binding_attachmentPreviewLayout,
          commentAction, binding_commentAttribution, commentContent, commentText, leftBar,
          binding_progressBar, binding_reactionsBar);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // resource name, so a missing commentText is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
