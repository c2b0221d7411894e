/*
 * Gives typed access to the views of the component_space_header_old layout: a LinearLayout root
 * holding a brand banner inside a FrameLayout, stacked header avatars, a title, a join text,
 * viewer avatars, a live video avatar, and a disclaimer row of text and icon. inflate creates the
 * root and passes it to bind. bind resolves each of the ten children by id in a fixed order and
 * builds the binding only if none is missing; otherwise it throws with the name of the first
 * absent id. Every field is final, so the references stay fixed for the binding's lifetime.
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
 * No validation happens in the constructor; only bind guarantees that each view passed in was
 * actually found.
 */
public final class ComponentSpaceHeaderOldBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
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

  public ComponentSpaceHeaderOldBinding(@NonNull LinearLayout rootView,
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
  public static ComponentSpaceHeaderOldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-generated layout params, so adding
    // it to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpaceHeaderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for layout params, never for attaching. The attach step is
    // the addView call, which throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.component_space_header_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened by this point, so a missing child makes bind throw while
    // the root sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ComponentSpaceHeaderOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Breaking out of this labeled block bypasses construction and falls to the error path, with
    // id left at the lookup that failed. For example, if live_video is the only missing view, the
    // six lookups before it succeed, id stays R.id.live_video, and the three disclaimer ids are
    // never searched.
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

      // Runs only when all ten lookups succeeded; the cast expects a LinearLayout root and raises
      // ClassCastException for any other type.
      return new ComponentSpaceHeaderOldBinding((LinearLayout) rootView, brandBanner,
          brandBannerLayout, headerAvatars, headerTitle, liveSpaceJoin, liveSpaceViewers, liveVideo,
          visibilityDisclaimer, visibilityDisclaimerIcon, visibilityDisclaimerLayout);
    }
    // getResourceName maps the int id to its package:id/name string for the message, and raises
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
