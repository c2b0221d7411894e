/*
 * Inflates or wraps the members_not_mentioned_popup layout and keeps its required child views,
 * plus a nested title-bar binding, in final fields. Both inflate overloads end in bind. bind
 * checks six child ids in a fixed order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. The root view is cast to RelativeLayout and fills two
 * fields, so those fields always refer to the same object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.recycler.MNRecyclerView;

public final class MembersNotMentionedPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CustomTextView leftActionButton;

  @NonNull
  public final MNRecyclerView recyclerview;

  @NonNull
  public final CustomTextView rightActionButton;

  /**
   * Always the same object as rootView, because bind passes the root for both arguments; changes
   * through either field affect one view.
   */
  @NonNull
  public final RelativeLayout roundedPopup;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * A nested binding, so the title bar's children are reached through it and not through this
   * class.
   */
  @NonNull
  public final ComponentTitleBinding topBarLayout;

  public MembersNotMentionedPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull CustomTextView leftActionButton,
      @NonNull MNRecyclerView recyclerview, @NonNull CustomTextView rightActionButton,
      @NonNull RelativeLayout roundedPopup, @NonNull CustomTextView titleTextview,
      @NonNull ComponentTitleBinding topBarLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.leftActionButton = leftActionButton;
    this.recyclerview = recyclerview;
    this.rightActionButton = rightActionButton;
    this.roundedPopup = roundedPopup;
    this.titleTextview = titleTextview;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersNotMentionedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersNotMentionedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but a non-null parent still provides layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.members_not_mentioned_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersNotMentionedPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.left_action_button;
      CustomTextView leftActionButton = ViewBindings.findChildViewById(rootView, id);
      if (leftActionButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MNRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right_action_button;
      CustomTextView rightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rightActionButton == null) {
        break missingId;
      }

      // The rounded container is the root itself, so it needs no lookup and leaves id unchanged. A
      // root that is not a RelativeLayout throws ClassCastException here, after four lookups have
      // succeeded and before the title lookup runs.
      RelativeLayout roundedPopup = (RelativeLayout) rootView;

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The found view is handed to ComponentTitleBinding.bind, which resolves the title bar's own
      // children.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      return new MembersNotMentionedPopupBinding((RelativeLayout) rootView, bottomDivider,
          leftActionButton, recyclerview, rightActionButton, roundedPopup, titleTextview,
          binding_topBarLayout);
    }
    // For example, if title_textview is the first absent child, id still holds that value when the
    // block is left. The message then ends with its name in package:type/entry form, and
    // top_bar_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
