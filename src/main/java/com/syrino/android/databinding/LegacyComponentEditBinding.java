/*
 * Binds the legacy_component_edit layout, whose root is a LinearLayout, to typed fields for an
 * input box, its hint, error and length-limit texts, two icons, and a floating title and tag. Both
 * inflate overloads feed bind. bind checks nine child ids in a fixed order and throws on the first
 * one absent, naming it; otherwise it passes every view to the constructor, which stores them
 * unchanged. editComponent is not looked up at all but is the root itself.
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

public final class LegacyComponentEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root, not from an id lookup.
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

  public LegacyComponentEditBinding(@NonNull LinearLayout rootView,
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
  public static LegacyComponentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyComponentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.legacy_component_edit, parent, false);
    // attachToParent true with a null parent fails at the addView call, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyComponentEditBinding bind(@NonNull View rootView) {
    int id;
    // id records the id currently being looked up. Every break exits this block with id still
    // naming the view that returned null, which the code after the block turns into the exception
    // message.
    missingId: {
      // Because this cast comes first, a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched.
      LinearLayout editComponent = (LinearLayout) rootView;

      id = R.id.field_error;
      // The result type is inferred from the variable. A view found under this id but of another
      // class throws ClassCastException here instead of yielding null.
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

      // Checked last, so float_layout is reported as missing only when all eight views before it
      // exist.
      id = R.id.float_layout;
      LinearLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is the same instance already passed
      // as editComponent.
      return new LegacyComponentEditBinding((LinearLayout) rootView, editComponent, fieldError,
          fieldHint, fieldIconLeft, fieldIconRight, fieldInput, fieldInputLimit, fieldTagFloat,
          fieldTitleFloat, floatLayout);
    }
    // Converts the id left by the failed lookup into its resource name; the exception is then a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
