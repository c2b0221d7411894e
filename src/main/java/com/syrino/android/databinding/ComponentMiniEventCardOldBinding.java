/*
 * Exposes the views of the older mini event card layout as typed fields. It has the same shape as
 * the newer card binding but inflates a different layout resource. bind resolves a nested
 * checklist-item binding, a date tile and two text views, and reuses the root RelativeLayout as
 * eventCard. It then builds the instance through the constructor, or throws naming the first
 * missing ID.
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

public final class ComponentMiniEventCardOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding for the included checklist row, not a plain view, so callers go through its
   * fields to reach the row's widgets.
   */
  @NonNull
  public final ComponentChecklistItemBinding checkboxLayout;

  @NonNull
  public final DateTileView dateTile;

  /**
   * The same object as rootView, because bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout eventCard;

  @NonNull
  public final CustomTextView eventDate;

  @NonNull
  public final CustomTextView eventTitle;

  public ComponentMiniEventCardOldBinding(@NonNull RelativeLayout rootView,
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
  public static ComponentMiniEventCardOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates component_mini_event_card_old against the parent without attaching, so the root gets
   * that parent's layout params. It then adds the root manually if asked, which fails with a
   * NullPointerException when parent is null.
   */
  @NonNull
  public static ComponentMiniEventCardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_mini_event_card_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMiniEventCardOldBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.checkbox_layout;
      View checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the nested bind throws, that exception leaves this
      // method directly, and the missing-ID message below is never built.
      ComponentChecklistItemBinding binding_checkboxLayout = ComponentChecklistItemBinding.bind(checkboxLayout);

      id = R.id.dateTile;
      DateTileView dateTile = ViewBindings.findChildViewById(rootView, id);
      if (dateTile == null) {
        break missingId;
      }

      // A cast, not a search, and id is not changed, so a failure after this point still reports
      // the ID of a later child.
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

      return new ComponentMiniEventCardOldBinding((RelativeLayout) rootView, binding_checkboxLayout,
          dateTile, eventCard, eventDate, eventTitle);
    }
    // Turns the integer ID left in id into its full resource name, so a layout missing event_title
    // produces a message ending in ":id/event_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
