/*
 * Collects the 29 child views of the feed_card_face_explore_layout layout, whose root is a
 * PercentRelativeLayout, into final fields. inflate loads the layout and passes its root to bind.
 * bind looks up every child by id and stops at the first one that is absent, throwing with that
 * id's resource name; otherwise it builds the binding through the constructor. The children
 * include eleven avatar images, text views and layouts with detail, location and invite ids, a
 * more-count view and overlay, and a PulsatorLayout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class FeedCardFaceExploreLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type, and getRoot returns
   * it unchanged.
   */
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * The avatar fields follow the text order of their names, so avatar10 and avatar11 come right
   * after avatar1 and before avatar2. The constructor and bind keep this same order.
   */
  @NonNull
  public final AsyncShapeableImageView avatar1;

  @NonNull
  public final AsyncShapeableImageView avatar10;

  @NonNull
  public final AsyncShapeableImageView avatar11;

  @NonNull
  public final AsyncShapeableImageView avatar2;

  @NonNull
  public final AsyncShapeableImageView avatar3;

  @NonNull
  public final AsyncShapeableImageView avatar4;

  @NonNull
  public final AsyncShapeableImageView avatar5;

  @NonNull
  public final AsyncShapeableImageView avatar6;

  @NonNull
  public final AsyncShapeableImageView avatar7;

  @NonNull
  public final AsyncShapeableImageView avatar8;

  @NonNull
  public final AsyncShapeableImageView avatar9;

  @NonNull
  public final CustomTextView bioTextview;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final CustomTextView faceTitleTextview;

  @NonNull
  public final CustomTextView inviteButton;

  @NonNull
  public final CustomTextView inviteDescriptionTextview;

  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final CustomTextView inviteTitleTextview;

  @NonNull
  public final CustomTextView jobTextview;

  @NonNull
  public final ImageView locImageview;

  @NonNull
  public final LinearLayout locLayout;

  @NonNull
  public final CustomTextView locTextview;

  @NonNull
  public final CustomTextView moreCountTextview;

  @NonNull
  public final FrameLayout moreOverlay;

  @NonNull
  public final CustomTextView nameTextview;

  /**
   * The only child whose type comes from the pulsator4droid library rather than the app's own view
   * package. bind looks it up like any other required child.
   */
  @NonNull
  public final PulsatorLayout pulseLayout;

  @NonNull
  public final CustomTextView seeAllButton;

  /**
   * Arguments are positional and follow the field order, so the fifth is avatar10 and the seventh
   * is avatar2. Swapping two avatar arguments still compiles because they share a type, but the
   * fields would then hold the wrong image views.
   */
  public FeedCardFaceExploreLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CustomTextView actionButton, @NonNull LinearLayout actionLayout,
      @NonNull AsyncShapeableImageView avatar1, @NonNull AsyncShapeableImageView avatar10,
      @NonNull AsyncShapeableImageView avatar11, @NonNull AsyncShapeableImageView avatar2,
      @NonNull AsyncShapeableImageView avatar3, @NonNull AsyncShapeableImageView avatar4,
      @NonNull AsyncShapeableImageView avatar5, @NonNull AsyncShapeableImageView avatar6,
      @NonNull AsyncShapeableImageView avatar7, @NonNull AsyncShapeableImageView avatar8,
      @NonNull AsyncShapeableImageView avatar9, @NonNull CustomTextView bioTextview,
      @NonNull RelativeLayout detailLayout, @NonNull CustomTextView faceTitleTextview,
      @NonNull CustomTextView inviteButton, @NonNull CustomTextView inviteDescriptionTextview,
      @NonNull RelativeLayout inviteLayout, @NonNull CustomTextView inviteTitleTextview,
      @NonNull CustomTextView jobTextview, @NonNull ImageView locImageview,
      @NonNull LinearLayout locLayout, @NonNull CustomTextView locTextview,
      @NonNull CustomTextView moreCountTextview, @NonNull FrameLayout moreOverlay,
      @NonNull CustomTextView nameTextview, @NonNull PulsatorLayout pulseLayout,
      @NonNull CustomTextView seeAllButton) {
    // Only stores references. No view is read, measured or changed here, so all setup of the
    // views' content happens in the callers.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.avatar1 = avatar1;
    this.avatar10 = avatar10;
    this.avatar11 = avatar11;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
    this.bioTextview = bioTextview;
    this.detailLayout = detailLayout;
    this.faceTitleTextview = faceTitleTextview;
    this.inviteButton = inviteButton;
    this.inviteDescriptionTextview = inviteDescriptionTextview;
    this.inviteLayout = inviteLayout;
    this.inviteTitleTextview = inviteTitleTextview;
    this.jobTextview = jobTextview;
    this.locImageview = locImageview;
    this.locLayout = locLayout;
    this.locTextview = locTextview;
    this.moreCountTextview = moreCountTextview;
    this.moreOverlay = moreOverlay;
    this.nameTextview = nameTextview;
    this.pulseLayout = pulseLayout;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCardFaceExploreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCardFaceExploreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout's own root, which bind must
    // receive. Passing parent still lets layout params be built for that root.
    View root = inflater.inflate(R.layout.feed_card_face_explore_layout, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked for attachment. addView appends the root as parent's last
      // child, and a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCardFaceExploreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is assigned before each search, it always holds the id of the view that was not found when
    // the block is left early.
    missingId: {
      id = R.id.action_button;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Avatar ids are checked in text order: avatar_1, avatar_10, avatar_11, then avatar_2
      // through avatar_9. If avatar_2 and avatar_10 were both absent, avatar_10 would be reported,
      // since it is searched first.
      id = R.id.avatar_1;
      AsyncShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_10;
      AsyncShapeableImageView avatar10 = ViewBindings.findChildViewById(rootView, id);
      if (avatar10 == null) {
        break missingId;
      }

      id = R.id.avatar_11;
      AsyncShapeableImageView avatar11 = ViewBindings.findChildViewById(rootView, id);
      if (avatar11 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      AsyncShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      AsyncShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar_4;
      AsyncShapeableImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar_5;
      AsyncShapeableImageView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar_6;
      AsyncShapeableImageView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar_7;
      AsyncShapeableImageView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar_8;
      AsyncShapeableImageView avatar8 = ViewBindings.findChildViewById(rootView, id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.avatar_9;
      AsyncShapeableImageView avatar9 = ViewBindings.findChildViewById(rootView, id);
      if (avatar9 == null) {
        break missingId;
      }

      id = R.id.bio_textview;
      CustomTextView bioTextview = ViewBindings.findChildViewById(rootView, id);
      if (bioTextview == null) {
        break missingId;
      }

      // Container views such as detail_layout, invite_layout and loc_layout are required just like
      // the leaf views. Removing any of these ids from the layout makes bind throw.
      id = R.id.detail_layout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.face_title_textview;
      CustomTextView faceTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (faceTitleTextview == null) {
        break missingId;
      }

      id = R.id.invite_button;
      CustomTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.invite_description_textview;
      CustomTextView inviteDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      RelativeLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.invite_title_textview;
      CustomTextView inviteTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleTextview == null) {
        break missingId;
      }

      id = R.id.job_textview;
      CustomTextView jobTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobTextview == null) {
        break missingId;
      }

      id = R.id.loc_imageview;
      ImageView locImageview = ViewBindings.findChildViewById(rootView, id);
      if (locImageview == null) {
        break missingId;
      }

      id = R.id.loc_layout;
      LinearLayout locLayout = ViewBindings.findChildViewById(rootView, id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.loc_textview;
      CustomTextView locTextview = ViewBindings.findChildViewById(rootView, id);
      if (locTextview == null) {
        break missingId;
      }

      id = R.id.more_count_textview;
      CustomTextView moreCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (moreCountTextview == null) {
        break missingId;
      }

      // more_overlay must resolve to a FrameLayout. Each lookup returns its result through a
      // generic type, so a view of another type under an id fails with ClassCastException at its
      // assignment, not with the missing-view error.
      id = R.id.more_overlay;
      FrameLayout moreOverlay = ViewBindings.findChildViewById(rootView, id);
      if (moreOverlay == null) {
        break missingId;
      }

      id = R.id.name_textview;
      CustomTextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      // pulse_layout is looked up like the other ids and must be a PulsatorLayout for the
      // assignment to succeed.
      id = R.id.pulse_layout;
      PulsatorLayout pulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayout == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      CustomTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null. The cast of rootView to
      // PercentRelativeLayout throws ClassCastException if the layout's root is another type.
      return new FeedCardFaceExploreLayoutBinding((PercentRelativeLayout) rootView, actionButton,
          actionLayout, avatar1, avatar10, avatar11, avatar2, avatar3, avatar4, avatar5, avatar6,
          avatar7, avatar8, avatar9, bioTextview, detailLayout, faceTitleTextview, inviteButton,
          inviteDescriptionTextview, inviteLayout, inviteTitleTextview, jobTextview, locImageview,
          locLayout, locTextview, moreCountTextview, moreOverlay, nameTextview, pulseLayout,
          seeAllButton);
    }
    // getResourceName returns the full "package:type/entry" form, e.g. a missing avatar_10 yields
    // "com.syrino.android:id/avatar_10" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException carrying the full resource name. No
    // binding object exists until every lookup succeeds, so a failure leaves nothing partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
