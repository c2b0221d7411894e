/*
 * Gives typed access to the announcement_fragment_old layout, exposing the same two members as the
 * other announcement binding: a recycler view and a top bar bound through ComponentTitleBinding.
 * inflate builds the tree from its own layout resource and passes the root to bind, which fails
 * with a named exception at the first missing id.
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
import com.syrino.android.ui.views.recycler.MNRecyclerView;

public final class AnnouncementFragmentOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MNRecyclerView recyclerview;

  /**
   * Wraps the included top bar in its own binding object, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final ComponentTitleBinding topBarLayout;

  public AnnouncementFragmentOldBinding(@NonNull RelativeLayout rootView,
      @NonNull MNRecyclerView recyclerview, @NonNull ComponentTitleBinding topBarLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcement_fragment_old, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementFragmentOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recyclerview is looked up before topBarLayout, so if both are missing the exception names
    // recyclerview.
    missingId: {
      id = R.id.recyclerview;
      MNRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      return new AnnouncementFragmentOldBinding((RelativeLayout) rootView, recyclerview,
          binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
