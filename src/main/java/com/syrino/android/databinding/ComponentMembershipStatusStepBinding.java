/*
 * Holds typed references to the six children of the component_membership_status_step layout under
 * a ConstraintLayout root: three IconView icons, a LinearProgressIndicator named status, and title
 * and subtitle text views. Both inflate overloads inflate the layout without attaching, optionally
 * add it to the parent, and hand it to bind. bind looks up the six ids in field order and
 * constructs the binding only after every lookup succeeds, so all fields are set once and
 * non-null.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentMembershipStatusStepBinding implements ViewBinding {
  @NonNull
  public final IconView dot;

  @NonNull
  public final IconView exclaim;

  @NonNull
  public final IconView exclaimBack;

  @NonNull
  public final LinearProgressIndicator status;

  @NonNull
  public final CustomTextView subtitle;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public static ComponentMembershipStatusStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMembershipStatusStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind needs; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.component_membership_status_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  public ComponentMembershipStatusStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView dot, @NonNull IconView exclaim, @NonNull IconView exclaimBack,
      @NonNull LinearProgressIndicator status, @NonNull CustomTextView subtitle,
      @NonNull CustomTextView title) {
    this.root = rootView;
    this.dot = dot;
    this.exclaim = exclaim;
    this.exclaimBack = exclaimBack;
    this.status = status;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ComponentMembershipStatusStepBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out. With exclaim missing, dot is
    // found, id becomes R.id.exclaim, and exclaimBack and the later ids are never checked.
    missingId: {
      id = R.id.dot;
      IconView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.exclaim;
      IconView exclaim = ViewBindings.findChildViewById(rootView, id);
      if (exclaim == null) {
        break missingId;
      }

      id = R.id.exclaim_back;
      IconView exclaimBack = ViewBindings.findChildViewById(rootView, id);
      if (exclaimBack == null) {
        break missingId;
      }

      id = R.id.status;
      LinearProgressIndicator status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the layout's root element is one.
      return new ComponentMembershipStatusStepBinding((ConstraintLayout) rootView, dot, exclaim,
          exclaimBack, status, subtitle, title);
    }
    // For example, a layout without the subtitle view fails with "Missing required view with ID:
    // com.syrino.android:id/subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
