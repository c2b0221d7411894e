/*
 * Binds the FrameLayout root of component_global_live_item to sixteen named descendants, from
 * layout containers and a ConstraintLayout barrier to custom avatar, badge, text and video views.
 * The inflate overloads load the layout and pass the root to bind. bind looks the descendants up
 * one by one in a fixed order and builds the binding only if every one is found, otherwise it
 * throws with the first missing id. The fields fall into two sets, one prefixed collapsed and one
 * expanded, each with its own chevron, title and presence view, plus a card container and the
 * video view under neither prefix.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.live.views.ui.LiveVideoView;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.IconWithTextView;
import com.syrino.android.ui.views.StackedAvatarView;

public final class ComponentGlobalLiveItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a ConstraintLayout helper rather than a drawn widget, but its id must still exist, and
   * since it is the first lookup in bind, its absence is reported before any other view is
   * checked.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final IconView collapsedChevronButton;

  /**
   * The collapsed views are looked up from the root, not from this layout, so where they are
   * nested in the XML does not change how bind finds them.
   */
  @NonNull
  public final ConstraintLayout collapsedLayout;

  @NonNull
  public final IconWithTextView collapsedLivePresence;

  @NonNull
  public final CustomTextView collapsedLiveTitle;

  @NonNull
  public final StackedAvatarView collapsedStackedAvatar;

  @NonNull
  public final LinearLayout expandedBottomLayout;

  @NonNull
  public final IconView expandedChevronButton;

  @NonNull
  public final AvatarView expandedLiveCreatorAvatar;

  @NonNull
  public final CustomTextView expandedLiveCreatorName;

  @NonNull
  public final BadgeView expandedLiveIndicator;

  @NonNull
  public final IconWithTextView expandedLivePresence;

  @NonNull
  public final CustomTextView expandedLiveTitle;

  @NonNull
  public final ConstraintLayout expandedTopLayout;

  /**
   * This is the last lookup, so a missing video view is reported only when all fifteen views
   * before it were found.
   */
  @NonNull
  public final LiveVideoView liveVideo;

  /**
   * Stores the views as given without checks; any caller other than bind must pass non-null views
   * that match the layout, as the NonNull annotations require.
   */
  public ComponentGlobalLiveItemBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardContainer, @NonNull IconView collapsedChevronButton,
      @NonNull ConstraintLayout collapsedLayout,
      @NonNull IconWithTextView collapsedLivePresence,
      @NonNull CustomTextView collapsedLiveTitle,
      @NonNull StackedAvatarView collapsedStackedAvatar,
      @NonNull LinearLayout expandedBottomLayout, @NonNull IconView expandedChevronButton,
      @NonNull AvatarView expandedLiveCreatorAvatar,
      @NonNull CustomTextView expandedLiveCreatorName,
      @NonNull BadgeView expandedLiveIndicator, @NonNull IconWithTextView expandedLivePresence,
      @NonNull CustomTextView expandedLiveTitle,
      @NonNull ConstraintLayout expandedTopLayout, @NonNull LiveVideoView liveVideo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardContainer = cardContainer;
    this.collapsedChevronButton = collapsedChevronButton;
    this.collapsedLayout = collapsedLayout;
    this.collapsedLivePresence = collapsedLivePresence;
    this.collapsedLiveTitle = collapsedLiveTitle;
    this.collapsedStackedAvatar = collapsedStackedAvatar;
    this.expandedBottomLayout = expandedBottomLayout;
    this.expandedChevronButton = expandedChevronButton;
    this.expandedLiveCreatorAvatar = expandedLiveCreatorAvatar;
    this.expandedLiveCreatorName = expandedLiveCreatorName;
    this.expandedLiveIndicator = expandedLiveIndicator;
    this.expandedLivePresence = expandedLivePresence;
    this.expandedLiveTitle = expandedLiveTitle;
    this.expandedTopLayout = expandedTopLayout;
    this.liveVideo = liveVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGlobalLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGlobalLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the FrameLayout root, and the root is added to it only
    // on request.
    View root = inflater.inflate(R.layout.component_global_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGlobalLiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several views are missing. If both
    // card_container and live_video are absent, the break at card_container fires first, so the
    // message names card_container and the later lookups never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.collapsed_chevron_button;
      IconView collapsedChevronButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsedChevronButton == null) {
        break missingId;
      }

      id = R.id.collapsed_layout;
      ConstraintLayout collapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLayout == null) {
        break missingId;
      }

      id = R.id.collapsed_live_presence;
      IconWithTextView collapsedLivePresence = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLivePresence == null) {
        break missingId;
      }

      id = R.id.collapsed_live_title;
      CustomTextView collapsedLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLiveTitle == null) {
        break missingId;
      }

      // The custom types come from the assignment target, so a view that has this id but a
      // different class fails with ClassCastException here rather than with the missing-view
      // exception.
      id = R.id.collapsed_stacked_avatar;
      StackedAvatarView collapsedStackedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedStackedAvatar == null) {
        break missingId;
      }

      id = R.id.expanded_bottom_layout;
      LinearLayout expandedBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedBottomLayout == null) {
        break missingId;
      }

      id = R.id.expanded_chevron_button;
      IconView expandedChevronButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedChevronButton == null) {
        break missingId;
      }

      id = R.id.expanded_live_creator_avatar;
      AvatarView expandedLiveCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.expanded_live_creator_name;
      CustomTextView expandedLiveCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveCreatorName == null) {
        break missingId;
      }

      id = R.id.expanded_live_indicator;
      BadgeView expandedLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveIndicator == null) {
        break missingId;
      }

      id = R.id.expanded_live_presence;
      IconWithTextView expandedLivePresence = ViewBindings.findChildViewById(rootView, id);
      if (expandedLivePresence == null) {
        break missingId;
      }

      id = R.id.expanded_live_title;
      CustomTextView expandedLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveTitle == null) {
        break missingId;
      }

      id = R.id.expanded_top_layout;
      ConstraintLayout expandedTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedTopLayout == null) {
        break missingId;
      }

      id = R.id.live_video;
      LiveVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a FrameLayout. The arguments
      // must follow the constructor's seventeen parameters in order, because neighbours of the
      // same type, such as the three CustomTextViews, would compile just as well if swapped.
      return new ComponentGlobalLiveItemBinding((FrameLayout) rootView, barrier, cardContainer,
          collapsedChevronButton, collapsedLayout, collapsedLivePresence, collapsedLiveTitle,
          collapsedStackedAvatar, expandedBottomLayout, expandedChevronButton,
          expandedLiveCreatorAvatar, expandedLiveCreatorName, expandedLiveIndicator,
          expandedLivePresence, expandedLiveTitle, expandedTopLayout, liveVideo);
    }
    // id still holds the value from the last assignment before the break, so the reported name is
    // that of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
