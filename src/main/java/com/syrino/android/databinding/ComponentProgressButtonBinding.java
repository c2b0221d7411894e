/*
 * Binds the component_progress_button layout, whose LinearLayout root is exposed twice, to twelve
 * typed views. The inflate overloads create the tree, optionally attach it to a parent, and pass
 * the root to bind. bind looks up eleven children in a fixed order and takes the root itself as
 * progressButtonComponent. It returns a holder with every field non-null, or throws a
 * NullPointerException naming the first missing ID. Both rootView and progressButtonComponent
 * refer to the same object.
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

public final class ComponentProgressButtonBinding implements ViewBinding {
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
   * Set by bind to the root view itself, not to a child, so it is the same object as rootView.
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
   * Assigns all thirteen references without validation. bind is what checks the eleven looked-up
   * children for presence and passes the root in both of the two LinearLayout root slots.
   */
  public ComponentProgressButtonBinding(@NonNull LinearLayout rootView,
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
  public static ComponentProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens through the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks to the single throw after the block. Lookups follow
    // field order. For example, with spinner and title_textview both absent, the message names
    // spinner because it is checked first.
    missingId: {
      // findChildViewById's generic result is cast on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of being reported as missing.
      FrameLayout iconSpinnerLayout = ViewBindings.findChildViewById(rootView, R.id.icon_spinner_layout);
      if (iconSpinnerLayout == null) {
        id = R.id.icon_spinner_layout;
        break missingId;
      }
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.image_layout);
      if (imageLayout == null) {
        id = R.id.image_layout;
        break missingId;
      }
      // Declared as a plain ImageView, so any ImageView subclass with this ID satisfies the
      // lookup.
      ImageView moreMenuButton = ViewBindings.findChildViewById(rootView, R.id.more_menu_button);
      if (moreMenuButton == null) {
        id = R.id.more_menu_button;
        break missingId;
      }
      IconView playIcon = ViewBindings.findChildViewById(rootView, R.id.play_icon);
      if (playIcon == null) {
        id = R.id.play_icon;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      // The root layout itself is the progress button component.
      LinearLayout progressButtonComponent = (LinearLayout) rootView;
      // progressButtonComponent is taken by casting rather than by lookup because
      // findChildViewById searches only the root's descendants, not the root itself. That cast
      // throws if the root is not a LinearLayout. Child lookups resume here.
      AsyncRoundedImageView progressButtonImage = ViewBindings.findChildViewById(rootView, R.id.progress_button_image);
      if (progressButtonImage == null) {
        id = R.id.progress_button_image;
        break missingId;
      }
      ImageView rightIconImageview = ViewBindings.findChildViewById(rootView, R.id.right_icon_imageview);
      if (rightIconImageview == null) {
        id = R.id.right_icon_imageview;
        break missingId;
      }
      // SpinnerView is a project view class; the implicit cast fails if the view with this ID is
      // of a different class.
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
      if (spinner == null) {
        id = R.id.spinner;
        break missingId;
      }
      CustomTextView subtitleTextview = ViewBindings.findChildViewById(rootView, R.id.subtitle_textview);
      if (subtitleTextview == null) {
        id = R.id.subtitle_textview;
        break missingId;
      }
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, R.id.text_layout);
      if (textLayout == null) {
        id = R.id.text_layout;
        break missingId;
      }
      // The last lookup: after it, every child is known to be present.
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, R.id.title_textview);
      if (titleTextview == null) {
        id = R.id.title_textview;
        break missingId;
      }
      // The root is passed for both rootView and progressButtonComponent, so changes through
      // either field affect the same view.
      return new ComponentProgressButtonBinding((LinearLayout) rootView, iconSpinnerLayout,
          imageLayout, moreMenuButton, playIcon, progressBar, progressButtonComponent,
          progressButtonImage, rightIconImageview, spinner, subtitleTextview, textLayout,
          titleTextview);
    }
    // Only a break reaches this point, and each sets id first. getResourceName turns the numeric
    // ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
