/*
 * Gives typed access to one inflated copy of the component_progress_button_old layout: its
 * LinearLayout root, eleven views looked up beneath it, and the root again under a second field
 * name. Both inflate overloads build the view tree and pass its root to bind, which resolves every
 * required id before calling the constructor. bind can also be called on a view inflated
 * elsewhere. Every field is final and set once, and a missing view ends binding with an exception
 * rather than a partly filled object.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentProgressButtonOldBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the same object in
   * progressButtonComponent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconSpinnerLayout;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView moreMenuButton;

  @NonNull
  public final IconView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout progressButtonComponent;

  @NonNull
  public final AsyncRoundedImageView progressButtonImage;

  @NonNull
  public final ImageView rightIconImageview;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final CustomTextView subtitleTextview;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * Does no checking of its own; only bind guarantees that every argument was actually found in
   * the layout.
   */
  public ComponentProgressButtonOldBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconSpinnerLayout, @NonNull FrameLayout imageLayout,
      @NonNull ImageView moreMenuButton, @NonNull IconView playIcon,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressButtonComponent,
      @NonNull AsyncRoundedImageView progressButtonImage, @NonNull ImageView rightIconImageview,
      @NonNull SpinnerView spinner, @NonNull CustomTextView subtitleTextview,
      @NonNull LinearLayout textLayout, @NonNull CustomTextView titleTextview) {
    this.rootView = rootView;
    this.iconSpinnerLayout = iconSpinnerLayout;
    this.imageLayout = imageLayout;
    this.moreMenuButton = moreMenuButton;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressButtonComponent = progressButtonComponent;
    this.progressButtonImage = progressButtonImage;
    this.rightIconImageview = rightIconImageview;
    this.spinner = spinner;
    this.subtitleTextview = subtitleTextview;
    this.textLayout = textLayout;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProgressButtonOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is left unattached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProgressButtonOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build the
    // root's layout params, and attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.component_progress_button_old, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProgressButtonOldBinding bind(@NonNull View rootView) {
    // Each step assigns the id just before its lookup, so when a lookup fails this variable still
    // names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only a full set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.icon_spinner_layout;
      FrameLayout iconSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.more_menu_button;
      ImageView moreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      id = R.id.play_icon;
      IconView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which bypasses
      // the missing-id message.
      LinearLayout progressButtonComponent = (LinearLayout) rootView;

      id = R.id.progress_button_image;
      AsyncRoundedImageView progressButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonImage == null) {
        break missingId;
      }

      id = R.id.right_icon_imageview;
      ImageView rightIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImageview == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      CustomTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      return new ComponentProgressButtonOldBinding((LinearLayout) rootView, iconSpinnerLayout,
          imageLayout, moreMenuButton, playIcon, progressBar, progressButtonComponent,
          progressButtonImage, rightIconImageview, spinner, subtitleTextview, textLayout,
          titleTextview);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message. Lookups run in a fixed order, so if several views are absent only the
    // first one, starting from icon_spinner_layout, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
