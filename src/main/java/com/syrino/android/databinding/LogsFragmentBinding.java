/*
 * Exposes the logs_fragment layout: a FrameLayout root with a RecyclerView and four floating
 * action buttons. inflate builds the tree, and bind resolves all five children by ID in one pass,
 * so a returned binding always has every field set. Consumers read the public fields and getRoot;
 * the binding stores only these references and keeps no other state.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrino.android.R;

public final class LogsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton increaseTextSizeFab;

  @NonNull
  public final RecyclerView logsRecyclerView;

  @NonNull
  public final FloatingActionButton lowerTextSizeFab;

  @NonNull
  public final FloatingActionButton scrollToBottomFab;

  @NonNull
  public final FloatingActionButton shareLogsFab;

  public LogsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton increaseTextSizeFab,
      @NonNull RecyclerView logsRecyclerView, @NonNull FloatingActionButton lowerTextSizeFab,
      @NonNull FloatingActionButton scrollToBottomFab, @NonNull FloatingActionButton shareLogsFab) {
    this.rootView = rootView;
    this.increaseTextSizeFab = increaseTextSizeFab;
    this.logsRecyclerView = logsRecyclerView;
    this.lowerTextSizeFab = lowerTextSizeFab;
    this.scrollToBottomFab = scrollToBottomFab;
    this.shareLogsFab = shareLogsFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order: increase fab, recycler view, lower fab, scroll fab, share
    // fab. The first null breaks out with id still holding that child's ID. For instance, a layout
    // lacking both lower_text_size_fab and share_logs_fab reports lower_text_size_fab only.
    missingId: {
      id = R.id.increase_text_size_fab;
      FloatingActionButton increaseTextSizeFab = ViewBindings.findChildViewById(rootView, id);
      if (increaseTextSizeFab == null) {
        break missingId;
      }

      id = R.id.logs_recycler_view;
      RecyclerView logsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lower_text_size_fab;
      FloatingActionButton lowerTextSizeFab = ViewBindings.findChildViewById(rootView, id);
      if (lowerTextSizeFab == null) {
        break missingId;
      }

      id = R.id.scroll_to_bottom_fab;
      FloatingActionButton scrollToBottomFab = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomFab == null) {
        break missingId;
      }

      id = R.id.share_logs_fab;
      FloatingActionButton shareLogsFab = ViewBindings.findChildViewById(rootView, id);
      if (shareLogsFab == null) {
        break missingId;
      }

      // All five children were found, so only the root cast can still fail, with
      // ClassCastException, if the root is not a FrameLayout.
      return new LogsFragmentBinding((FrameLayout) rootView, increaseTextSizeFab, logsRecyclerView,
          lowerTextSizeFab, scrollToBottomFab, shareLogsFab);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
