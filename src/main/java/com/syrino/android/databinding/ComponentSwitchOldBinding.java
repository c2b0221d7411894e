/*
 * Binds the component_switch_old layout to typed fields so callers can reach its spinner,
 * switches, text and label directly. Both inflate overloads create the layout and hand its root to
 * bind. bind checks five required children in field order, and the first one it cannot find ends
 * the call with a NullPointerException naming that id. The root RelativeLayout is stored twice, as
 * rootView and as switchComponent, since both come from one cast. Every field is final, so an
 * instance always refers to the view tree it was bound to.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.LabelSwitchView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentSwitchOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final SwitchCompat switchButton;

  /**
   * Not a separate child. bind assigns it the root view, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout switchComponent;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final LabelSwitchView toggleButton;

  /**
   * Copies the references without validating them. A null can only be kept out by calling bind,
   * not by this constructor.
   */
  public ComponentSwitchOldBinding(@NonNull RelativeLayout rootView, @NonNull SpinnerView spinner,
      @NonNull SwitchCompat switchButton, @NonNull RelativeLayout switchComponent,
      @NonNull FrameLayout switchLayout, @NonNull CustomTextView text,
      @NonNull LabelSwitchView toggleButton) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.switchButton = switchButton;
    this.switchComponent = switchComponent;
    this.switchLayout = switchLayout;
    this.text = text;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSwitchOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSwitchOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so inflation never attaches the root. When attachToParent is
    // true, the root is added below with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.component_switch_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSwitchOldBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message below.
    int id;
    // Each failed lookup records its id and jumps past the return. Only the earliest missing view
    // in field order reaches the message; for example, if text and toggle_button are both absent,
    // text is reported.
    missingId: {
      SpinnerView spinner;
      spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
      if (spinner == null) {
        id = R.id.spinner;
        break missingId;
      }

      SwitchCompat switchButton;
      // The generic lookup casts to SwitchCompat on assignment. A non-SwitchCompat view that has
      // this id fails with ClassCastException rather than the missing-view message.
      switchButton = ViewBindings.findChildViewById(rootView, R.id.switch_button);
      if (switchButton == null) {
        id = R.id.switch_button;
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, so switch_layout and
      // the later lookups are never attempted.
      RelativeLayout switchComponent = (RelativeLayout) rootView;

      FrameLayout switchLayout;
      switchLayout = ViewBindings.findChildViewById(rootView, R.id.switch_layout);
      if (switchLayout == null) {
        id = R.id.switch_layout;
        break missingId;
      }

      CustomTextView text;
      text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      LabelSwitchView toggleButton;
      toggleButton = ViewBindings.findChildViewById(rootView, R.id.toggle_button);
      if (toggleButton == null) {
        id = R.id.toggle_button;
        break missingId;
      }

      return new ComponentSwitchOldBinding((RelativeLayout) rootView, spinner, switchButton,
          switchComponent, switchLayout, text, toggleButton);
    }
    // Gets the readable package:type/name form of the recorded id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
