/*
 * Wraps the view tree of R.layout.component_composer_bar_disabled, whose LinearLayout root must
 * contain a CustomTextView with id disabled_message. inflate builds the tree and calls bind, which
 * finds that view and either returns a binding holding both references or throws with the missing
 * id's name.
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

public final class ComponentComposerBarDisabledBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView disabledMessage;

  public ComponentComposerBarDisabledBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView disabledMessage) {
    this.rootView = rootView;
    this.disabledMessage = disabledMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentComposerBarDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComposerBarDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, reaches bind; parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_composer_bar_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentComposerBarDisabledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup breaks out on null so that the shared error path can report the id it was
    // looking for.
    missingId: {
      id = R.id.disabled_message;
      // Searches rootView's descendants, not rootView itself; a match of another class throws
      // ClassCastException here.
      CustomTextView disabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (disabledMessage == null) {
        break missingId;
      }

      return new ComponentComposerBarDisabledBinding((LinearLayout) rootView, disabledMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
