/*
 * Wraps the overlay_tip_with_button_down_old layout: a LinearLayout root holding a button, a
 * content LinearLayout, a pointer ImageView and a text view. inflate builds the tree and bind
 * resolves the four children by id. bind stops at the first one missing with a
 * NullPointerException naming it. tipLayout is filled from the root itself, not from a lookup, so
 * tipLayout and root always refer to one view.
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

public final class OverlayTipWithButtonDownOldBinding implements ViewBinding {
  @NonNull
  public final ButtonView tipButton;

  @NonNull
  public final LinearLayout tipContent;

  /**
   * Set from the same cast root as root, so code may use either field for the outer layout.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView tipPointer;

  @NonNull
  public final CustomTextView tipText;

  @NonNull
  public final LinearLayout root;

  public OverlayTipWithButtonDownOldBinding(@NonNull LinearLayout root,
      @NonNull ButtonView tipButton, @NonNull LinearLayout tipContent,
      @NonNull LinearLayout tipLayout, @NonNull ImageView tipPointer,
      @NonNull CustomTextView tipText) {
    this.root = root;
    this.tipButton = tipButton;
    this.tipContent = tipContent;
    this.tipLayout = tipLayout;
    this.tipPointer = tipPointer;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OverlayTipWithButtonDownOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayTipWithButtonDownOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.overlay_tip_with_button_down_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayTipWithButtonDownOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The lookups run in field order, and the first null one leaves this block with its id kept
    // for the message below.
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

      // The root is not searched by findChildViewById, so it is cast directly; this cast has no id
      // check and fails with ClassCastException on a non-LinearLayout root.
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

      return new OverlayTipWithButtonDownOldBinding((LinearLayout) rootView, tipButton, tipContent,
          tipLayout, tipPointer, tipText);
    }
    // getResourceName turns the int id into a readable name, so the message shows which tip view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
