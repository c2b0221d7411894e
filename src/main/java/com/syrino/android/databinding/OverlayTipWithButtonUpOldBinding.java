/*
 * Gathers the views of the overlay_tip_with_button_up_old layout into one holder with final
 * fields. The layout has a LinearLayout root holding a button, a content container, a pointer
 * image and a text view. Both inflate overloads end in bind, which looks up each required child by
 * id in a fixed order and builds the holder only when all of them are found. If any child is
 * missing, bind throws a NullPointerException that names its resource. The root is reachable
 * through both rootView and tipLayout.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Every field is final and set once in the constructor, so a holder keeps the same views for its
 * whole life.
 */
public final class OverlayTipWithButtonUpOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonView tipButton;

  @NonNull
  public final LinearLayout tipContent;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView tipPointer;

  @NonNull
  public final CustomTextView tipText;

  public OverlayTipWithButtonUpOldBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView tipButton, @NonNull LinearLayout tipContent,
      @NonNull LinearLayout tipLayout, @NonNull ImageView tipPointer,
      @NonNull CustomTextView tipText) {
    this.rootView = rootView;
    this.tipButton = tipButton;
    this.tipContent = tipContent;
    this.tipLayout = tipLayout;
    this.tipPointer = tipPointer;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayTipWithButtonUpOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayTipWithButtonUpOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.overlay_tip_with_button_up_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayTipWithButtonUpOldBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the view that was
    // absent. For example, with tip_button present and tip_content missing, the second check
    // breaks and the message names tip_content.
    missingId: {
      id = R.id.tip_button;
      ButtonView tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.tip_content;
      LinearLayout tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with a ClassCastException.
      LinearLayout tipLayout = (LinearLayout) rootView;

      id = R.id.tip_pointer;
      ImageView tipPointer = ViewBindings.findChildViewById(rootView, id);
      if (tipPointer == null) {
        break missingId;
      }

      id = R.id.tip_text;
      CustomTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new OverlayTipWithButtonUpOldBinding((LinearLayout) rootView, tipButton, tipContent,
          tipLayout, tipPointer, tipText);
    }
    // Turns the numeric id into its resource name, so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
