/*
 * Resolves the member_events_list_fragment_old layout into a binding of a RelativeLayout root, a
 * text view, an MNRecyclerView and a ComponentTitleBinding for the top bar. inflate creates the
 * views and calls bind. bind checks each child in turn and builds the nested top bar binding from
 * the found view.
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
import com.syrino.android.ui.views.recycler.MNRecyclerView;

public final class MemberEventsListFragmentOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView emptyTextview;

  @NonNull
  public final MNRecyclerView recyclerview;

  /**
   * Holds the nested binding built from the top_bar_layout view, not the view itself.
   */
  @NonNull
  public final ComponentTitleBinding topBarLayout;

  public MemberEventsListFragmentOldBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView emptyTextview, @NonNull MNRecyclerView recyclerview,
      @NonNull ComponentTitleBinding topBarLayout) {
    this.rootView = rootView;
    this.emptyTextview = emptyTextview;
    this.recyclerview = recyclerview;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberEventsListFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberEventsListFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: the parent lends layout params, then addView runs only
    // when asked. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.member_events_list_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberEventsListFragmentOldBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: empty_textview, recyclerview, then top_bar_layout. The first
    // null ends the block, so a root missing all three reports empty_textview.
    missingId: {
      id = R.id.empty_textview;
      CustomTextView emptyTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MNRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      // The RelativeLayout cast is checked here, after all lookups, so a wrong root type with
      // missing children still reports the missing ID first.
      return new MemberEventsListFragmentOldBinding((RelativeLayout) rootView, emptyTextview,
          recyclerview, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
