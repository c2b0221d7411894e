/*
 * Binds the component_poll_link_attachment layout, whose root is a PollLinkAttachmentDefaultView.
 * That root is exposed both as rootView and as embeddedLinkView, so bind performs no child lookups
 * and can fail only on a null or wrongly typed root.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.android.R;
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultView;

public final class ComponentPollLinkAttachmentBinding implements ViewBinding {
   @NonNull
   public final PollLinkAttachmentDefaultView rootView;

   @NonNull
   public final PollLinkAttachmentDefaultView embeddedLinkView;

   public ComponentPollLinkAttachmentBinding(@NonNull PollLinkAttachmentDefaultView rootView,
       @NonNull PollLinkAttachmentDefaultView embeddedLinkView) {
     this.rootView = rootView;
     this.embeddedLinkView = embeddedLinkView;
   }

   @Override
   @NonNull
   public PollLinkAttachmentDefaultView getRoot() {
     return rootView;
   }

   @NonNull
   public static ComponentPollLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ComponentPollLinkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false, so the inflater returns the root, and addView attaches it only on
     // request, which needs a non-null parent.
     View root = inflater.inflate(R.layout.component_poll_link_attachment, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ComponentPollLinkAttachmentBinding bind(@NonNull View rootView) {
     // Explicit null check, the only failure path besides the casts.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // Throws ClassCastException if the root is another class. Otherwise both fields hold this
     // same object.
     PollLinkAttachmentDefaultView embeddedLinkView = (PollLinkAttachmentDefaultView) rootView;

     return new ComponentPollLinkAttachmentBinding((PollLinkAttachmentDefaultView) rootView,
         embeddedLinkView);
   }
}
