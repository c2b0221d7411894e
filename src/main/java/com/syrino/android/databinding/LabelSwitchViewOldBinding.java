/*
 * Gives typed access to the label_switch_view_old layout through the same path as the label switch
 * binding. inflate builds the tree and hands its root to bind. bind finds the label and treats the
 * FrameLayout root as the switch track. It returns a holder in which the root and the track are
 * one object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class LabelSwitchViewOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView label;

  @NonNull
  public final FrameLayout switchTrack;

  /**
   * Takes root, then track, then label; this order differs from the field order, so arguments must
   * follow the parameter list.
   */
  public LabelSwitchViewOldBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout switchTrack,
      @NonNull CustomTextView label) {
    this.rootView = rootView;
    this.label = label;
    this.switchTrack = switchTrack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelSwitchViewOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelSwitchViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and without attaching, so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.label_switch_view_old, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelSwitchViewOldBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id so that the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.label;
      // The lookup casts to CustomTextView, so a view of another class under this id throws
      // ClassCastException.
      CustomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root view itself serves as the switch track
      FrameLayout switchTrack = (FrameLayout) rootView;

      // The same root fills both the rootView and switchTrack arguments.
      return new LabelSwitchViewOldBinding(switchTrack, switchTrack, label);
    }
    // Resolves the label's id into its resource name for the exception message, for example one
    // ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
