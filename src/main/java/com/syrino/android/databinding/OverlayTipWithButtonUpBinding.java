/*
 * Wraps the overlay_tip_with_button_up layout, binding a tip button, a content LinearLayout, a
 * pointer ImageView and a text view under a LinearLayout root. inflate creates the tree and bind
 * looks up the four children in order. bind throws a NullPointerException naming the first id not
 * found. The root is cast and stored twice, as tipLayout and as root.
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

public final class OverlayTipWithButtonUpBinding implements ViewBinding {
  @NonNull
  public final ButtonView tipButton;

  @NonNull
  public final LinearLayout tipContent;

  /**
   * Holds the root view itself, the same object as root, not a separate child.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView tipPointer;

  @NonNull
  public final CustomTextView tipText;

  @NonNull
  public final LinearLayout root;

  public OverlayTipWithButtonUpBinding(@NonNull LinearLayout root, @NonNull ButtonView tipButton,
      @NonNull LinearLayout tipContent, @NonNull LinearLayout tipLayout,
      @NonNull ImageView tipPointer, @NonNull CustomTextView tipText) {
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
  public static OverlayTipWithButtonUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayTipWithButtonUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind receives the new root; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.overlay_tip_with_button_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayTipWithButtonUpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A missing child breaks out of this block with id naming it, so only the first gap in the
    // layout is reported.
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

      // The root itself is not among the views findChildViewById searches, so it is taken by cast,
      // which throws ClassCastException if it is not a LinearLayout.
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

      return new OverlayTipWithButtonUpBinding((LinearLayout) rootView, tipButton, tipContent,
          tipLayout, tipPointer, tipText);
    }
    // Converts the failing id to its full resource name so the exception text identifies the
    // missing tip view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
