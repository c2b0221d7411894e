/*
 * Binds a layout with a FrameLayout root holding a ConsoleView, a CustomTextView and a
 * RelativeLayout, found by the ids console, exitButton and topBarLayout. Inflating always ends in
 * bind, which runs the three lookups in that fixed order and stops at the first one that finds
 * nothing. On success the three views and the root are handed to the constructor; on failure a
 * NullPointerException names the id whose lookup failed.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.ConsoleView;
import com.syrino.android.ui.views.CustomTextView;

public final class CrashFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConsoleView console;

  @NonNull
  public final CustomTextView exitButton;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * The constructor stores the references without checking them; bind is the path that guarantees
   * all four are non-null.
   */
  public CrashFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConsoleView console,
      @NonNull CustomTextView exitButton, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.console = console;
    this.exitButton = exitButton;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false in every case; the manual addView below then attaches the
    // root only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.crash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.console;
      // Each result takes its type from the variable it is assigned to, so a view with this id
      // that is not a ConsoleView throws a ClassCastException here.
      ConsoleView console = ViewBindings.findChildViewById(rootView, id);
      if (console == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the shared error path name the right view:
      // if console is present but exitButton is not, id equals R.id.exitButton when the break
      // happens.
      id = R.id.exitButton;
      CustomTextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null; the root cast then requires the layout's
      // top view to be a FrameLayout.
      return new CrashFragmentBinding((FrameLayout) rootView, console, exitButton, topBarLayout);
    }
    // Only the first missing view is reported; with console and topBarLayout both absent, the
    // message names console alone, since the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
