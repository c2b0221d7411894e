/*
 * Binds the mini event card layout to typed fields. Its root RelativeLayout is exposed twice, as
 * rootView and as eventCard. The other fields hold a date tile, two text views and a nested
 * checklist-item binding. inflate creates the views and calls bind, which resolves each child and
 * calls the constructor. If a required child is missing, bind throws an exception naming it.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.DateTileView;

public final class ComponentMiniEventCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a view; the included checklist item's own views are reached
   * through its fields.
   */
  @NonNull
  public final ComponentChecklistItemBinding checkboxLayout;

  @NonNull
  public final DateTileView dateTile;

  /**
   * Refers to the very object held in rootView, because bind assigns the root itself here instead
   * of looking up a child.
   */
  @NonNull
  public final RelativeLayout eventCard;

  @NonNull
  public final CustomTextView eventDate;

  @NonNull
  public final CustomTextView eventTitle;

  public ComponentMiniEventCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentChecklistItemBinding checkboxLayout, @NonNull DateTileView dateTile,
      @NonNull RelativeLayout eventCard, @NonNull CustomTextView eventDate,
      @NonNull CustomTextView eventTitle) {
    this.rootView = rootView;
    this.checkboxLayout = checkboxLayout;
    this.dateTile = dateTile;
    this.eventCard = eventCard;
    this.eventDate = eventDate;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMiniEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMiniEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens separately
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_mini_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMiniEventCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.checkbox_layout;
      View checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }
      // Wraps the found container in its own binding before the date tile is looked up. Any
      // exception raised by that nested bind propagates unchanged, without this method's
      // missing-ID message.
      ComponentChecklistItemBinding binding_checkboxLayout = ComponentChecklistItemBinding.bind(checkboxLayout);

      id = R.id.dateTile;
      DateTileView dateTile = ViewBindings.findChildViewById(rootView, id);
      if (dateTile == null) {
        break missingId;
      }

      // Needs no lookup and never sets id, so this step cannot end the block.
      RelativeLayout eventCard = (RelativeLayout) rootView;

      id = R.id.event_date;
      CustomTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_title;
      CustomTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new ComponentMiniEventCardBinding((RelativeLayout) rootView, binding_checkboxLayout,
          dateTile, eventCard, eventDate, eventTitle);
    }
    // id still holds the last ID tried, so the message names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
