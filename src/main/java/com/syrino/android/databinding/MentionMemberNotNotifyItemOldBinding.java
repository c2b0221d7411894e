/*
 * Inflates or wraps the mention_member_not_notify_item_old layout and keeps its required child
 * views in final fields. Both inflate overloads end in bind. bind looks up five child ids in
 * sequence, leaves its labeled block at the first null, and otherwise builds the object around the
 * root cast to LinearLayout. An absent child produces a NullPointerException whose message carries
 * the resource name of the id that failed.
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

public final class MentionMemberNotNotifyItemOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AsyncShapeableImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView segmentText;

  public MentionMemberNotNotifyItemOldBinding(@NonNull LinearLayout rootView,
      @NonNull AsyncShapeableImageView avatarImage, @NonNull RelativeLayout contentLayout,
      @NonNull CustomTextView nameText, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView segmentText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.segmentText = segmentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionMemberNotNotifyItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a parentless root, so getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentionMemberNotNotifyItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so a given parent only determines the
    // root's layout params; adding happens below, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.mention_member_not_notify_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionMemberNotNotifyItemOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    missingId: {
      // The order of these five lookups determines which id appears in the error when several
      // children are absent.
      id = R.id.avatar_image;
      AsyncShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.segment_text;
      CustomTextView segmentText = ViewBindings.findChildViewById(rootView, id);
      if (segmentText == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new MentionMemberNotNotifyItemOldBinding((LinearLayout) rootView, avatarImage,
          contentLayout, nameText, progressBar, segmentText);
    }
    // For example, if segment_text is the only absent child, the first four lookups succeed, and
    // the message names segment_text because it was the last value assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
