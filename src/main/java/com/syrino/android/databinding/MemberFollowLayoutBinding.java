/*
 * Binds member_follow_layout, where the RelativeLayout root itself serves as followLayout and
 * contains the follow text view. bind resolves that one child by ID. It returns a binding whose
 * rootView and followLayout fields refer to the same object.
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
import com.syrino.android.ui.views.CustomTextView;

public final class MemberFollowLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final CustomTextView followTextview;

  public MemberFollowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout followLayout, @NonNull CustomTextView followTextview) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.followTextview = followTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_follow_layout, parent, false);
    // addView on a null parent fails, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFollowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException here rather than reaching the missing-ID message.
      RelativeLayout followLayout = (RelativeLayout) rootView;

      id = R.id.follow_textview;
      CustomTextView followTextview = ViewBindings.findChildViewById(rootView, id);
      if (followTextview == null) {
        break missingId;
      }

      return new MemberFollowLayoutBinding((RelativeLayout) rootView, followLayout, followTextview);
    }
    // Only follow_textview can be missing, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
