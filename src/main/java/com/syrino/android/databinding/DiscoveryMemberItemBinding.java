/*
 * Binds the views of the discovery_member_item resource, a LinearLayout root with an avatar image,
 * a more button, and a name text inside a name layout. Both inflate overloads pass their inflated
 * tree to bind. bind checks four ids in a fixed order and throws naming the first absent one, so a
 * returned binding has all fields set. The root is exposed twice, as rootView and as
 * smallProfileLayout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class DiscoveryMemberItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AsyncShapeableImageView avatarImageView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final CustomTextView nameTextView;

  /**
   * Same instance as rootView: bind assigns it by casting the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout smallProfileLayout;

  public DiscoveryMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsyncShapeableImageView avatarImageView, @NonNull ImageView moreButton,
      @NonNull LinearLayout nameLayout, @NonNull CustomTextView nameTextView,
      @NonNull LinearLayout smallProfileLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.moreButton = moreButton;
    this.nameLayout = nameLayout;
    this.nameTextView = nameTextView;
    this.smallProfileLayout = smallProfileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; a null parent means the root's layout params do not come from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the parent, if any, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.discovery_member_item, parent, false);
    if (attachToParent) {
      // Must not be reached with a null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryMemberItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error message can name the view that was absent.
    int id;
    missingId: {
      // Lookups run in this order: avatarImageView, moreButton, nameLayout, nameTextView. If
      // moreButton and nameTextView are both missing, only moreButton is reported.
      id = R.id.avatarImageView;
      AsyncShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view message.
      LinearLayout smallProfileLayout = (LinearLayout) rootView;

      // Casting again yields the same object already held in smallProfileLayout.
      return new DiscoveryMemberItemBinding((LinearLayout) rootView, avatarImageView, moreButton,
          nameLayout, nameTextView, smallProfileLayout);
    }
    // Example: a tree without nameLayout leaves id at R.id.nameLayout, and the message ends in
    // package:id/nameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
