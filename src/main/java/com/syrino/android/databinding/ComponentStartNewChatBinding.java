/*
 * Holds typed references to the views of the component_start_new_chat layout: an ImageView icon
 * and a CustomTextView title inside a ConstraintLayout root. The inflate overloads inflate that
 * layout and delegate to bind, which can also bind an already inflated tree. bind requires both
 * children and throws, naming the first one missing.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentStartNewChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addChatIcon;

  /**
   * The same object as rootView; bind sets both fields from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final CustomTextView titleText;

  public ComponentStartNewChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addChatIcon, @NonNull ConstraintLayout frame,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.addChatIcon = addChatIcon;
    this.frame = frame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStartNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStartNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout params. addView below
    // attaches only when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_start_new_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStartNewChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_chat_icon;
      ImageView addChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (addChatIcon == null) {
        break missingId;
      }

      // Casting here, between the two lookups, means a root that is not a ConstraintLayout throws
      // ClassCastException once add_chat_icon is found, before title_text is checked.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ComponentStartNewChatBinding((ConstraintLayout) rootView, addChatIcon, frame,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
