/*
 * Holds typed references to the views of the title_gutter_person layout, whose LinearLayout root
 * holds an AvatarView, a PulsatorLayout, a SpinnerView and a CustomTextView. inflate builds the
 * layout and passes its root to bind. bind finds the four children in order and keeps them, with
 * the root, in final fields. If any child is missing, bind throws and returns no holder.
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

public final class TitleGutterPersonBinding implements ViewBinding {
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

  public TitleGutterPersonBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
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
  public static TitleGutterPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params for the root, while false leaves the root unattached until
    // the addView call below runs.
    View root = inflater.inflate(R.layout.title_gutter_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterPersonBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before every lookup, the break exits with id holding the first missing view.
    // For example, it holds avatarSpinner when avatar and avatarPulse were found but the spinner
    // was not.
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

      // The cast requires a LinearLayout root; a layout with another root type fails here with a
      // ClassCastException.
      return new TitleGutterPersonBinding((LinearLayout) rootView, avatar, avatarPulse,
          avatarSpinner, avatarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
