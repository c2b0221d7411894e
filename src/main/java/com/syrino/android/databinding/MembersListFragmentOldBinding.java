/*
 * Inflates or wraps the members_list_fragment_old layout and keeps its required child views in
 * final fields, so callers do not repeat id lookups. Both inflate overloads end in bind. bind
 * looks up three child ids in a fixed order, wraps the title bar's view in its own nested binding,
 * and builds the object only when every lookup succeeds. The root must be a RelativeLayout. A
 * missing child stops binding with a NullPointerException that names the resource.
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

public final class MembersListFragmentOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView emptyTextview;

  @NonNull
  public final MNRecyclerView recyclerview;

  /**
   * Holds a nested binding rather than a plain view, so the title bar's own children are reached
   * through this object.
   */
  @NonNull
  public final ComponentTitleBinding topBarLayout;

  public MembersListFragmentOldBinding(@NonNull RelativeLayout rootView,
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
  public static MembersListFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here so the add can happen on the next lines, while a non-null
    // parent still supplies layout params for the root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.members_list_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListFragmentOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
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
      // Wrapping happens only after the top bar view is found, so a null is never passed to the
      // nested bind.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      return new MembersListFragmentOldBinding((RelativeLayout) rootView, emptyTextview,
          recyclerview, binding_topBarLayout);
    }
    // id still holds the last value assigned before the break. For example, if recyclerview is the
    // first absent child, the message names that id and not top_bar_layout, which is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
