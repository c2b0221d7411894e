/*
 * Holds typed references to the views of the feed_card_face_explore_layout_old layout, so callers
 * reach each child without their own lookups. Either inflate overload builds the view tree and
 * hands it to bind, and bind can also be called directly on a tree that is already inflated. bind
 * looks up each of the 30 required children by id in a fixed order and stops at the first one that
 * is absent. It constructs the binding only after every lookup succeeds, so every field of a
 * returned instance is non-null. All fields are final and set once by the constructor.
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

/**
 * Implements ViewBinding, so code that knows only that interface can still get the root through
 * getRoot without knowing this layout's children.
 */
public final class FeedCardFaceExploreLayoutOldBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to PercentRelativeLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  public final PercentRelativeLayout root;

  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * There are eleven avatar slots, avatar1 through avatar11. Fields, constructor parameters and
   * lookups all list them in text order (1, 10, 11, 2, 3, ... 9), so positional arguments must
   * follow that order, not numeric order.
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

  @NonNull
  public final PulsatorLayout pulseLayout;

  @NonNull
  public final CustomTextView seeAllButton;

  /**
   * Stores the references as given and checks none of them; bind is the path that makes each one
   * non-null and part of the same tree. Arguments are positional and many share a type, so
   * swapping two CustomTextView arguments still compiles but binds the wrong views.
   */
  public FeedCardFaceExploreLayoutOldBinding(@NonNull PercentRelativeLayout rootView,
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
    this.root = rootView;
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
    // Returns the same root instance on every call; no view is created here.
    return root;
  }

  @NonNull
  public static FeedCardFaceExploreLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCardFaceExploreLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is never allowed to attach, so parent only supplies the layout
    // params for the root. Attaching is done separately below, and only when asked for.
    View root = inflater.inflate(R.layout.feed_card_face_explore_layout_old, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree that contains every required id. ViewBindings.findChildViewById
   * searches rootView's descendants, so the root itself is never matched against a child id.
   */
  @NonNull
  public static FeedCardFaceExploreLayoutOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw, with id still holding the id that was not found.
    missingId: {
      // Lookups stop at the first absent view, so the message names only that one. For example, if
      // both bio_textview and seeAllButton are missing, only bio_textview is reported and
      // seeAllButton is never looked up.
      id = R.id.actionButton;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.avatar1;
      AsyncShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar10;
      AsyncShapeableImageView avatar10 = ViewBindings.findChildViewById(rootView, id);
      if (avatar10 == null) {
        break missingId;
      }

      id = R.id.avatar11;
      AsyncShapeableImageView avatar11 = ViewBindings.findChildViewById(rootView, id);
      if (avatar11 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      AsyncShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      AsyncShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      AsyncShapeableImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      AsyncShapeableImageView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar6;
      AsyncShapeableImageView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar7;
      AsyncShapeableImageView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar8;
      AsyncShapeableImageView avatar8 = ViewBindings.findChildViewById(rootView, id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.avatar9;
      AsyncShapeableImageView avatar9 = ViewBindings.findChildViewById(rootView, id);
      if (avatar9 == null) {
        break missingId;
      }

      id = R.id.bio_textview;
      CustomTextView bioTextview = ViewBindings.findChildViewById(rootView, id);
      if (bioTextview == null) {
        break missingId;
      }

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

      id = R.id.inviteButton;
      CustomTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.invite_description_textview;
      CustomTextView inviteDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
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

      id = R.id.moreOverlay;
      FrameLayout moreOverlay = ViewBindings.findChildViewById(rootView, id);
      if (moreOverlay == null) {
        break missingId;
      }

      id = R.id.name_textview;
      CustomTextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.pulse_layout;
      PulsatorLayout pulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayout == null) {
        break missingId;
      }

      id = R.id.seeAllButton;
      CustomTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a PercentRelativeLayout, and that check comes only after every child has been
      // found.
      return new FeedCardFaceExploreLayoutOldBinding((PercentRelativeLayout) rootView, actionButton,
          actionLayout, avatar1, avatar10, avatar11, avatar2, avatar3, avatar4, avatar5, avatar6,
          avatar7, avatar8, avatar9, bioTextview, detailLayout, faceTitleTextview, inviteButton,
          inviteDescriptionTextview, inviteLayout, inviteTitleTextview, jobTextview, locImageview,
          locLayout, locTextview, moreCountTextview, moreOverlay, nameTextview, pulseLayout,
          seeAllButton);
    }
    // Resources.getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that catches only other exception types will
    // not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
