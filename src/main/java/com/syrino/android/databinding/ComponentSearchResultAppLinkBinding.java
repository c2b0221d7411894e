/*
 * Binds an app-link search result row, a ConstraintLayout holding body text, a right-arrow icon
 * and a badge. inflate inflates R.layout.component_search_result_app_link, optionally attaches it,
 * and passes it to bind. bind checks each child in a fixed order and builds the binding only when
 * all three are present. Otherwise it throws a NullPointerException with the first missing id's
 * name.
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
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentSearchResultAppLinkBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final IconView rightArrow;

  @NonNull
  public final BadgeView spaceNameBadge;

  /**
   * Assigns as given. The non-null guarantee comes from bind's checks.
   */
  public ComponentSearchResultAppLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView body, @NonNull IconView rightArrow,
      @NonNull BadgeView spaceNameBadge) {
    this.rootView = rootView;
    this.body = body;
    this.rightArrow = rightArrow;
    this.spaceNameBadge = spaceNameBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchResultAppLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultAppLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row's root is returned. A true value would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.component_search_result_app_link, parent, false);
    // With attachToParent set to true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchResultAppLinkBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // If body and spaceNameBadge are both missing, id stays at R.id.body and only body is
      // reported.
      id = R.id.body;
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      IconView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.spaceNameBadge;
      BadgeView spaceNameBadge = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameBadge == null) {
        break missingId;
      }

      // Reached only when body, rightArrow and spaceNameBadge were all found.
      return new ComponentSearchResultAppLinkBinding((ConstraintLayout) rootView, body, rightArrow,
          spaceNameBadge);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
