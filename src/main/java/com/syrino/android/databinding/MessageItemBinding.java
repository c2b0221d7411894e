/*
 * Wraps the message_item layout so callers get its eight views and its LinearLayout root as typed
 * final fields instead of doing repeated lookups. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required id in a fixed order and constructs the
 * binding only when all of them are found. The first absent id stops the lookups and is reported
 * by name in a NullPointerException, so a binding never holds a partial set of views.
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

public final class MessageItemBinding implements ViewBinding {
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
   * This is the same object bind received as rootView, cast to LinearLayout; getRoot returns it to
   * satisfy ViewBinding.
   */
  @NonNull
  public final LinearLayout root;

  public MessageItemBinding(@NonNull LinearLayout root,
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
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params declared in the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit parent without
    // adding the view, and the returned value stays the inflated root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the absent view;
    // success returns from inside, so the code after the block runs only on failure.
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

      // If the root is not a LinearLayout, this cast throws ClassCastException even after all
      // eight children were found.
      return new MessageItemBinding((LinearLayout) rootView, avatarImageview, dateTextView,
          imageView, loadingLayout, messageLayout, progressBar, textView, tryAgainButton);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name, so the message
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
