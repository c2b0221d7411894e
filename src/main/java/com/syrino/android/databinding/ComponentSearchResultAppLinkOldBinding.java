/*
 * Binds R.layout.component_search_result_app_link_old using the same ConstraintLayout root, the
 * same three child ids and the same view types as ComponentSearchResultAppLinkBinding. A call
 * flows from inflate through an optional addView into bind, which looks up body, rightArrow and
 * spaceNameBadge in that order. It constructs the binding only if each is found. The first missing
 * view ends the lookups and produces a NullPointerException naming that id, so callers never
 * receive a binding with a null child.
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

public final class ComponentSearchResultAppLinkOldBinding implements ViewBinding {
  /**
   * getRoot returns this. bind's cast means the layout root must be a ConstraintLayout.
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
   * Stores the views unchecked. Only bind verifies that they exist.
   */
  public ComponentSearchResultAppLinkOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentSearchResultAppLinkOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultAppLinkOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated row, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.component_search_result_app_link_old, parent, false);
    // addView runs on parent, so a null parent with attachToParent set to true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchResultAppLinkOldBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // Check order is body, then rightArrow, then spaceNameBadge. The earliest failure decides
      // the reported id.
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

      // Only reached after all three lookups return views.
      return new ComponentSearchResultAppLinkOldBinding((ConstraintLayout) rootView, body,
          rightArrow, spaceNameBadge);
    }
    // getResourceName makes the failing id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
