/*
 * Binds the component_poll_link_small_attachment layout, whose root is a
 * PollLinkAttachmentSmallView. That single view is stored as both rootView and embeddedLinkView,
 * and bind only checks for null and casts, with no child lookups.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallView;

public final class ComponentPollLinkSmallAttachmentBinding implements ViewBinding {
   @NonNull
   public final PollLinkAttachmentSmallView rootView;

   @NonNull
   public final PollLinkAttachmentSmallView embeddedLinkView;

   public ComponentPollLinkSmallAttachmentBinding(@NonNull PollLinkAttachmentSmallView rootView,
       @NonNull PollLinkAttachmentSmallView embeddedLinkView) {
     this.rootView = rootView;
     this.embeddedLinkView = embeddedLinkView;
   }

   @Override
   @NonNull
   public PollLinkAttachmentSmallView getRoot() {
     return rootView;
   }

   @NonNull
   public static ComponentPollLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ComponentPollLinkSmallAttachmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater does not attach, so it returns the inflated root itself. If attachToParent is
     // true, parent must be non-null for addView.
     View root = inflater.inflate(R.layout.component_poll_link_small_attachment, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ComponentPollLinkSmallAttachmentBinding bind(@NonNull View rootView) {
     // The only explicit failure, reported with the parameter name rootView.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // A root of any other class throws ClassCastException here. Otherwise both fields refer to
     // one object.
     PollLinkAttachmentSmallView embeddedLinkView = (PollLinkAttachmentSmallView) rootView;

     return new ComponentPollLinkSmallAttachmentBinding((PollLinkAttachmentSmallView) rootView,
         embeddedLinkView);
   }
}
