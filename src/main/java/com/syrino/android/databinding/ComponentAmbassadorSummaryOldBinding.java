/*
 * Wraps the inflated component_ambassador_summary_old layout in typed final fields: five text
 * views and two nested LinearLayouts. Both inflate methods build the tree and pass it to bind.
 * bind checks the seven required child ids in a fixed order and stops at the first one it cannot
 * find. Only the root fills rootView, and its cast to LinearLayout waits until every lookup has
 * succeeded.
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

public final class ComponentAmbassadorSummaryOldBinding implements ViewBinding {
  /**
   * Sole reference to the root view. Every other field is a view found beneath it by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView invitedMembersJoinedText;

  @NonNull
  public final LinearLayout joinedMembersContainer;

  @NonNull
  public final CustomTextView membersJoinedCount;

  @NonNull
  public final CustomTextView membersToNextLevelText;

  @NonNull
  public final CustomTextView moreToEarnText;

  @NonNull
  public final CustomTextView nextLevelName;

  @NonNull
  public final LinearLayout toEarnContainer;

  /**
   * Assigns each argument as given and checks nothing. Views passed by callers other than bind are
   * not matched against the layout.
   */
  public ComponentAmbassadorSummaryOldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView invitedMembersJoinedText,
      @NonNull LinearLayout joinedMembersContainer, @NonNull CustomTextView membersJoinedCount,
      @NonNull CustomTextView membersToNextLevelText, @NonNull CustomTextView moreToEarnText,
      @NonNull CustomTextView nextLevelName, @NonNull LinearLayout toEarnContainer) {
    this.rootView = rootView;
    this.invitedMembersJoinedText = invitedMembersJoinedText;
    this.joinedMembersContainer = joinedMembersContainer;
    this.membersJoinedCount = membersJoinedCount;
    this.membersToNextLevelText = membersToNextLevelText;
    this.moreToEarnText = moreToEarnText;
    this.nextLevelName = nextLevelName;
    this.toEarnContainer = toEarnContainer;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Yields an unattached view with no parent, so it carries no container layout parameters.
   */
  @NonNull
  public static ComponentAmbassadorSummaryOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAmbassadorSummaryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root. The parent
    // only affects layout parameters.
    View root = inflater.inflate(R.layout.component_ambassador_summary_old, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAmbassadorSummaryOldBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // Each failed lookup exits the block at once, so later ids are never checked. With
      // invited_members_joined_text missing, that name is reported even if other children are
      // missing too.
      id = R.id.invited_members_joined_text;
      CustomTextView invitedMembersJoinedText = ViewBindings.findChildViewById(rootView, id);
      if (invitedMembersJoinedText == null) {
        break missingId;
      }

      id = R.id.joined_members_container;
      LinearLayout joinedMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinedMembersContainer == null) {
        break missingId;
      }

      id = R.id.members_joined_count;
      CustomTextView membersJoinedCount = ViewBindings.findChildViewById(rootView, id);
      if (membersJoinedCount == null) {
        break missingId;
      }

      id = R.id.members_to_next_level_text;
      CustomTextView membersToNextLevelText = ViewBindings.findChildViewById(rootView, id);
      if (membersToNextLevelText == null) {
        break missingId;
      }

      id = R.id.more_to_earn_text;
      CustomTextView moreToEarnText = ViewBindings.findChildViewById(rootView, id);
      if (moreToEarnText == null) {
        break missingId;
      }

      id = R.id.next_level_name;
      CustomTextView nextLevelName = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelName == null) {
        break missingId;
      }

      id = R.id.to_earn_container;
      LinearLayout toEarnContainer = ViewBindings.findChildViewById(rootView, id);
      if (toEarnContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root is cast here, so a
      // non-LinearLayout root with all children present throws a ClassCastException.
      return new ComponentAmbassadorSummaryOldBinding((LinearLayout) rootView,
          invitedMembersJoinedText, joinedMembersContainer, membersJoinedCount,
          membersToNextLevelText, moreToEarnText, nextLevelName, toEarnContainer);
    }
    // id still carries the id of the failed lookup. Its resource name makes the exception text
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
