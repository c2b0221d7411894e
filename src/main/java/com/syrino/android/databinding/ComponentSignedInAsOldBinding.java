/*
 * Gives typed fields for the component_signed_in_as_old layout: a ConstraintLayout root with
 * email, label and right-arrow TextViews. inflate creates the layout from its resource and passes
 * the root to bind, and bind alone handles trees that are already inflated. Each child is found by
 * id in turn, and a single missing child stops the process with an exception, so a binding is only
 * ever returned fully populated.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class ComponentSignedInAsOldBinding implements ViewBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only records the references; no null or type checks happen here.
   */
  public ComponentSignedInAsOldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView email,
      @NonNull TextView label, @NonNull TextView rightArrow) {
    this.rootView = rootView;
    this.email = email;
    this.label = label;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSignedInAsOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root detached and with no
    // container-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSignedInAsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the root is attached afterwards, and
    // only if attachToParent is set.
    View root = inflater.inflate(R.layout.component_signed_in_as_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSignedInAsOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      TextView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ComponentSignedInAsOldBinding((ConstraintLayout) rootView, email, label,
          rightArrow);
    }
    // Runs only when a lookup broke out of the block; id still holds that lookup's resource, whose
    // name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
