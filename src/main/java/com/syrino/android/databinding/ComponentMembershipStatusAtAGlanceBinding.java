/*
 * Holds typed references to the children of the component_membership_status_at_a_glance layout,
 * whose root is a RelativeLayout. Both inflate methods end in bind. bind looks up every child by
 * id and calls the constructor only when all four are found, so every field of a finished binding
 * is non-null and fixed.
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

public final class ComponentMembershipStatusAtAGlanceBinding implements ViewBinding {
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
  public static ComponentMembershipStatusAtAGlanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no layout params from a container; the
    // caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMembershipStatusAtAGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the explicit addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_membership_status_at_a_glance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  public ComponentMembershipStatusAtAGlanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevron, @NonNull View divider, @NonNull CustomTextView membershipStatus,
      @NonNull CustomTextView statusLabel) {
    this.root = rootView;
    this.chevron = chevron;
    this.divider = divider;
    this.membershipStatus = membershipStatus;
    this.statusLabel = statusLabel;
  }

  @NonNull
  public static ComponentMembershipStatusAtAGlanceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view; if chevron
    // is found but divider is not, id is R.id.divider.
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

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ComponentMembershipStatusAtAGlanceBinding((RelativeLayout) rootView, chevron,
          divider, membershipStatus, statusLabel);
    }
    // Gives, for example, "com.syrino.android:id/chevron" when chevron is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
