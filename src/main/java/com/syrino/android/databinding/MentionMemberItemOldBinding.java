/*
 * Inflates or wraps the mention_member_item_old layout and keeps its required child views in final
 * fields. Both inflate overloads end in bind. bind looks up four child ids one by one and leaves
 * its labeled block at the first null, so the object exists only when every child is present. The
 * missing id is turned into a resource name for a NullPointerException, and the root must be a
 * LinearLayout for the final cast to succeed.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class MentionMemberItemOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AsyncShapeableImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final SpinnerView spinner;

  public MentionMemberItemOldBinding(@NonNull LinearLayout rootView,
      @NonNull AsyncShapeableImageView avatarImage, @NonNull RelativeLayout contentLayout,
      @NonNull CustomTextView nameText, @NonNull SpinnerView spinner) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionMemberItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless root, so the caller must attach getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentionMemberItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so a given parent only shapes the root's
    // layout params; adding happens below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mention_member_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionMemberItemOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    missingId: {
      // The order of these four lookups decides which id appears in the error when more than one
      // child is absent.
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

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup passes, so a root of another type
      // throws ClassCastException and not the missing-view exception.
      return new MentionMemberItemOldBinding((LinearLayout) rootView, avatarImage, contentLayout,
          nameText, spinner);
    }
    // For example, if content_layout is absent, the block is left right after the second lookup.
    // The message names content_layout, and the name and spinner lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
