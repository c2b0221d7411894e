/*
 * Binds the component_poll_choice_individual_old layout to typed fields: a FrameLayout root plus
 * eight children found by id. Both inflate overloads pass the new tree to bind, which checks each
 * id in a fixed order and builds the object only if all are found. The ids and field types match
 * ComponentPollChoiceIndividualBinding, so a tree with those ids and a FrameLayout root can be
 * wrapped by either class. Fields are final and set once in the constructor.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.PrefixedStackedAvatarView;

public final class ComponentPollChoiceIndividualOldBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ConstraintLayout pollDetailLayout;

   @NonNull
   public final AsyncShapeableImageView pollImageView;

   @NonNull
   public final CustomTextView pollPercentCount;

   @NonNull
   public final PrefixedStackedAvatarView pollStackedAvatar;

   @NonNull
   public final CustomTextView pollTitle;

   @NonNull
   public final CustomTextView pollVoteCount;

   @NonNull
   public final FrameLayout pollVoteDetailLayout;

   /**
    * Typed as a plain View, so the view under poll_vote_progress_bar may be of any class, and
    * subclass methods need a cast.
    */
   @NonNull
   public final View pollVoteProgressBar;

   /**
    * Performs no checks of its own, so only bind guarantees that every reference is non-null and
    * comes from one tree.
    */
   public ComponentPollChoiceIndividualOldBinding(@NonNull FrameLayout rootView,
       @NonNull ConstraintLayout pollDetailLayout, @NonNull AsyncShapeableImageView pollImageView,
       @NonNull CustomTextView pollPercentCount,
       @NonNull PrefixedStackedAvatarView pollStackedAvatar, @NonNull CustomTextView pollTitle,
       @NonNull CustomTextView pollVoteCount, @NonNull FrameLayout pollVoteDetailLayout,
       @NonNull View pollVoteProgressBar) {
     this.rootView = rootView;
     this.pollDetailLayout = pollDetailLayout;
     this.pollImageView = pollImageView;
     this.pollPercentCount = pollPercentCount;
     this.pollStackedAvatar = pollStackedAvatar;
     this.pollTitle = pollTitle;
     this.pollVoteCount = pollVoteCount;
     this.pollVoteDetailLayout = pollVoteDetailLayout;
     this.pollVoteProgressBar = pollVoteProgressBar;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   /**
    * Equivalent to inflating with a null parent and false: the tree is detached and its root has
    * no parent-derived layout params.
    */
   @NonNull
   public static ComponentPollChoiceIndividualOldBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ComponentPollChoiceIndividualOldBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is fixed at false, so the result is the inflated root itself. The parent, when
     // given, only shapes the root's layout params until the optional addView below.
     View root = inflater.inflate(R.layout.component_poll_choice_individual_old, parent, false);
     // Requires a non-null parent whenever attachToParent is true, because addView is invoked on
     // parent without a check.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ComponentPollChoiceIndividualOldBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the first missing one is reported by its id.
     int id;
     // A break exits straight to the error path with id still set to the failing lookup. If both
     // poll_image_view and poll_vote_count were missing, only poll_image_view would be named,
     // since it is checked first.
     missingId: {
       id = R.id.poll_detail_layout;
       ConstraintLayout pollDetailLayout = ViewBindings.findChildViewById(rootView, id);
       if (pollDetailLayout == null) {
         break missingId;
       }

       id = R.id.poll_image_view;
       AsyncShapeableImageView pollImageView = ViewBindings.findChildViewById(rootView, id);
       if (pollImageView == null) {
         break missingId;
       }

       id = R.id.poll_percent_count;
       CustomTextView pollPercentCount = ViewBindings.findChildViewById(rootView, id);
       if (pollPercentCount == null) {
         break missingId;
       }

       id = R.id.poll_stacked_avatar;
       PrefixedStackedAvatarView pollStackedAvatar = ViewBindings.findChildViewById(rootView, id);
       if (pollStackedAvatar == null) {
         break missingId;
       }

       id = R.id.poll_title;
       CustomTextView pollTitle = ViewBindings.findChildViewById(rootView, id);
       if (pollTitle == null) {
         break missingId;
       }

       id = R.id.poll_vote_count;
       CustomTextView pollVoteCount = ViewBindings.findChildViewById(rootView, id);
       if (pollVoteCount == null) {
         break missingId;
       }

       id = R.id.poll_vote_detail_layout;
       FrameLayout pollVoteDetailLayout = ViewBindings.findChildViewById(rootView, id);
       if (pollVoteDetailLayout == null) {
         break missingId;
       }

       id = R.id.poll_vote_progress_bar;
       View pollVoteProgressBar = ViewBindings.findChildViewById(rootView, id);
       if (pollVoteProgressBar == null) {
         break missingId;
       }

       // Reached only when all eight lookups succeed. The cast then needs the root to be a
       // FrameLayout, or ClassCastException is thrown.
       return new ComponentPollChoiceIndividualOldBinding((FrameLayout) rootView, pollDetailLayout,
           pollImageView, pollPercentCount, pollStackedAvatar, pollTitle, pollVoteCount,
           pollVoteDetailLayout, pollVoteProgressBar);
     }
     // Resolves the numeric id to its package:type/entry name so the exception names the missing
     // view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
