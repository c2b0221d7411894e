/*
 * Binds R.layout.component_clipboard_field, a LinearLayout root with three required children, to
 * typed final fields. The inflate overloads build the tree and pass its root to bind. bind finds
 * the button, the gradient view and the text in that order and builds the binding only if all
 * three exist. The first missing one becomes a NullPointerException naming its ID.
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
import com.syrino.android.ui.views.IconWithTextView;

public final class ComponentClipboardFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconWithTextView clipboardButton;

  /**
   * Typed as a plain View, so the layout may use any view class for this ID without breaking the
   * binding.
   */
  @NonNull
  public final View gradientEffectView;

  @NonNull
  public final CustomTextView textToCopy;

  public ComponentClipboardFieldBinding(@NonNull LinearLayout rootView,
      @NonNull IconWithTextView clipboardButton, @NonNull View gradientEffectView,
      @NonNull CustomTextView textToCopy) {
    this.rootView = rootView;
    this.clipboardButton = clipboardButton;
    this.gradientEffectView = gradientEffectView;
    this.textToCopy = textToCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentClipboardFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentClipboardFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_clipboard_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentClipboardFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.clipboard_button;
      IconWithTextView clipboardButton = ViewBindings.findChildViewById(rootView, id);
      if (clipboardButton == null) {
        break missingId;
      }

      id = R.id.gradient_effect_view;
      // Any view type matches this plain View lookup, so only the absence of gradient_effect_view
      // can stop the search at this step.
      View gradientEffectView = ViewBindings.findChildViewById(rootView, id);
      if (gradientEffectView == null) {
        break missingId;
      }

      id = R.id.text_to_copy;
      CustomTextView textToCopy = ViewBindings.findChildViewById(rootView, id);
      if (textToCopy == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root gives ClassCastException only after all
      // three children are found.
      return new ComponentClipboardFieldBinding((LinearLayout) rootView, clipboardButton,
          gradientEffectView, textToCopy);
    }
    // For example, if the button is found but gradient_effect_view is absent, the text lookup is
    // skipped and the name has the form package:id/gradient_effect_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
