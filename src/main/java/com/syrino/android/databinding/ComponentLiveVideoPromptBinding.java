/*
 * Gives typed access to the component_live_video_prompt layout: a FrameLayout root holding a card
 * container, a live badge, a presence indicator, two titles and a LiveVideoView. Both inflate
 * overloads inflate the layout and pass the result to bind. bind finds the six children in a fixed
 * order and either returns a binding with every field set or throws naming the first child it
 * could not find. Every field is final and set once in the constructor.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.live.views.ui.LiveVideoView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconWithTextView;

public final class ComponentLiveVideoPromptBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. bind sets it by casting the given view to FrameLayout, so
   * it is the root itself and not a child found by lookup.
   */
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final BadgeView liveIndicator;

  @NonNull
  public final IconWithTextView livePresence;

  @NonNull
  public final CustomTextView liveTitle;

  @NonNull
  public final LiveVideoView liveVideo;

  @NonNull
  public final CustomTextView parentSpaceTitle;

  public ComponentLiveVideoPromptBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContainer, @NonNull BadgeView liveIndicator,
      @NonNull IconWithTextView livePresence, @NonNull CustomTextView liveTitle,
      @NonNull LiveVideoView liveVideo, @NonNull CustomTextView parentSpaceTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.liveIndicator = liveIndicator;
    this.livePresence = livePresence;
    this.liveTitle = liveTitle;
    this.liveVideo = liveVideo;
    this.parentSpaceTitle = parentSpaceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLiveVideoPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view comes back detached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLiveVideoPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the new root rather than parent; parent still
    // shapes its LayoutParams, and addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_live_video_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLiveVideoPromptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run from cardContainer through parentSpaceTitle, and a null at any step breaks out
    // with id set to that step. For example, if only liveVideo is absent, the first four lookups
    // succeed and the error names liveVideo.
    missingId: {
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.liveIndicator;
      BadgeView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.livePresence;
      IconWithTextView livePresence = ViewBindings.findChildViewById(rootView, id);
      if (livePresence == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      CustomTextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.liveVideo;
      LiveVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      id = R.id.parentSpaceTitle;
      CustomTextView parentSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentSpaceTitle == null) {
        break missingId;
      }

      // The cast runs only after all six children are found; if the root is not a FrameLayout,
      // this fails with ClassCastException rather than the missing-view error.
      return new ComponentLiveVideoPromptBinding((FrameLayout) rootView, cardContainer,
          liveIndicator, livePresence, liveTitle, liveVideo, parentSpaceTitle);
    }
    // The failing id is turned into its resource name so the message shows a readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
