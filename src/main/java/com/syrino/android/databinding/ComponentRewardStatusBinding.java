/*
 * Wraps the reward-status layout, whose root is a FrameLayout, and keeps direct references to five
 * of its child views so callers can reach them without further lookups. Both inflate overloads
 * inflate R.layout.component_reward_status and pass the result to bind. bind finds each child by
 * id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. Every reference is final and set once in the constructor, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.invite.views.CurvedProgressbarView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IconWithTextView;

public final class ComponentRewardStatusBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the layout root to FrameLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView currentLevelIcon;

  @NonNull
  public final CustomTextView currentLevelName;

  @NonNull
  public final CustomTextView earnedMessage;

  @NonNull
  public final CurvedProgressbarView nextLevelProgress;

  @NonNull
  public final IconWithTextView referralsToNextLevelText;

  /**
   * Stores the given views without checking them. bind is the path that confirms each one exists
   * before calling this.
   */
  public ComponentRewardStatusBinding(@NonNull FrameLayout rootView,
      @NonNull IconView currentLevelIcon, @NonNull CustomTextView currentLevelName,
      @NonNull CustomTextView earnedMessage, @NonNull CurvedProgressbarView nextLevelProgress,
      @NonNull IconWithTextView referralsToNextLevelText) {
    this.rootView = rootView;
    this.currentLevelIcon = currentLevelIcon;
    this.currentLevelName = currentLevelName;
    this.earnedMessage = earnedMessage;
    this.nextLevelProgress = nextLevelProgress;
    this.referralsToNextLevelText = referralsToNextLevelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRewardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRewardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the inflated view, and bind needs the layout's own root. The
    // parent is still passed so that the root's layout params come from it.
    View root = inflater.inflate(R.layout.component_reward_status, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRewardStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // The lookups run in this order. If both currentLevelName and earnedMessage are missing, the
      // break leaves id at R.id.currentLevelName, and only that one is reported.
      id = R.id.currentLevelIcon;
      IconView currentLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelIcon == null) {
        break missingId;
      }

      id = R.id.currentLevelName;
      CustomTextView currentLevelName = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelName == null) {
        break missingId;
      }

      id = R.id.earnedMessage;
      CustomTextView earnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (earnedMessage == null) {
        break missingId;
      }

      id = R.id.nextLevelProgress;
      CurvedProgressbarView nextLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelProgress == null) {
        break missingId;
      }

      id = R.id.referralsToNextLevelText;
      IconWithTextView referralsToNextLevelText = ViewBindings.findChildViewById(rootView, id);
      if (referralsToNextLevelText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ComponentRewardStatusBinding((FrameLayout) rootView, currentLevelIcon,
          currentLevelName, earnedMessage, nextLevelProgress, referralsToNextLevelText);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
