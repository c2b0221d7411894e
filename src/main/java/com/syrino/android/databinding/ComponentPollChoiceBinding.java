/*
 * Gives typed access to the component_poll_choice layout: a FrameLayout root containing a
 * CustomEditText for the choice text. bind looks up choice_input, then reuses the root itself as
 * pollChoiceComponent. As a result, getRoot and that field return the same FrameLayout. inflate
 * always goes through bind, so both paths apply the same check.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomEditText;

public final class ComponentPollChoiceBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  @NonNull
  public final CustomEditText choiceInput;

  /**
   * This is an alias of rootLayout rather than a child found by id.
   */
  @NonNull
  public final FrameLayout pollChoiceComponent;

  public ComponentPollChoiceBinding(FrameLayout rootLayout,
      CustomEditText choiceInput, FrameLayout pollChoiceComponent) {
    this.rootLayout = rootLayout;
    this.choiceInput = choiceInput;
    this.pollChoiceComponent = pollChoiceComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentPollChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML size attributes are not converted into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPollChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams. The addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_poll_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPollChoiceBinding bind(@NonNull View rootView) {
    // The lookup stores its id so a missing view can be reported below.
    int id;
    // Only choice_input can trigger the error path, because the root itself needs no lookup.
    missingId: {
      id = R.id.choice_input;
      CustomEditText choiceInput = ViewBindings.findChildViewById(rootView, id);
      if (choiceInput == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a root that is not a FrameLayout gives
      // a ClassCastException rather than the missing-view message.
      FrameLayout pollChoiceComponent = (FrameLayout) rootView;

      return new ComponentPollChoiceBinding((FrameLayout) rootView, choiceInput,
          pollChoiceComponent);
    }
    // A missing choice_input produces a message ending with id/choice_input. The name is looked up
    // only on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
