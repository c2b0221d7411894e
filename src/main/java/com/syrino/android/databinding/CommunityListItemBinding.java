/*
 * Holds the views of the community_list_item layout: a RelativeLayout root with a description, an
 * icon, a title text view and a privacy badge. inflate inflates the layout and passes the root to
 * bind, which resolves the four children in order. If any child is missing, bind throws a
 * NullPointerException whose message names that child's resource id, and no holder is built.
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

public final class CommunityListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView communityDescription;

  @NonNull
  public final AsyncShapeableImageView communityIcon;

  @NonNull
  public final CustomTextView communityTextview;

  @NonNull
  public final CustomTextView privacyBadge;

  /**
   * Stores the given views without validation; instances built through bind always have all four
   * present.
   */
  public CommunityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView communityDescription,
      @NonNull AsyncShapeableImageView communityIcon,
      @NonNull CustomTextView communityTextview, @NonNull CustomTextView privacyBadge) {
    this.rootView = rootView;
    this.communityDescription = communityDescription;
    this.communityIcon = communityIcon;
    this.communityTextview = communityTextview;
    this.privacyBadge = privacyBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Adding to it happens on the next
    // lines, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves this block early. Control then reaches the throw with id set
    // to the child that was not found.
    missingId: {
      id = R.id.community_description;
      CustomTextView communityDescription = ViewBindings.findChildViewById(rootView, id);
      if (communityDescription == null) {
        break missingId;
      }

      id = R.id.community_icon;
      AsyncShapeableImageView communityIcon = ViewBindings.findChildViewById(rootView, id);
      if (communityIcon == null) {
        break missingId;
      }

      id = R.id.community_textview;
      CustomTextView communityTextview = ViewBindings.findChildViewById(rootView, id);
      if (communityTextview == null) {
        break missingId;
      }

      id = R.id.privacy_badge;
      CustomTextView privacyBadge = ViewBindings.findChildViewById(rootView, id);
      if (privacyBadge == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so another root
      // type fails with ClassCastException here.
      return new CommunityListItemBinding((RelativeLayout) rootView, communityDescription,
          communityIcon, communityTextview, privacyBadge);
    }
    // For example, if community_description, community_icon and community_textview resolve but
    // privacy_badge does not, the reported name ends in id/privacy_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
