/*
 * Binds the container_full_screen_dialog_old layout, whose FrameLayout root contains a background
 * view, a FrameLayout container and a RoundedRelativeLayout popup. Inflating goes through bind,
 * which resolves these children by id one after another. On the first miss, bind throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.RoundedRelativeLayout;

@SuppressWarnings("unused")
public final class ContainerFullScreenDialogOldBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Declared as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedRelativeLayout roundedPopup;

  public ContainerFullScreenDialogOldBinding(@NonNull FrameLayout rootView,
      @NonNull View background, @NonNull FrameLayout container,
      @NonNull RoundedRelativeLayout roundedPopup) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.roundedPopup = roundedPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFullScreenDialogOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFullScreenDialogOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, and the addView below then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.container_full_screen_dialog_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFullScreenDialogOldBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before every search lets a break carry the failing id out of this block to the
    // error message.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rounded_popup;
      RoundedRelativeLayout roundedPopup = ViewBindings.findChildViewById(rootView, id);
      if (roundedPopup == null) {
        break missingId;
      }

      // Succeeds only if the root is a FrameLayout. Otherwise the cast throws ClassCastException.
      return new ContainerFullScreenDialogOldBinding((FrameLayout) rootView, background, container,
          roundedPopup);
    }
    // Example: with background absent, the very first check breaks out, id stays R.id.background,
    // and the message ends with its package:id/background name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
