/*
 * Gives typed access to the component_placeholder layout, a LinearLayout whose only bound child is
 * a SpinnerView. inflate hands the inflated root to bind, which does a single lookup and either
 * returns the binding or throws with the name progress_bar.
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

import com.syrino.android.R;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentPlaceholderBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  @NonNull
  public final SpinnerView progressBar;

  public ComponentPlaceholderBinding(LinearLayout rootLayout,
      SpinnerView progressBar) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout size attributes from XML are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes LayoutParams. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.component_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPlaceholderBinding bind(@NonNull View rootView) {
    // The lookup stores its id so a missing view can be reported below.
    int id;
    // There is a single lookup, so the labeled block can only break for progress_bar, and every
    // error message from bind names that id.
    missingId: {
      id = R.id.progress_bar;
      SpinnerView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Once the spinner is found, the remaining failure is a ClassCastException if the root is
      // not a LinearLayout.
      return new ComponentPlaceholderBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
