/*
 * Holds typed references to the views of the title_gutter_person_old layout. It looks up the same
 * four ids as TitleGutterPersonBinding: an AvatarView, a PulsatorLayout, a SpinnerView and a
 * CustomTextView under a LinearLayout root. inflate builds the layout and hands its root to bind,
 * which stores each found child in a final field. A missing child makes bind throw instead of
 * returning a holder.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AvatarView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class TitleGutterPersonOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final PulsatorLayout avatarPulse;

  @NonNull
  public final SpinnerView avatarSpinner;

  @NonNull
  public final CustomTextView avatarText;

  public TitleGutterPersonOldBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull PulsatorLayout avatarPulse, @NonNull SpinnerView avatarSpinner,
      @NonNull CustomTextView avatarText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarPulse = avatarPulse;
    this.avatarSpinner = avatarSpinner;
    this.avatarText = avatarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterPersonOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterPersonOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root; false stops inflate from attaching
    // it, and the addView call below attaches it when asked.
    View root = inflater.inflate(R.layout.title_gutter_person_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterPersonOldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break reports the first absent view in avatar,
    // avatarPulse, avatarSpinner, avatarText order.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarPulse;
      PulsatorLayout avatarPulse = ViewBindings.findChildViewById(rootView, id);
      if (avatarPulse == null) {
        break missingId;
      }

      id = R.id.avatarSpinner;
      SpinnerView avatarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpinner == null) {
        break missingId;
      }

      id = R.id.avatarText;
      CustomTextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new TitleGutterPersonOldBinding((LinearLayout) rootView, avatar, avatarPulse,
          avatarSpinner, avatarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
