/*
 * Holds typed references to the views of the component_space_header layout: a LinearLayout root
 * containing a brand banner and its frame, stacked header avatars, a title, a join text, viewer
 * avatars, a live video avatar, and a visibility disclaimer row with an icon. Both inflate
 * overloads end in bind. bind looks up each of the ten children by id and calls the constructor
 * only when all of them were found, so a binding returned by bind never holds a null view. Fields
 * are final and assigned once, so callers can reach any view straight off the binding without
 * repeating lookups.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.live.views.ui.LiveVideoAvatarView;
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.DualStackedAvatarView;
import com.syrino.android.ui.views.StackedAvatarView;

/**
 * The constructor checks nothing itself; bind is where each child is verified before an instance
 * is built.
 */
public final class ComponentSpaceHeaderBinding implements ViewBinding {
  /**
   * This is the same object given to bind, cast to LinearLayout, and it is the value getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AsyncImageView brandBanner;

  @NonNull
  public final FrameLayout brandBannerLayout;

  @NonNull
  public final DualStackedAvatarView headerAvatars;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final CustomTextView liveSpaceJoin;

  @NonNull
  public final StackedAvatarView liveSpaceViewers;

  @NonNull
  public final LiveVideoAvatarView liveVideo;

  @NonNull
  public final CustomTextView visibilityDisclaimer;

  @NonNull
  public final ImageView visibilityDisclaimerIcon;

  @NonNull
  public final LinearLayout visibilityDisclaimerLayout;

  public ComponentSpaceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AsyncImageView brandBanner, @NonNull FrameLayout brandBannerLayout,
      @NonNull DualStackedAvatarView headerAvatars, @NonNull CustomTextView headerTitle,
      @NonNull CustomTextView liveSpaceJoin, @NonNull StackedAvatarView liveSpaceViewers,
      @NonNull LiveVideoAvatarView liveVideo, @NonNull CustomTextView visibilityDisclaimer,
      @NonNull ImageView visibilityDisclaimerIcon,
      @NonNull LinearLayout visibilityDisclaimerLayout) {
    this.rootView = rootView;
    this.brandBanner = brandBanner;
    this.brandBannerLayout = brandBannerLayout;
    this.headerAvatars = headerAvatars;
    this.headerTitle = headerTitle;
    this.liveSpaceJoin = liveSpaceJoin;
    this.liveSpaceViewers = liveSpaceViewers;
    this.liveVideo = liveVideo;
    this.visibilityDisclaimer = visibilityDisclaimer;
    this.visibilityDisclaimerIcon = visibilityDisclaimerIcon;
    this.visibilityDisclaimerLayout = visibilityDisclaimerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params generated from a
    // parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. Attaching
    // is done separately by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_space_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ComponentSpaceHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path below,
    // with id still holding the failed lookup. Lookups run in field order and stop at the first
    // miss. For example, if header_title is absent, brandBanner, brandBannerLayout and
    // header_avatars are found, id stays R.id.header_title, and the remaining six ids are never
    // searched.
    missingId: {
      id = R.id.brandBanner;
      AsyncImageView brandBanner = ViewBindings.findChildViewById(rootView, id);
      if (brandBanner == null) {
        break missingId;
      }

      id = R.id.brandBannerLayout;
      FrameLayout brandBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandBannerLayout == null) {
        break missingId;
      }

      id = R.id.header_avatars;
      DualStackedAvatarView headerAvatars = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatars == null) {
        break missingId;
      }

      id = R.id.header_title;
      CustomTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.live_space_join;
      CustomTextView liveSpaceJoin = ViewBindings.findChildViewById(rootView, id);
      if (liveSpaceJoin == null) {
        break missingId;
      }

      id = R.id.live_space_viewers;
      StackedAvatarView liveSpaceViewers = ViewBindings.findChildViewById(rootView, id);
      if (liveSpaceViewers == null) {
        break missingId;
      }

      id = R.id.live_video;
      LiveVideoAvatarView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      id = R.id.visibility_disclaimer;
      CustomTextView visibilityDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (visibilityDisclaimer == null) {
        break missingId;
      }

      id = R.id.visibility_disclaimer_icon;
      ImageView visibilityDisclaimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityDisclaimerIcon == null) {
        break missingId;
      }

      id = R.id.visibility_disclaimer_layout;
      LinearLayout visibilityDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibilityDisclaimerLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ComponentSpaceHeaderBinding((LinearLayout) rootView, brandBanner,
          brandBannerLayout, headerAvatars, headerTitle, liveSpaceJoin, liveSpaceViewers, liveVideo,
          visibilityDisclaimer, visibilityDisclaimerIcon, visibilityDisclaimerLayout);
    }
    // getResourceName turns the int id into its package:id/name form so the message names the
    // view. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
