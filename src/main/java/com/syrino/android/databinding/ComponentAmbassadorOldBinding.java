/*
 * Wraps the inflated component_ambassador_old layout in typed final fields: an image, text views,
 * two LinearLayouts and a progress bar. The inflate methods build the view tree and pass it to
 * bind. bind checks every required child id in a fixed order and only then calls the constructor.
 * The root must be a LinearLayout and is stored twice, as rootView and as ambassadorLayout.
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

public final class ComponentAmbassadorOldBinding implements ViewBinding {
  /**
   * Holds the same view as ambassadorLayout, since bind supplies the root for both parameters.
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
   * Assigns each argument directly with no validation. Views given here by any caller other than
   * bind are not checked against the layout.
   */
  public ComponentAmbassadorOldBinding(@NonNull LinearLayout rootView,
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
   * Leaves the new view unattached, so no container layout parameters are applied.
   */
  @NonNull
  public static ComponentAmbassadorOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAmbassadorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root. The parent is
    // used only for layout parameters, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.component_ambassador_old, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAmbassadorOldBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // Each failed lookup breaks out of the block at once. If ambassador_invite_image_view is
      // missing, none of the later ids are checked and that one is reported.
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

      // The cast runs after two lookups have succeeded. A root of another type then fails here
      // with a ClassCastException instead of the missing-view error.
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

      return new ComponentAmbassadorOldBinding((LinearLayout) rootView, ambassadorInviteImageView,
          ambassadorInviteTextView, ambassadorLayout, inviteAmbassadorLayout,
          inviteAmbassadorTextView, progressBar);
    }
    // id keeps the value of the lookup that failed. getResourceName turns it into the full name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
