/*
 * Gives typed access to the views of the legacy_component_edit_old layout: a LinearLayout root
 * holding an editable field with hint, error, input-limit text, left and right icons, and a
 * floating title with a badge tag. inflate creates the layout and hands its root to bind. bind
 * resolves nine children by id, stopping at the first missing one and throwing an exception that
 * names it. The root serves both as rootView and as editComponent.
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
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.CustomTextView;

public final class LegacyComponentEditOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a child view: bind fills it with the root LinearLayout, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout editComponent;

  @NonNull
  public final CustomTextView fieldError;

  @NonNull
  public final CustomTextView fieldHint;

  @NonNull
  public final ImageView fieldIconLeft;

  @NonNull
  public final ImageView fieldIconRight;

  @NonNull
  public final CustomEditText fieldInput;

  @NonNull
  public final CustomTextView fieldInputLimit;

  @NonNull
  public final BadgeView fieldTagFloat;

  @NonNull
  public final CustomTextView fieldTitleFloat;

  @NonNull
  public final LinearLayout floatLayout;

  public LegacyComponentEditOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editComponent, @NonNull CustomTextView fieldError,
      @NonNull CustomTextView fieldHint, @NonNull ImageView fieldIconLeft,
      @NonNull ImageView fieldIconRight, @NonNull CustomEditText fieldInput,
      @NonNull CustomTextView fieldInputLimit, @NonNull BadgeView fieldTagFloat,
      @NonNull CustomTextView fieldTitleFloat, @NonNull LinearLayout floatLayout) {
    this.rootView = rootView;
    this.editComponent = editComponent;
    this.fieldError = fieldError;
    this.fieldHint = fieldHint;
    this.fieldIconLeft = fieldIconLeft;
    this.fieldIconRight = fieldIconRight;
    this.fieldInput = fieldInput;
    this.fieldInputLimit = fieldInputLimit;
    this.fieldTagFloat = fieldTagFloat;
    this.fieldTitleFloat = fieldTitleFloat;
    this.floatLayout = floatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyComponentEditOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyComponentEditOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated layout's top view whatever parent
    // is. parent only shapes its layout params unless the next branch attaches it.
    View root = inflater.inflate(R.layout.legacy_component_edit_old, parent, false);
    // Manual attach; requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyComponentEditOldBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null. For example, if field_hint is absent, the
    // break after that lookup leaves id at R.id.field_hint for the exception below.
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root throws ClassCastException without
      // checking children.
      LinearLayout editComponent = (LinearLayout) rootView;

      id = R.id.field_error;
      // The generic return is cast to the declared type at this assignment. A matching id on a
      // view of a different class therefore raises ClassCastException rather than taking the
      // missing-id path.
      CustomTextView fieldError = ViewBindings.findChildViewById(rootView, id);
      if (fieldError == null) {
        break missingId;
      }

      id = R.id.field_hint;
      CustomTextView fieldHint = ViewBindings.findChildViewById(rootView, id);
      if (fieldHint == null) {
        break missingId;
      }

      id = R.id.field_icon_left;
      ImageView fieldIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (fieldIconLeft == null) {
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

      id = R.id.field_tag_float;
      BadgeView fieldTagFloat = ViewBindings.findChildViewById(rootView, id);
      if (fieldTagFloat == null) {
        break missingId;
      }

      id = R.id.field_title_float;
      CustomTextView fieldTitleFloat = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleFloat == null) {
        break missingId;
      }

      // Last of the nine required lookups. Reaching the return below means every field is
      // non-null.
      id = R.id.float_layout;
      LinearLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      // The first argument and editComponent are the same root view, cast twice.
      return new LegacyComponentEditOldBinding((LinearLayout) rootView, editComponent, fieldError,
          fieldHint, fieldIconLeft, fieldIconRight, fieldInput, fieldInputLimit, fieldTagFloat,
          fieldTitleFloat, floatLayout);
    }
    // Reached only through a break. The reported name is that of the first id in lookup order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
