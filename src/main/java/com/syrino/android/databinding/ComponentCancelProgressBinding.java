/*
 * Binds component_cancel_progress, a ConstraintLayout root with three TextViews: action, label and
 * rightArrow. inflate creates the tree and bind looks the three up in that order. If one is not
 * found, bind throws with the resource name of the first such id, so a built instance always has
 * all three.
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

public final class ComponentCancelProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView rightArrow;

  public ComponentCancelProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull TextView label, @NonNull TextView rightArrow) {
    this.rootView = rootView;
    this.action = action;
    this.label = label;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCancelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCancelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, rather than parent, is passed to bind. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_cancel_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCancelProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if label is missing, action is found, id becomes R.id.label, and the
    // right_arrow lookup is skipped, so the error names label even if right_arrow is missing too.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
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

      // The ConstraintLayout cast happens after all three lookups. A root of another type throws
      // ClassCastException.
      return new ComponentCancelProgressBinding((ConstraintLayout) rootView, action, label,
          rightArrow);
    }
    // getResourceName gives the package:type/entry name of the failing id, for example ending in
    // id/label, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
