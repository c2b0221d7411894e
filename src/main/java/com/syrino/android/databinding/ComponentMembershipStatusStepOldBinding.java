/*
 * Binds the component_membership_status_step_old layout, which has the same six child ids and
 * ConstraintLayout root as ComponentMembershipStatusStepBinding. Callers get a binding in one of
 * two ways. inflate inflates detached, attaches on request and then binds; bind works on a view
 * inflated elsewhere. bind is the single place that checks children: it requires every one of dot,
 * exclaim, exclaimBack, status, subtitle and title, and otherwise throws before any binding object
 * exists.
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

public final class ComponentMembershipStatusStepOldBinding implements ViewBinding {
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
  public static ComponentMembershipStatusStepOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller, who can add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMembershipStatusStepOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.component_membership_status_step_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call: the view that was passed to bind.
    return root;
  }

  public ComponentMembershipStatusStepOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentMembershipStatusStepOldBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id of the first missing child; if dot through subtitle all exist
    // but title does not, it holds R.id.title.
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

      // Runs only after all six lookups return non-null.
      return new ComponentMembershipStatusStepOldBinding((ConstraintLayout) rootView, dot, exclaim,
          exclaimBack, status, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as a NullPointerException whose message carries the full resource
    // name, for example "com.syrino.android:id/exclaim_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
