/*
 * Holds the views of the comment_action_view_old layout, using the same nine child ids and view
 * types as CommentActionViewBinding. inflate inflates the layout and passes its root to bind. bind
 * finds each child by id in declaration order and builds the holder from them, or throws a
 * NullPointerException naming the first id that was absent. The root must be a LinearLayout, which
 * getRoot returns.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IconWithTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class CommentActionViewOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconView optionsIcon;

  @NonNull
  public final IconWithTextView reactIcon;

  @NonNull
  public final CustomTextView replyButton;

  @NonNull
  public final ImageView replyDot;

  @NonNull
  public final IconWithTextView replyIcon;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final Space replySpace;

  @NonNull
  public final SpinnerView replySpinner;

  @NonNull
  public final CustomTextView timestampText;

  /**
   * Accepts views as given, with no lookups or null checks; bind is the checked way to obtain an
   * instance.
   */
  public CommentActionViewOldBinding(@NonNull LinearLayout rootView,
      @NonNull IconView optionsIcon, @NonNull IconWithTextView reactIcon,
      @NonNull CustomTextView replyButton, @NonNull ImageView replyDot,
      @NonNull IconWithTextView replyIcon, @NonNull LinearLayout replyLayout,
      @NonNull Space replySpace, @NonNull SpinnerView replySpinner,
      @NonNull CustomTextView timestampText) {
    this.rootView = rootView;
    this.optionsIcon = optionsIcon;
    this.reactIcon = reactIcon;
    this.replyButton = replyButton;
    this.replyDot = replyDot;
    this.replyIcon = replyIcon;
    this.replyLayout = replyLayout;
    this.replySpace = replySpace;
    this.replySpinner = replySpinner;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentActionViewOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActionViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach false, so only its layout params apply.
    // Attaching is done by hand afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_action_view_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActionViewOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first miss jumps past the return to the error path.
    // Reordering them changes which id is reported when several are missing.
    missingId: {
      id = R.id.options_icon;
      IconView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.react_icon;
      IconWithTextView reactIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactIcon == null) {
        break missingId;
      }

      id = R.id.reply_button;
      CustomTextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_dot;
      ImageView replyDot = ViewBindings.findChildViewById(rootView, id);
      if (replyDot == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      IconWithTextView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_space;
      Space replySpace = ViewBindings.findChildViewById(rootView, id);
      if (replySpace == null) {
        break missingId;
      }

      id = R.id.reply_spinner;
      SpinnerView replySpinner = ViewBindings.findChildViewById(rootView, id);
      if (replySpinner == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      CustomTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // All nine children exist by this point. The LinearLayout cast is the last check that can
      // fail.
      return new CommentActionViewOldBinding((LinearLayout) rootView, optionsIcon, reactIcon,
          replyButton, replyDot, replyIcon, replyLayout, replySpace, replySpinner, timestampText);
    }
    // Example: with reply_dot missing, the block breaks right after assigning R.id.reply_dot. The
    // later lookups never run, and the message names reply_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
