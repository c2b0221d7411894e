/*
 * Gives typed access to the component_live_broadcast_loading_old layout: its LinearLayout root,
 * which also serves as the component, plus a message text and a spinner view. Each inflate path
 * ends in bind, which either builds a complete binding or throws for the first required child it
 * cannot find.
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

public final class ComponentLiveBroadcastLoadingOldBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveBroadcastLoadingComponent;

  @NonNull
  public final CustomTextView messageText;

  @NonNull
  public final SpinnerView progressCircle;

  public ComponentLiveBroadcastLoadingOldBinding(@NonNull LinearLayout rootView,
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
  public static ComponentLiveBroadcastLoadingOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLiveBroadcastLoadingOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of parent while
    // still taking LayoutParams from parent; a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.component_live_broadcast_loading_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLiveBroadcastLoadingOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The root is cast rather than searched for, since ViewBindings.findChildViewById looks only
      // at descendants of rootView. A root that is not a LinearLayout fails here with
      // ClassCastException.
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

      return new ComponentLiveBroadcastLoadingOldBinding(liveBroadcastLoadingComponent,
          liveBroadcastLoadingComponent, messageText, progressCircle);
    }
    // Reached only through a break; id names the first child that was missing, and message_text is
    // checked before progress_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
