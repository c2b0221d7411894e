/*
 * Holds the views of the component_action_bar layout: a LinearLayout root with a comment button, a
 * more button and a react button. inflate inflates the layout and hands the root to bind. bind
 * finds the three buttons by id in order and returns the holder, or throws a NullPointerException
 * naming the first id it did not find.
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
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IconWithTextView;

public final class ComponentActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconWithTextView commentButton;

  @NonNull
  public final IconView moreButton;

  @NonNull
  public final IconWithTextView reactButton;

  /**
   * No checks happen here; bind is the path that guarantees every button was found.
   */
  public ComponentActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull IconWithTextView commentButton, @NonNull IconView moreButton,
      @NonNull IconWithTextView reactButton) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.moreButton = moreButton;
    this.reactButton = reactButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActionBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups run in order, and a null result breaks straight to the error path below. A
    // layout that lacks both comment_button and more_button reports only comment_button.
    missingId: {
      id = R.id.comment_button;
      IconWithTextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      IconView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.react_button;
      IconWithTextView reactButton = ViewBindings.findChildViewById(rootView, id);
      if (reactButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type with all buttons
      // present throws ClassCastException instead of the missing-view error.
      return new ComponentActionBarBinding((LinearLayout) rootView, commentButton, moreButton,
          reactButton);
    }
    // id was last set to the failing lookup's id. A missing react_button therefore produces a name
    // ending in id/react_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
