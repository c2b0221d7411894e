/*
 * Gives typed access to the component_plan_link_attachment layout, whose root is itself a
 * PlanLinkAttachmentDefaultView with no bound children. bind does no id lookups. It only checks
 * and casts the root, so both fields end up referring to the same object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultView;

public final class ComponentPlanLinkAttachmentBinding implements ViewBinding {
  public final PlanLinkAttachmentDefaultView rootView;

  /**
   * This is the same instance as rootView: one view under two names, and getRoot returns it as
   * well.
   */
  @NonNull
  public final PlanLinkAttachmentDefaultView embeddedLinkView;

  public ComponentPlanLinkAttachmentBinding(PlanLinkAttachmentDefaultView rootView,
      PlanLinkAttachmentDefaultView embeddedLinkView) {
    this.rootView = rootView;
    this.embeddedLinkView = embeddedLinkView;
  }

  @Override
  @NonNull
  public PlanLinkAttachmentDefaultView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPlanLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML size attributes are not turned into LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPlanLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is a later addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_plan_link_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPlanLinkAttachmentBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView before either
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, since no child is searched for.
    PlanLinkAttachmentDefaultView embeddedLinkView = (PlanLinkAttachmentDefaultView) rootView;

    return new ComponentPlanLinkAttachmentBinding((PlanLinkAttachmentDefaultView) rootView, embeddedLinkView);
  }
}
