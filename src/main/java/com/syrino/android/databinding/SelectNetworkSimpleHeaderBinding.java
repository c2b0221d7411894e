/*
 * Gives typed access to the simple network selection header: its root layout and a single title
 * text view. Both inflate overloads create the layout and pass its root to bind. bind uses the
 * root as the header container and requires the title view, throwing with its id if it is missing.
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
import com.syrino.android.ui.views.CustomTextView;

@SuppressWarnings("unused")
public final class SelectNetworkSimpleHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, since bind supplies the root for both.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final CustomTextView switchTitleTextview;

  public SelectNetworkSimpleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull CustomTextView switchTitleTextview) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.switchTitleTextview = switchTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNetworkSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNetworkSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the new root rather than the parent; a null parent with attachToParent true
    // makes the following addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.select_network_simple_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast below throws a ClassCastException before the
   * title lookup runs.
   */
  @NonNull
  public static SelectNetworkSimpleHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout headerContainer = (LinearLayout) rootView;

      // The only lookup, so a failure here always reports switch_title_textview.
      id = R.id.switch_title_textview;
      CustomTextView switchTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (switchTitleTextview == null) {
        break missingId;
      }

      return new SelectNetworkSimpleHeaderBinding((LinearLayout) rootView, headerContainer, switchTitleTextview);
    }
    // Turns the id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
