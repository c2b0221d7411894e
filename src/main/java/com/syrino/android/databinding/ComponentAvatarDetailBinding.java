/*
 * Gives typed access to the thirteen named child views of the component_avatar_detail layout and
 * to its FrameLayout root, so callers read fields instead of searching by ID. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * every required child and creates the holder only when all of them are found. bind can also be
 * called on a tree the caller inflated some other way. If any child is absent, binding stops with
 * an exception that names the first missing ID in lookup order.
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
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentAvatarDetailBinding implements ViewBinding {
  /**
   * getRoot returns this same instance on every call, and it is the view a caller attaches or
   * displays.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView avatarDescription;

  @NonNull
  public final AvatarView avatarInnerIcon;

  @NonNull
  public final CustomTextView avatarName;

  @NonNull
  public final AvatarView avatarOuterIcon;

  @NonNull
  public final IconView closeButton;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ButtonView inviteButton;

  @NonNull
  public final CustomTextView inviteDescription;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final CustomTextView inviteTitle;

  @NonNull
  public final ButtonView primaryButton;

  @NonNull
  public final ButtonView secondaryButton;

  @NonNull
  public final SpinnerView spinnerView;

  /**
   * Stores the given views as they are and checks nothing, so a caller that uses this instead of
   * bind must pass views that really belong together.
   */
  public ComponentAvatarDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView avatarDescription, @NonNull AvatarView avatarInnerIcon,
      @NonNull CustomTextView avatarName, @NonNull AvatarView avatarOuterIcon,
      @NonNull IconView closeButton, @NonNull ConstraintLayout detailLayout,
      @NonNull ButtonView inviteButton, @NonNull CustomTextView inviteDescription,
      @NonNull ConstraintLayout inviteLayout, @NonNull CustomTextView inviteTitle,
      @NonNull ButtonView primaryButton, @NonNull ButtonView secondaryButton,
      @NonNull SpinnerView spinnerView) {
    this.rootView = rootView;
    this.avatarDescription = avatarDescription;
    this.avatarInnerIcon = avatarInnerIcon;
    this.avatarName = avatarName;
    this.avatarOuterIcon = avatarOuterIcon;
    this.closeButton = closeButton;
    this.detailLayout = detailLayout;
    this.inviteButton = inviteButton;
    this.inviteDescription = inviteDescription;
    this.inviteLayout = inviteLayout;
    this.inviteTitle = inviteTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent from which to build LayoutParams and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build LayoutParams for
    // the parent's type, and it makes the call return the new root itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.component_avatar_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAvatarDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return, so the method only
    // returns normally once all thirteen views are found.
    missingId: {
      id = R.id.avatar_description;
      // The lookup order decides only which ID is reported: if both avatar_description and
      // spinnerView are missing, avatar_description is the one named.
      CustomTextView avatarDescription = ViewBindings.findChildViewById(rootView, id);
      if (avatarDescription == null) {
        break missingId;
      }

      id = R.id.avatar_inner_icon;
      AvatarView avatarInnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarInnerIcon == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      CustomTextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.avatar_outer_icon;
      AvatarView avatarOuterIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarOuterIcon == null) {
        break missingId;
      }

      id = R.id.close_button;
      IconView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.invite_button;
      ButtonView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.invite_description;
      CustomTextView inviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescription == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.invite_title;
      CustomTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.primary_button;
      ButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      SpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException, even after every child was found.
      return new ComponentAvatarDetailBinding((FrameLayout) rootView, avatarDescription,
          avatarInnerIcon, avatarName, avatarOuterIcon, closeButton, detailLayout, inviteButton,
          inviteDescription, inviteLayout, inviteTitle, primaryButton, secondaryButton, spinnerView);
    }
    // getResourceName gives the full package:type/entry form, so a missing avatar_name produces a
    // message ending in :id/avatar_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
