/*
 * Wraps the RSVP layout, a LinearLayout root holding three ButtonView children, in typed final
 * fields. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind resolves every child before building the binding,
 * so an instance never holds a null view.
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
import com.syrino.android.ui.views.ButtonView;

public final class ComponentEventRsvpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout componentEventRsvp;

  @NonNull
  public final ButtonView rsvpMaybeButton;

  @NonNull
  public final ButtonView rsvpNoButton;

  @NonNull
  public final ButtonView rsvpYesButton;

  public ComponentEventRsvpBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout componentEventRsvp, @NonNull ButtonView rsvpMaybeButton,
      @NonNull ButtonView rsvpNoButton, @NonNull ButtonView rsvpYesButton) {
    this.root = root;
    this.componentEventRsvp = componentEventRsvp;
    this.rsvpMaybeButton = rsvpMaybeButton;
    this.rsvpNoButton = rsvpNoButton;
    this.rsvpYesButton = rsvpYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind expects; parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.component_event_rsvp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEventRsvpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is this LinearLayout, so componentEventRsvp and root end up as the same
      // view; a root of any other type fails here with ClassCastException.
      LinearLayout componentEventRsvp = (LinearLayout) rootView;

      id = R.id.rsvp_maybe_button;
      ButtonView rsvpMaybeButton = ViewBindings.findChildViewById(rootView, id);
      if (rsvpMaybeButton == null) {
        break missingId;
      }

      id = R.id.rsvp_no_button;
      ButtonView rsvpNoButton = ViewBindings.findChildViewById(rootView, id);
      if (rsvpNoButton == null) {
        break missingId;
      }

      id = R.id.rsvp_yes_button;
      ButtonView rsvpYesButton = ViewBindings.findChildViewById(rootView, id);
      if (rsvpYesButton == null) {
        break missingId;
      }

      return new ComponentEventRsvpBinding((LinearLayout) rootView, componentEventRsvp,
          rsvpMaybeButton, rsvpNoButton, rsvpYesButton);
    }
    // Reached only through a break, with id still holding the lookup that came back null; for
    // example, if rsvp_no_button is absent, rsvp_yes_button is never searched and the message
    // names rsvp_no_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
