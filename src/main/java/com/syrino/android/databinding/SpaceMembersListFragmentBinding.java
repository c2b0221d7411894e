/*
 * Binds the space-members list layout, a RelativeLayout holding an empty-state label, a
 * pull-to-refresh container and a recycler view. inflate creates the tree from
 * space_members_list_fragment and passes it to bind, which fetches the three children in order and
 * either returns a holder with final references to them or throws NullPointerException naming the
 * first absent ID.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.recycler.MNRecyclerView;

/**
 * All three child fields are set once and never change, so they keep pointing at the tree passed
 * to bind.
 */
public final class SpaceMembersListFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView emptyTextview;

  @NonNull
  public final SwipeRefreshLayout pullRefreshLayout;

  @NonNull
  public final MNRecyclerView recyclerview;

  public SpaceMembersListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView emptyTextview, @NonNull SwipeRefreshLayout pullRefreshLayout,
      @NonNull MNRecyclerView recyclerview) {
    this.rootView = rootView;
    this.emptyTextview = emptyTextview;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceMembersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceMembersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here; attachment happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.space_members_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceMembersListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_textview;
      CustomTextView emptyTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextview == null) {
        break missingId;
      }

      // Reaching this lookup means empty_textview was found; should pull_refresh_layout be
      // missing, id now holds its ID and the message names it.
      id = R.id.pull_refresh_layout;
      SwipeRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MNRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new SpaceMembersListFragmentBinding((RelativeLayout) rootView, emptyTextview,
          pullRefreshLayout, recyclerview);
    }
    // Runs only after a break, with id naming the missing child, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
