/*
 * Holds five child views, an edit field, two text labels and a select and an unselect icon, for
 * the layout resource selectable_category_item__old. inflate creates the view tree from that
 * resource and hands it to bind, which resolves the children in a fixed order and stops at the
 * first one absent. A successful bind returns an immutable holder whose fields point into that
 * tree; a failed one throws NullPointerException instead of returning a partly filled holder.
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
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.CustomTextView;

public final class SelectableCategoryItemOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomEditText customEdittext;

  @NonNull
  public final CustomTextView descriptionTextview;

  @NonNull
  public final CustomTextView remainingCharCountTextview;

  @NonNull
  public final ImageView selectImageview;

  @NonNull
  public final ImageView unselectImageview;

  public SelectableCategoryItemOldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText customEdittext, @NonNull CustomTextView descriptionTextview,
      @NonNull CustomTextView remainingCharCountTextview, @NonNull ImageView selectImageview,
      @NonNull ImageView unselectImageview) {
    this.rootView = rootView;
    this.customEdittext = customEdittext;
    this.descriptionTextview = descriptionTextview;
    this.remainingCharCountTextview = remainingCharCountTextview;
    this.selectImageview = selectImageview;
    this.unselectImageview = unselectImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root has no container layout parameters and
   * stays detached.
   */
  @NonNull
  public static SelectableCategoryItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableCategoryItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; inflation always detaches, and the root is added to
    // parent by hand only when asked.
    View root = inflater.inflate(R.layout.selectable_category_item__old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableCategoryItemOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both the edit field and the select icon are
      // missing, only custom_edittext is named, because the first break skips every later check.
      id = R.id.custom_edittext;
      CustomEditText customEdittext = ViewBindings.findChildViewById(rootView, id);
      if (customEdittext == null) {
        break missingId;
      }

      id = R.id.description_textview;
      CustomTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.remaining_char_count_textview;
      CustomTextView remainingCharCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (remainingCharCountTextview == null) {
        break missingId;
      }

      id = R.id.select_imageview;
      ImageView selectImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectImageview == null) {
        break missingId;
      }

      id = R.id.unselect_imageview;
      ImageView unselectImageview = ViewBindings.findChildViewById(rootView, id);
      if (unselectImageview == null) {
        break missingId;
      }

      return new SelectableCategoryItemOldBinding((LinearLayout) rootView, customEdittext,
          descriptionTextview, remainingCharCountTextview, selectImageview, unselectImageview);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
