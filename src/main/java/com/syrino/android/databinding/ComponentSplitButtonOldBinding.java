/*
 * Holds typed references to the views of the component_split_button_old layout: a LinearLayout
 * root with a divider and two CustomTextView action buttons. Both inflate overloads inflate that
 * layout and end in bind, and bind can also be called directly on a tree that is already inflated.
 * bind looks up each child by id and builds the binding only when all three are present.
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

public final class ComponentSplitButtonOldBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView leftActionButton;

  @NonNull
  public final CustomTextView rightActionButton;

  public ComponentSplitButtonOldBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static ComponentSplitButtonOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSplitButtonOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. Attaching, when asked, happens on the next line, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.component_split_button_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSplitButtonOldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it names the first
    // view found missing. getResourceName then turns that id into a readable name for the
    // exception message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_action_button;
      CustomTextView leftActionButton = ViewBindings.findChildViewById(rootView, id);
      if (leftActionButton == null) {
        break missingId;
      }

      id = R.id.right_action_button;
      CustomTextView rightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rightActionButton == null) {
        break missingId;
      }

      return new ComponentSplitButtonOldBinding((LinearLayout) rootView, divider, leftActionButton,
          rightActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
