/*
 * Gives typed access to the chevron image, divider, membershipStatus and statusLabel views of the
 * component_membership_status_at_a_glance_old layout. Inflating and binding an existing view both
 * go through bind. bind checks all four children in a fixed order and builds the binding only if
 * none is missing; the first missing one ends the lookup with a NullPointerException that names
 * it.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentMembershipStatusAtAGlanceOldBinding implements ViewBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView membershipStatus;

  @NonNull
  public final CustomTextView statusLabel;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public static ComponentMembershipStatusAtAGlanceOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached view; with no parent, no container layout params apply to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMembershipStatusAtAGlanceOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view is added at most once, by the addView below, and
    // only when the caller asks; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.component_membership_status_at_a_glance_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, a narrower type than ViewBinding asks for, so callers
    // need no cast.
    return root;
  }

  public ComponentMembershipStatusAtAGlanceOldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevron, @NonNull View divider, @NonNull CustomTextView membershipStatus,
      @NonNull CustomTextView statusLabel) {
    this.root = rootView;
    this.chevron = chevron;
    this.divider = divider;
    this.membershipStatus = membershipStatus;
    this.statusLabel = statusLabel;
  }

  @NonNull
  public static ComponentMembershipStatusAtAGlanceOldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that failed;
    // views found before that point are dropped.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.membership_status;
      CustomTextView membershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (membershipStatus == null) {
        break missingId;
      }

      id = R.id.status_label;
      CustomTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      return new ComponentMembershipStatusAtAGlanceOldBinding((RelativeLayout) rootView, chevron,
          divider, membershipStatus, statusLabel);
    }
    // The resource name is package:type/entry, for example
    // "com.syrino.android:id/status_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
