/*
 * Wraps the message_item_old layout, exposing the same eight typed views and LinearLayout root as
 * the message_item binding but checking them against this layout's own tree. Inflation creates the
 * tree from message_item_old and hands its root to bind. bind resolves the ids one at a time and
 * builds the binding only when every view is present. Otherwise it throws a NullPointerException
 * that names the first id it could not find, so every field is set exactly once.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class MessageItemOldBinding implements ViewBinding {
  @NonNull
  public final AsyncShapeableImageView avatarImageview;

  @NonNull
  public final CustomTextView dateTextView;

  @NonNull
  public final AsyncRoundedImageView imageView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final LinearLayoutCompat messageLayout;

  @NonNull
  public final SpinnerView progressBar;

  @NonNull
  public final CustomTextView textView;

  @NonNull
  public final CustomTextView tryAgainButton;

  /**
   * This holds the view that was passed to bind; getRoot hands it back as the ViewBinding root.
   */
  @NonNull
  public final LinearLayout root;

  public MessageItemOldBinding(@NonNull LinearLayout root,
      @NonNull AsyncShapeableImageView avatarImageview, @NonNull CustomTextView dateTextView,
      @NonNull AsyncRoundedImageView imageView, @NonNull RelativeLayout loadingLayout,
      @NonNull LinearLayoutCompat messageLayout, @NonNull SpinnerView progressBar,
      @NonNull CustomTextView textView, @NonNull CustomTextView tryAgainButton) {
    this.root = root;
    this.avatarImageview = avatarImageview;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    this.messageLayout = messageLayout;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root instead of parent; parent is
    // still used to produce matching layout params.
    View root = inflater.inflate(R.layout.message_item_old, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in declaration order, and the first null result breaks out here with id
    // unchanged, so only the first missing view is reported, not all of them.
    missingId: {
      id = R.id.avatar_imageview;
      AsyncShapeableImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      CustomTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AsyncRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayoutCompat messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinnerView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      CustomTextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type fails here with ClassCastException
      // after the child checks pass.
      return new MessageItemOldBinding((LinearLayout) rootView, avatarImageview, dateTextView,
          imageView, loadingLayout, messageLayout, progressBar, textView, tryAgainButton);
    }
    // The raw int id is resolved to its full name in package:id/entry form before the exception is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
