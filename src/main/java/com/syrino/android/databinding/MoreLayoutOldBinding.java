/*
 * Wraps the more_layout_old layout, whose LinearLayout root must contain an ImageView with id
 * more_button. Inflation builds the tree from that layout and passes it to bind. bind either
 * returns a binding holding the root and the button or throws a NullPointerException naming the id
 * it could not find.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class MoreLayoutOldBinding implements ViewBinding {
  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout root;

  public MoreLayoutOldBinding(@NonNull LinearLayout root, @NonNull ImageView moreButton) {
    this.root = root;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoreLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so only the layout's own params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and returned as is; addView runs only for a true
    // attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.more_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLayoutOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block with id intact, and the code that follows reports
    // that id by its resource name.
    missingId: {
      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MoreLayoutOldBinding((LinearLayout) rootView, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
