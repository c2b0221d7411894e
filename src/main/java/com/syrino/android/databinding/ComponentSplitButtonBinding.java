/*
 * Binds the component_split_button layout: a LinearLayout root holding two CustomTextView action
 * buttons and a divider typed as a plain View. inflate passes the new root to bind. bind finds the
 * three children by id in a fixed order, divider first, and constructs the binding only when all
 * are present; otherwise it reports the first missing id in a NullPointerException.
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
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentSplitButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Because this is typed as plain View, any view class in the layout carrying this id satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView leftActionButton;

  @NonNull
  public final CustomTextView rightActionButton;

  public ComponentSplitButtonBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CustomTextView leftActionButton, @NonNull CustomTextView rightActionButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftActionButton = leftActionButton;
    this.rightActionButton = rightActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSplitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSplitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The attach itself is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_split_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSplitButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Breaking out exits with id set to the failed lookup. For example, if divider and
    // leftActionButton exist but rightActionButton does not, id is R.id.rightActionButton and the
    // thrown message names it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leftActionButton;
      CustomTextView leftActionButton = ViewBindings.findChildViewById(rootView, id);
      if (leftActionButton == null) {
        break missingId;
      }

      id = R.id.rightActionButton;
      CustomTextView rightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rightActionButton == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast requires a LinearLayout root.
      return new ComponentSplitButtonBinding((LinearLayout) rootView, divider, leftActionButton,
          rightActionButton);
    }
    // getResourceName converts the int id to its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
