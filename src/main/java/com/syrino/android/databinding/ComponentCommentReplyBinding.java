/*
 * Binds a comment reply row: a RelativeLayout root holding an indentation view, an avatar image
 * and the reply text. Both inflate overloads inflate the layout detached and hand the root to
 * bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one absent.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentCommentReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View indentation;

  @NonNull
  public final AsyncShapeableImageView replyAvatar;

  @NonNull
  public final CustomTextView replyText;

  public ComponentCommentReplyBinding(@NonNull RelativeLayout rootView, @NonNull View indentation,
      @NonNull AsyncShapeableImageView replyAvatar, @NonNull CustomTextView replyText) {
    this.rootView = rootView;
    this.indentation = indentation;
    this.replyAvatar = replyAvatar;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no container layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommentReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming the missing view. The return runs only when
    // all three are present.
    missingId: {
      id = R.id.indentation;
      View indentation = ViewBindings.findChildViewById(rootView, id);
      if (indentation == null) {
        break missingId;
      }

      id = R.id.replyAvatar;
      // The generic lookup casts to AsyncShapeableImageView, so a different view type under this
      // id throws ClassCastException.
      AsyncShapeableImageView replyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (replyAvatar == null) {
        break missingId;
      }

      id = R.id.replyText;
      CustomTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root.
      return new ComponentCommentReplyBinding((RelativeLayout) rootView, indentation, replyAvatar,
          replyText);
    }
    // The int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
