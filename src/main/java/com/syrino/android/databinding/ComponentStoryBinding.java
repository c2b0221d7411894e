/*
 * Holds typed references to the views of the component_story layout: a PulsatorLayout named
 * coachmark, an IconView and a CustomTextView, inside a ConstraintLayout root. The inflate
 * overloads inflate that layout and pass the root to bind, which can also be called on an existing
 * tree. bind builds the binding only when all three children are found under the root.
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

public final class ComponentStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * PulsatorLayout comes from the pulsator4droid library. This class only holds the reference and
   * neither starts nor configures it.
   */
  @NonNull
  public final PulsatorLayout coachmark;

  @NonNull
  public final IconView icon;

  @NonNull
  public final CustomTextView textview;

  public ComponentStoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView does that when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.component_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go coachmark, icon, textview, with id updated before each one so the exception names
    // the first view missing. The root is cast only after all three are found.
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

      return new ComponentStoryBinding((ConstraintLayout) rootView, coachmark, icon, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
