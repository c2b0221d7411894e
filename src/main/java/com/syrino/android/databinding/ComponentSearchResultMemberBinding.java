/*
 * Maps the component_search_result_member layout to final fields: the ConstraintLayout root and
 * six child views found by id. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up the six ids in order and either throws on the first absent one or builds the
 * binding. The instance then simply holds those references, and getRoot returns the root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentSearchResultMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attributionContainer;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CustomTextView body;

  @NonNull
  public final BadgeView resultTypeBadge;

  @NonNull
  public final IconView supportIcon;

  @NonNull
  public final CustomTextView supportText;

  /**
   * Stores the references unchecked; only bind verifies that each was found.
   */
  public ComponentSearchResultMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attributionContainer, @NonNull AvatarView avatar,
      @NonNull CustomTextView body, @NonNull BadgeView resultTypeBadge,
      @NonNull IconView supportIcon, @NonNull CustomTextView supportText) {
    this.rootView = rootView;
    this.attributionContainer = attributionContainer;
    this.avatar = avatar;
    this.body = body;
    this.resultTypeBadge = resultTypeBadge;
    this.supportIcon = supportIcon;
    this.supportText = supportText;
  }

  /**
   * Returns the root under its ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with no attachment, so the root gets no parent layout params.
   */
  @NonNull
  public static ComponentSearchResultMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout root. With true it would return parent, and bind
    // would look in and cast the wrong view.
    View root = inflater.inflate(R.layout.component_search_result_member, parent, false);
    // The root joins parent before bind runs, so it remains there if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries attributionContainer, avatar, body, resultTypeBadge, supportIcon and supportText in that
   * order. With avatar and supportText both missing, the error names avatar, the second lookup.
   */
  @NonNull
  public static ComponentSearchResultMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so it names the failing one when a break leaves the block.
    missingId: {
      id = R.id.attributionContainer;
      LinearLayout attributionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attributionContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.resultTypeBadge;
      BadgeView resultTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (resultTypeBadge == null) {
        break missingId;
      }

      id = R.id.supportIcon;
      IconView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.supportText;
      CustomTextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ComponentSearchResultMemberBinding((ConstraintLayout) rootView,
          attributionContainer, avatar, body, resultTypeBadge, supportIcon, supportText);
    }
    // Converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
