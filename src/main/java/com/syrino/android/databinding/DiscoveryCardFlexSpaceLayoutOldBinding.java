/*
 * Gives callers typed references to the views of the discovery_card_flex_space_layout_old
 * resource. inflate creates the view tree, optionally adds it to a parent, and then calls bind on
 * the root. bind looks up seven required descendants in a set order, from bottom_layout through
 * title_textview, and throws at the first absent one. The constructor stores those views
 * unchanged, and getRoot returns the top RelativeLayout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.features.carousel.views.DiscoveryBottomView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Each field is final and assigned once in the constructor, so the references stay fixed for the
 * binding's lifetime.
 */
public final class DiscoveryCardFlexSpaceLayoutOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DiscoveryBottomView bottomLayout;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final AsyncShapeableImageView logo;

  @NonNull
  public final BadgeView privacyBadge;

  @NonNull
  public final CustomTextView subtitleTextview;

  @NonNull
  public final CustomTextView superTitleTextview;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * Stores the arguments without validation; the fields are known to be non-null only when bind
   * created the instance.
   */
  public DiscoveryCardFlexSpaceLayoutOldBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscoveryBottomView bottomLayout, @NonNull RelativeLayout cardLayout,
      @NonNull AsyncShapeableImageView logo, @NonNull BadgeView privacyBadge,
      @NonNull CustomTextView subtitleTextview, @NonNull CustomTextView superTitleTextview,
      @NonNull CustomTextView titleTextview) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.logo = logo;
    this.privacyBadge = privacyBadge;
    this.subtitleTextview = subtitleTextview;
    this.superTitleTextview = superTitleTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardFlexSpaceLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardFlexSpaceLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to generate layout params for the root; the inflater never attaches
    // it here, so that is left to the addView call below.
    View root = inflater.inflate(R.layout.discovery_card_flex_space_layout_old, parent, false);
    // When this flag is true parent must be non-null, otherwise addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Since attaching happens first, a bind failure still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardFlexSpaceLayoutOldBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is assigned ahead of each null test, so after a break it identifies the missing view; for
    // example, if title_textview is absent, six lookups succeed, the last breaks, and the message
    // names title_textview.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches only the children of rootView and their subtrees, returning
      // null if rootView is not a ViewGroup, so such a root fails immediately; a view of the wrong
      // class triggers ClassCastException on assignment.
      DiscoveryBottomView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      AsyncShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy_badge;
      BadgeView privacyBadge = ViewBindings.findChildViewById(rootView, id);
      if (privacyBadge == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      CustomTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      id = R.id.super_title_textview;
      CustomTextView superTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (superTitleTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root element has to be a RelativeLayout, otherwise this cast throws ClassCastException
      // even though all seven children were resolved.
      return new DiscoveryCardFlexSpaceLayoutOldBinding((RelativeLayout) rootView, bottomLayout,
          cardLayout, logo, privacyBadge, subtitleTextview, superTitleTextview, titleTextview);
    }
    // getResourceName returns package:type/entry, and it throws Resources.NotFoundException when
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so that is the exception type callers must catch
    // around bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
