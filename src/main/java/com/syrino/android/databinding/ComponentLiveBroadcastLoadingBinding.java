/*
 * Gives typed access to the component_live_broadcast_loading layout, whose LinearLayout root is
 * itself the loading component, together with its message text and spinner view. Both inflate
 * overloads go through bind, which either returns a complete binding or throws naming the first
 * child it could not find.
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
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentLiveBroadcastLoadingBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveBroadcastLoadingComponent;

  @NonNull
  public final CustomTextView messageText;

  @NonNull
  public final SpinnerView progressCircle;

  public ComponentLiveBroadcastLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveBroadcastLoadingComponent, @NonNull CustomTextView messageText,
      @NonNull SpinnerView progressCircle) {
    this.rootView = rootView;
    this.liveBroadcastLoadingComponent = liveBroadcastLoadingComponent;
    this.messageText = messageText;
    this.progressCircle = progressCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLiveBroadcastLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLiveBroadcastLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated root rather than parent; parent still
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_live_broadcast_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLiveBroadcastLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because ViewBindings.findChildViewById searches
      // only below rootView and never rootView itself. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout liveBroadcastLoadingComponent = (LinearLayout) rootView;

      id = R.id.message_text;
      CustomTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      SpinnerView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      return new ComponentLiveBroadcastLoadingBinding(liveBroadcastLoadingComponent,
          liveBroadcastLoadingComponent, messageText, progressCircle);
    }
    // id holds the last lookup tried, so if message_text is absent the error names it, even when
    // progress_circle is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
