/*
 * Exposes the five id-bearing child views of the component_search_result_flex_space layout, plus
 * its ConstraintLayout root, as final fields. Both inflate methods end in bind. bind finds each
 * view by id and throws at the first one missing, so a returned binding always has every field
 * set.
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
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentSearchResultFlexSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final BadgeView joinedBadge;

  @NonNull
  public final BadgeView resultTypeBadge;

  @NonNull
  public final AvatarView spaceImage;

  /**
   * Assigns the given references without any lookups or checks.
   */
  public ComponentSearchResultFlexSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView body, @NonNull CustomTextView description,
      @NonNull BadgeView joinedBadge, @NonNull BadgeView resultTypeBadge,
      @NonNull AvatarView spaceImage) {
    this.rootView = rootView;
    this.body = body;
    this.description = description;
    this.joinedBadge = joinedBadge;
    this.resultTypeBadge = resultTypeBadge;
    this.spaceImage = spaceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and no attachment to the three-argument form.
   */
  @NonNull
  public static ComponentSearchResultFlexSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultFlexSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root. With true it would return parent,
    // which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.component_search_result_flex_space, parent, false);
    // Attaching happens here, before bind, so a failed bind leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up body, description, joinedBadge, resultTypeBadge and spaceImage in that order. If only
   * joinedBadge and spaceImage were missing, the message names joinedBadge.
   */
  @NonNull
  public static ComponentSearchResultFlexSpaceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.body;
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.joinedBadge;
      BadgeView joinedBadge = ViewBindings.findChildViewById(rootView, id);
      if (joinedBadge == null) {
        break missingId;
      }

      id = R.id.resultTypeBadge;
      BadgeView resultTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultTypeBadge == null) {
        break missingId;
      }

      id = R.id.spaceImage;
      AvatarView spaceImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ComponentSearchResultFlexSpaceBinding((ConstraintLayout) rootView, body,
          description, joinedBadge, resultTypeBadge, spaceImage);
    }
    // id still holds the failing lookup, which is turned here into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
