/*
 * Holds typed references to the views of the component_story_old layout, which has the same three
 * children and root type as the component_story binding: a PulsatorLayout coachmark, an IconView
 * and a CustomTextView under a ConstraintLayout. Either inflate overload inflates the layout and
 * calls bind. bind may also be used on a tree inflated elsewhere, and it fails if any child is
 * missing.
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

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ComponentStoryOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PulsatorLayout coachmark;

  @NonNull
  public final IconView icon;

  @NonNull
  public final CustomTextView textview;

  public ComponentStoryOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull PulsatorLayout coachmark, @NonNull IconView icon,
      @NonNull CustomTextView textview) {
    this.rootView = rootView;
    this.coachmark = coachmark;
    this.icon = icon;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStoryOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStoryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from the component_story binding's inflate. Attach is
    // false here, and addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_story_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStoryOldBinding bind(@NonNull View rootView) {
    int id;
    // If the tree has a view with a listed id but of another type, the typed assignment throws
    // ClassCastException rather than reaching the missing-id path.
    missingId: {
      id = R.id.coachmark;
      PulsatorLayout coachmark = ViewBindings.findChildViewById(rootView, id);
      if (coachmark == null) {
        break missingId;
      }

      id = R.id.icon;
      IconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textview;
      CustomTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ComponentStoryOldBinding((ConstraintLayout) rootView, coachmark, icon, textview);
    }
    // Reached only by a break. id holds the first absent view's id, checked in the order
    // coachmark, icon, textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
