/*
 * Gives typed, direct access to the views of the component_global_live_item_old layout so callers
 * never search the hierarchy themselves. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds sixteen child views by ID in a fixed order and hands them, with the
 * root cast to FrameLayout, to the constructor. If any view is absent, bind throws instead of
 * returning. The fields are final and are never looked up again, so later changes to the view
 * hierarchy do not reach an existing binding.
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

public final class ComponentGlobalLiveItemOldBinding implements ViewBinding {
  /**
   * getRoot returns this same reference. bind fills it by casting the view it was given, so that
   * view must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final IconView collapsedChevronButton;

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

  @NonNull
  public final LiveVideoView liveVideo;

  /**
   * Stores the references exactly as given and does not check them for null or type at runtime.
   * bind calls it only after every lookup has succeeded, so a direct caller must supply matching
   * views itself.
   */
  public ComponentGlobalLiveItemOldBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull CardView cardContainer,
      @NonNull IconView collapsedChevronButton, @NonNull ConstraintLayout collapsedLayout,
      @NonNull IconWithTextView collapsedLivePresence, @NonNull CustomTextView collapsedLiveTitle,
      @NonNull StackedAvatarView collapsedStackedAvatar, @NonNull LinearLayout expandedBottomLayout,
      @NonNull IconView expandedChevronButton, @NonNull AvatarView expandedLiveCreatorAvatar,
      @NonNull CustomTextView expandedLiveCreatorName, @NonNull BadgeView expandedLiveIndicator,
      @NonNull IconWithTextView expandedLivePresence, @NonNull CustomTextView expandedLiveTitle,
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

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGlobalLiveItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams against, so the root's own
    // layout attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGlobalLiveItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root element's
    // attributes. Attachment stays false, so the call returns the inflated root itself rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.component_global_live_item_old, parent, false);
    // Attaching is done here instead. With attachToParent true the caller must pass a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGlobalLiveItemOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup and, on a miss, breaks out of this labelled block, which
    // skips the return and lands on the throw with id still naming the absent view. Lookups stop
    // at the first miss, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing has the ID. If a view with this ID has a different type, the assignment
      // throws ClassCastException instead of the view being reported as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.collapsedChevronButton;
      IconView collapsedChevronButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsedChevronButton == null) {
        break missingId;
      }

      id = R.id.collapsedLayout;
      ConstraintLayout collapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLayout == null) {
        break missingId;
      }

      id = R.id.collapsedLivePresence;
      IconWithTextView collapsedLivePresence = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLivePresence == null) {
        break missingId;
      }

      id = R.id.collapsedLiveTitle;
      CustomTextView collapsedLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLiveTitle == null) {
        break missingId;
      }

      id = R.id.collapsedStackedAvatar;
      StackedAvatarView collapsedStackedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedStackedAvatar == null) {
        break missingId;
      }

      id = R.id.expandedBottomLayout;
      LinearLayout expandedBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedBottomLayout == null) {
        break missingId;
      }

      id = R.id.expandedChevronButton;
      IconView expandedChevronButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedChevronButton == null) {
        break missingId;
      }

      id = R.id.expandedLiveCreatorAvatar;
      AvatarView expandedLiveCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.expandedLiveCreatorName;
      CustomTextView expandedLiveCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveCreatorName == null) {
        break missingId;
      }

      id = R.id.expandedLiveIndicator;
      BadgeView expandedLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveIndicator == null) {
        break missingId;
      }

      id = R.id.expandedLivePresence;
      IconWithTextView expandedLivePresence = ViewBindings.findChildViewById(rootView, id);
      if (expandedLivePresence == null) {
        break missingId;
      }

      id = R.id.expandedLiveTitle;
      CustomTextView expandedLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedLiveTitle == null) {
        break missingId;
      }

      id = R.id.expandedTopLayout;
      ConstraintLayout expandedTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedTopLayout == null) {
        break missingId;
      }

      id = R.id.liveVideo;
      LiveVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ComponentGlobalLiveItemOldBinding((FrameLayout) rootView, barrier, cardContainer,
          collapsedChevronButton, collapsedLayout, collapsedLivePresence, collapsedLiveTitle,
          collapsedStackedAvatar, expandedBottomLayout, expandedChevronButton,
          expandedLiveCreatorAvatar, expandedLiveCreatorName, expandedLiveIndicator,
          expandedLivePresence, expandedLiveTitle, expandedTopLayout, liveVideo);
    }
    // id holds the first ID whose lookup failed. For example, if cardContainer is absent after
    // barrier was found, the resource name ends in id/cardContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that every field of a constructed binding refers to a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
