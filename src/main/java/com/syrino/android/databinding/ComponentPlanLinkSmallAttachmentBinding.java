/*
 * Gives typed access to the component_plan_link_small_attachment layout, whose root is itself a
 * PlanLinkAttachmentSmallView with nothing else bound. bind searches no ids. It null-checks and
 * casts the root once per field, so rootView and embeddedLinkSmallView hold the same object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallView;

public final class ComponentPlanLinkSmallAttachmentBinding implements ViewBinding {
  public final PlanLinkAttachmentSmallView rootView;

  /**
   * This field aliases rootView and is not a separate child, so changes made through either name
   * affect one view.
   */
  @NonNull
  public final PlanLinkAttachmentSmallView embeddedLinkSmallView;

  public ComponentPlanLinkSmallAttachmentBinding(PlanLinkAttachmentSmallView rootView,
      PlanLinkAttachmentSmallView embeddedLinkSmallView) {
    this.rootView = rootView;
    this.embeddedLinkSmallView = embeddedLinkSmallView;
  }

  @Override
  @NonNull
  public PlanLinkAttachmentSmallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPlanLinkSmallAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout size attributes from XML are not applied as
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPlanLinkSmallAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines LayoutParams. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_plan_link_small_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPlanLinkSmallAttachmentBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView, before
    // any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a PlanLinkAttachmentSmallView, bind fails here with ClassCastException
    // instead of a missing-view message.
    PlanLinkAttachmentSmallView embeddedLinkSmallView = (PlanLinkAttachmentSmallView) rootView;

    return new ComponentPlanLinkSmallAttachmentBinding((PlanLinkAttachmentSmallView) rootView,
        embeddedLinkSmallView);
  }
}
