/*
 * Gives typed access to the bug_report_dialog layout: a ViewPager and a PagerTabStrip under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds pagerHeader
 * and then viewPager by id and throws a named exception at the first one missing.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.syrino.android.R;

public final class BugReportDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PagerTabStrip pagerHeader;

  @NonNull
  public final ViewPager viewPager;

  public BugReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PagerTabStrip pagerHeader, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pagerHeader = pagerHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bug_report_dialog, parent, false);
    // Attaching requires a real parent, since addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pagerHeader;
      PagerTabStrip pagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (pagerHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException if given a view of
      // another type, even when both children are found.
      return new BugReportDialogBinding((LinearLayout) rootView, pagerHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
