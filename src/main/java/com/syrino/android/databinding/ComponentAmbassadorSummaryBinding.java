/*
 * Wraps the inflated component_ambassador_summary layout in typed final fields for five text views
 * and two nested LinearLayouts. The inflate methods create the view tree and pass it to bind. bind
 * finds each of the seven children by id in a fixed order and constructs the binding only when all
 * are present. Unlike the children, the root has no field of its own besides rootView. It is cast
 * to LinearLayout only at the constructor call, after every lookup.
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

public final class ComponentAmbassadorSummaryBinding implements ViewBinding {
  /**
   * The only field holding the root. The other seven fields hold views found under it by id.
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
   * Stores the references without checks. Callers other than bind must supply views that belong to
   * this layout.
   */
  public ComponentAmbassadorSummaryBinding(@NonNull LinearLayout rootView,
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
   * Returns the root typed as LinearLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view without a parent, so no container layout parameters are set.
   */
  @NonNull
  public static ComponentAmbassadorSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAmbassadorSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, so the result is always the layout root. The parent
    // only provides layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.component_ambassador_summary, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAmbassadorSummaryBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If members_joined_count and to_earn_container are
      // both missing, id still holds R.id.members_joined_count when the block is left, so only
      // that view is named.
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

      // The LinearLayout cast happens only after all seven lookups succeed. A root of another type
      // that has every child fails here with a ClassCastException. One that lacks a child fails
      // first with the NullPointerException below.
      return new ComponentAmbassadorSummaryBinding((LinearLayout) rootView,
          invitedMembersJoinedText, joinedMembersContainer, membersJoinedCount,
          membersToNextLevelText, moreToEarnText, nextLevelName, toEarnContainer);
    }
    // id holds the value from the failed lookup. Its full resource name is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
