/*
 * Wraps the inflated component_ambassador layout in typed final fields for its image, texts,
 * nested layouts and progress bar. Both inflate methods create the view tree and hand it to bind,
 * which looks up each required child by id before calling the constructor. The root must be a
 * LinearLayout, and it fills both rootView and ambassadorLayout, so those fields refer to one
 * object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentAmbassadorBinding implements ViewBinding {
  /**
   * Same object as ambassadorLayout, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AsyncImageView ambassadorInviteImageView;

  @NonNull
  public final CustomTextView ambassadorInviteTextView;

  @NonNull
  public final LinearLayout ambassadorLayout;

  @NonNull
  public final LinearLayout inviteAmbassadorLayout;

  @NonNull
  public final CustomTextView inviteAmbassadorTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Copies the references without checking them. Callers bypassing bind must pass views that match
   * the layout themselves.
   */
  public ComponentAmbassadorBinding(@NonNull LinearLayout rootView,
      @NonNull AsyncImageView ambassadorInviteImageView,
      @NonNull CustomTextView ambassadorInviteTextView, @NonNull LinearLayout ambassadorLayout,
      @NonNull LinearLayout inviteAmbassadorLayout,
      @NonNull CustomTextView inviteAmbassadorTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ambassadorInviteImageView = ambassadorInviteImageView;
    this.ambassadorInviteTextView = ambassadorInviteTextView;
    this.ambassadorLayout = ambassadorLayout;
    this.inviteAmbassadorLayout = inviteAmbassadorLayout;
    this.inviteAmbassadorTextView = inviteAmbassadorTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view with no parent or container layout parameters.
   */
  @NonNull
  public static ComponentAmbassadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAmbassadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is always the layout root. The
    // parent, if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.component_ambassador, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAmbassadorBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups stop at the first absent child. With invite_ambassador_layout and progress_bar
      // both missing, the message names only invite_ambassador_layout.
      id = R.id.ambassador_invite_image_view;
      AsyncImageView ambassadorInviteImageView = ViewBindings.findChildViewById(rootView, id);
      if (ambassadorInviteImageView == null) {
        break missingId;
      }

      id = R.id.ambassador_invite_text_view;
      CustomTextView ambassadorInviteTextView = ViewBindings.findChildViewById(rootView, id);
      if (ambassadorInviteTextView == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups. A non-LinearLayout root that has both
      // children fails here with a ClassCastException. If either child is missing, the
      // NullPointerException below comes first.
      LinearLayout ambassadorLayout = (LinearLayout) rootView;

      id = R.id.invite_ambassador_layout;
      LinearLayout inviteAmbassadorLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteAmbassadorLayout == null) {
        break missingId;
      }

      id = R.id.invite_ambassador_text_view;
      CustomTextView inviteAmbassadorTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteAmbassadorTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ComponentAmbassadorBinding((LinearLayout) rootView, ambassadorInviteImageView,
          ambassadorInviteTextView, ambassadorLayout, inviteAmbassadorLayout,
          inviteAmbassadorTextView, progressBar);
    }
    // id still holds the value set before the failed lookup. Its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
