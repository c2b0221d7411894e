/*
 * Gives typed access to the announcement_fragment layout: a recycler view plus a top bar wrapped
 * in its own ComponentTitleBinding. inflate builds the tree and passes its root to bind, which
 * finds both children by id and throws a named exception at the first one missing.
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

public final class AnnouncementFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MNRecyclerView recyclerview;

  /**
   * A nested binding, not a view, built from the child with id topBarLayout. The bar's own views
   * are reached through it.
   */
  @NonNull
  public final ComponentTitleBinding topBarLayout;

  public AnnouncementFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned rather than parent because attachToRoot is false, and that
    // root is what bind searches.
    View root = inflater.inflate(R.layout.announcement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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
      // Runs only after the null check, so ComponentTitleBinding.bind is never handed a null view.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      return new AnnouncementFragmentBinding((RelativeLayout) rootView, recyclerview,
          binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
