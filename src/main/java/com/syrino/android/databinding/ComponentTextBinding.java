/*
 * Inflates the component_text layout and binds its root LinearLayout along with five descendants:
 * a CustomTextView body, two ViewStub placeholders, a SpinnerView and a FrameLayout. inflate
 * always inflates detached, optionally attaches to the parent, and hands off to bind. bind finds
 * each child by id in a fixed order. The first lookup that returns null stops the search and
 * throws a NullPointerException with that id's resource name, so a half-filled binding is never
 * built.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView body;

  /**
   * Held as a ViewStub; after the stub is inflated it is removed from the hierarchy, so this
   * reference still points at the stub, not at the layout it produced.
   */
  @NonNull
  public final ViewStub bulletLayoutStub;

  @NonNull
  public final ViewStub coachmarkStub;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final FrameLayout textComponent;

  public ComponentTextBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView body,
      @NonNull ViewStub bulletLayoutStub, @NonNull ViewStub coachmarkStub,
      @NonNull SpinnerView spinner, @NonNull FrameLayout textComponent) {
    this.rootView = rootView;
    this.body = body;
    this.bulletLayoutStub = bulletLayoutStub;
    this.coachmarkStub = coachmarkStub;
    this.spinner = spinner;
    this.textComponent = textComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed;
    // for example, if body and both stubs are found but spinner is not, the message names
    // R.id.spinner.
    missingId: {
      id = R.id.body;
      CustomTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bullet_layout_stub;
      ViewStub bulletLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayoutStub == null) {
        break missingId;
      }

      id = R.id.coachmark_stub;
      ViewStub coachmarkStub = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkStub == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_component;
      FrameLayout textComponent = ViewBindings.findChildViewById(rootView, id);
      if (textComponent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ComponentTextBinding((LinearLayout) rootView, body, bulletLayoutStub,
          coachmarkStub, spinner, textComponent);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
