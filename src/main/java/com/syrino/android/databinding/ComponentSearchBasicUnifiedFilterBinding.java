/*
 * Binds a small filter layout whose ConstraintLayout root contains one required BadgeView. inflate
 * inflates R.layout.component_search_basic_unified_filter and passes the root to bind. bind looks
 * up the badge by id and either wraps it with the root or throws a NullPointerException naming the
 * id.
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
import com.syrino.android.ui.views.BadgeView;

public final class ComponentSearchBasicUnifiedFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView basicFilterBadge;

  public ComponentSearchBasicUnifiedFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView basicFilterBadge) {
    this.rootView = rootView;
    // Non-null only because bind checks the lookup before constructing.
    this.basicFilterBadge = basicFilterBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchBasicUnifiedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchBasicUnifiedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned, not the parent. Any attaching
    // happens below.
    View root = inflater.inflate(R.layout.component_search_basic_unified_filter, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchBasicUnifiedFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // With a single lookup, a failed bind always reports basicFilterBadge.
      id = R.id.basicFilterBadge;
      BadgeView basicFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (basicFilterBadge == null) {
        break missingId;
      }

      return new ComponentSearchBasicUnifiedFilterBinding((ConstraintLayout) rootView,
          basicFilterBadge);
    }
    // The resource name replaces the raw int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
