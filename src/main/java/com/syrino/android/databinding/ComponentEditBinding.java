/*
 * Holds typed references to the views of the component_edit layout, so callers reach them without
 * repeated id lookups. The inflate methods build the view tree from that layout and pass its root
 * to bind. bind looks up seven required children by id in a fixed order. It returns a fully
 * populated instance, or throws naming the first id it could not find. The root must be a
 * ConstraintLayout, and rootView and editComponent both refer to that same root object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both parameters, so no separate
   * container view stands behind this name.
   */
  @NonNull
  public final ConstraintLayout editComponent;

  @NonNull
  public final CustomTextView fieldHint;

  @NonNull
  public final ImageView fieldIconRight;

  @NonNull
  public final CustomEditText fieldInput;

  @NonNull
  public final CustomTextView fieldInputLimit;

  @NonNull
  public final CustomTextView fieldLeftMessage;

  @NonNull
  public final CustomTextView fieldRightMessage;

  @NonNull
  public final CustomTextView fieldTitleFloat;

  @NonNull
  public final LinearLayout floatLayout;

  /**
   * Stores the given views as is, with no lookups or null checks of its own, so a caller other
   * than bind must supply views taken from one matching tree.
   */
  public ComponentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editComponent, @NonNull CustomTextView fieldHint,
      @NonNull ImageView fieldIconRight, @NonNull CustomEditText fieldInput,
      @NonNull CustomTextView fieldInputLimit, @NonNull CustomTextView fieldLeftMessage,
      @NonNull CustomTextView fieldRightMessage, @NonNull CustomTextView fieldTitleFloat,
      @NonNull LinearLayout floatLayout) {
    this.rootView = rootView;
    this.editComponent = editComponent;
    this.fieldHint = fieldHint;
    this.fieldIconRight = fieldIconRight;
    this.fieldInput = fieldInput;
    this.fieldInputLimit = fieldInputLimit;
    this.fieldLeftMessage = fieldLeftMessage;
    this.fieldRightMessage = fieldRightMessage;
    this.fieldTitleFloat = fieldTitleFloat;
    this.floatLayout = floatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so it can build layout parameters for the root, while
    // false leaves attaching to the step below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.component_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the exception after it; only a
    // run in which every lookup succeeds reaches the return.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout editComponent = (ConstraintLayout) rootView;

      id = R.id.field_hint;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none carries the id.
      CustomTextView fieldHint = ViewBindings.findChildViewById(rootView, id);
      if (fieldHint == null) {
        break missingId;
      }

      id = R.id.field_icon_right;
      ImageView fieldIconRight = ViewBindings.findChildViewById(rootView, id);
      if (fieldIconRight == null) {
        break missingId;
      }

      id = R.id.field_input;
      CustomEditText fieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldInput == null) {
        break missingId;
      }

      id = R.id.field_input_limit;
      CustomTextView fieldInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (fieldInputLimit == null) {
        break missingId;
      }

      id = R.id.field_left_message;
      CustomTextView fieldLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (fieldLeftMessage == null) {
        break missingId;
      }

      id = R.id.field_right_message;
      CustomTextView fieldRightMessage = ViewBindings.findChildViewById(rootView, id);
      if (fieldRightMessage == null) {
        break missingId;
      }

      id = R.id.field_title_float;
      CustomTextView fieldTitleFloat = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleFloat == null) {
        break missingId;
      }

      id = R.id.float_layout;
      LinearLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      return new ComponentEditBinding((ConstraintLayout) rootView, editComponent, fieldHint,
          fieldIconRight, fieldInput, fieldInputLimit, fieldLeftMessage, fieldRightMessage,
          fieldTitleFloat, floatLayout);
    }
    // Example: if field_hint and field_icon_right are found but field_input is not, id still holds
    // R.id.field_input. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
