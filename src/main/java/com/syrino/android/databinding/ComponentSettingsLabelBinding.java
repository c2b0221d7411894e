/*
 * Binds the settings label row, a LinearLayout with a label, a title and left and right icons, to
 * typed fields. The inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind resolves the four children and constructs the instance, or throws if any of them is
 * absent.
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
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentSettingsLabelBinding implements ViewBinding {
  /**
   * Same object as the root given to bind, cast to LinearLayout, and the value getRoot returns.
   */
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView label;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CustomTextView title;

  public ComponentSettingsLabelBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView label, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSettingsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSettingsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching happens only through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_settings_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSettingsLabelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up. If label is found but left_icon is not, the break leaves
    // id on left_icon, and the message names it.
    missingId: {
      id = R.id.label;
      CustomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ComponentSettingsLabelBinding((LinearLayout) rootView, label, leftIcon, rightIcon,
          title);
    }
    // The message carries the full package:type/entry resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
