/*
 * Binds the component_poll_hot_cold_old layout, with the same root type, ids and field types as
 * ComponentPollHotColdBinding. bind checks eight child ids in order, takes the ConstraintLayout
 * root itself as componentHotColdLayout, and constructs the object only when every lookup
 * succeeds. The inflate overloads inflate the layout and hand the tree to bind. All fields are
 * final.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.ChartView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentPollHotColdOldBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView balloonImageview;

   /**
    * A plain View type, so any view class under balloon_position_view satisfies bind.
    */
   @NonNull
   public final View balloonPositionView;

   @NonNull
   public final ChartView chartView;

   /**
    * Refers to the root again, the same instance as rootView.
    */
   @NonNull
   public final ConstraintLayout componentHotColdLayout;

   @NonNull
   public final AsyncShapeableImageView markerAvatar;

   @NonNull
   public final View markerLine;

   @NonNull
   public final CustomTextView negativeTextview;

   @NonNull
   public final View noVoteView;

   @NonNull
   public final CustomTextView positiveTextview;

   /**
    * Does not validate, so creating an instance here rather than through bind skips the id checks.
    */
   public ComponentPollHotColdOldBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView balloonImageview, @NonNull View balloonPositionView,
       @NonNull ChartView chartView, @NonNull ConstraintLayout componentHotColdLayout,
       @NonNull AsyncShapeableImageView markerAvatar, @NonNull View markerLine,
       @NonNull CustomTextView negativeTextview, @NonNull View noVoteView,
       @NonNull CustomTextView positiveTextview) {
     this.rootView = rootView;
     this.balloonImageview = balloonImageview;
     this.balloonPositionView = balloonPositionView;
     this.chartView = chartView;
     this.componentHotColdLayout = componentHotColdLayout;
     this.markerAvatar = markerAvatar;
     this.markerLine = markerLine;
     this.negativeTextview = negativeTextview;
     this.noVoteView = noVoteView;
     this.positiveTextview = positiveTextview;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Inflates detached, with no parent-derived layout params.
    */
   @NonNull
   public static ComponentPollHotColdOldBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ComponentPollHotColdOldBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always inflates without attaching so the root, not the parent, is returned. Attaching needs
     // a non-null parent because addView is called on it directly.
     View root = inflater.inflate(R.layout.component_poll_hot_cold_old, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ComponentPollHotColdOldBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the first missing one is reported by its id.
     int id;
     // Each break carries the failing id to the error path. With both chart_view and no_vote_view
     // missing, only chart_view is named.
     missingId: {
       id = R.id.balloon_imageview;
       ImageView balloonImageview = ViewBindings.findChildViewById(rootView, id);
       if (balloonImageview == null) {
         break missingId;
       }

       id = R.id.balloon_position_view;
       View balloonPositionView = ViewBindings.findChildViewById(rootView, id);
       if (balloonPositionView == null) {
         break missingId;
       }

       id = R.id.chart_view;
       ChartView chartView = ViewBindings.findChildViewById(rootView, id);
       if (chartView == null) {
         break missingId;
       }

       // The root is cast in the middle of the lookups, so a root that is not a ConstraintLayout
       // throws ClassCastException here, after three lookups and before the remaining five.
       ConstraintLayout componentHotColdLayout = (ConstraintLayout) rootView;

       id = R.id.marker_avatar;
       AsyncShapeableImageView markerAvatar = ViewBindings.findChildViewById(rootView, id);
       if (markerAvatar == null) {
         break missingId;
       }

       id = R.id.marker_line;
       View markerLine = ViewBindings.findChildViewById(rootView, id);
       if (markerLine == null) {
         break missingId;
       }

       id = R.id.negative_textview;
       CustomTextView negativeTextview = ViewBindings.findChildViewById(rootView, id);
       if (negativeTextview == null) {
         break missingId;
       }

       id = R.id.no_vote_view;
       View noVoteView = ViewBindings.findChildViewById(rootView, id);
       if (noVoteView == null) {
         break missingId;
       }

       id = R.id.positive_textview;
       CustomTextView positiveTextview = ViewBindings.findChildViewById(rootView, id);
       if (positiveTextview == null) {
         break missingId;
       }

       // The cast of rootView repeats one that has already passed.
       return new ComponentPollHotColdOldBinding((ConstraintLayout) rootView, balloonImageview,
           balloonPositionView, chartView, componentHotColdLayout, markerAvatar, markerLine,
           negativeTextview, noVoteView, positiveTextview);
     }
     // Builds the message from the full resource name of the id that failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
