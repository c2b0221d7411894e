/*
 * Gives typed access to the views of badge_view_layout, whose contents are inflated straight into
 * a caller-supplied parent rather than under a root of their own. inflate requires that parent,
 * adds the inflated content to it, and binds against the parent itself. As a result rootView is
 * the parent, and every lookup searches the parent's children. There is no overload without a
 * parent, and bind ends with an exception naming the first required id it cannot find.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class BadgeViewLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever view bind was given, which after inflate is the
   * caller's parent. It is never cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AsyncShapeableImageView avatarImageView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final IconView leftIconImageView;

  @NonNull
  public final FrameLayout rightBorderLayout;

  @NonNull
  public final IconView rightIconImageView;

  @NonNull
  public final CustomTextView titleTextView;

  public BadgeViewLayoutBinding(@NonNull View rootView,
      @NonNull AsyncShapeableImageView avatarImageView, @NonNull LinearLayout content,
      @NonNull IconView leftIconImageView, @NonNull FrameLayout rightBorderLayout,
      @NonNull IconView rightIconImageView, @NonNull CustomTextView titleTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.content = content;
    this.leftIconImageView = leftIconImageView;
    this.rightBorderLayout = rightBorderLayout;
    this.rightIconImageView = rightIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null explicitly because @NonNull is not enforced at runtime, so a null parent
    // fails here with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so those views become
    // parent's children and bind must then search parent.
    inflater.inflate(R.layout.badge_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BadgeViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      AsyncShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leftIconImageView;
      IconView leftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconImageView == null) {
        break missingId;
      }

      id = R.id.rightBorderLayout;
      FrameLayout rightBorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBorderLayout == null) {
        break missingId;
      }

      id = R.id.rightIconImageView;
      IconView rightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so any View type is accepted as the root.
      return new BadgeViewLayoutBinding(rootView, avatarImageView, content, leftIconImageView,
          rightBorderLayout, rightIconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
