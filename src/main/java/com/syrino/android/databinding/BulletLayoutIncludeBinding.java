/*
 * Holds the views of the bullet_layout_include layout: a FrameLayout root, a bullet icon and a
 * bullet text view. You can either inflate the layout through inflate, which passes the new view
 * to bind, or call bind on a view that is already inflated. bind looks up the two children by id
 * and builds the holder, or throws naming the first id it could not find.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class BulletLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to FrameLayout for both.
   */
  @NonNull
  public final FrameLayout bulletLayout;

  @NonNull
  public final ImageView iconBullet;

  @NonNull
  public final CustomTextView textBullet;

  public BulletLayoutIncludeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bulletLayout, @NonNull ImageView iconBullet,
      @NonNull CustomTextView textBullet) {
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.iconBullet = iconBullet;
    this.textBullet = textBullet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from it without adding it. Adding happens below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bullet_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletLayoutIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If the root is not a FrameLayout, this cast throws ClassCastException before any child
      // lookup.
      FrameLayout bulletLayout = (FrameLayout) rootView;

      id = R.id.icon_bullet;
      ImageView iconBullet = ViewBindings.findChildViewById(rootView, id);
      if (iconBullet == null) {
        break missingId;
      }

      id = R.id.text_bullet;
      CustomTextView textBullet = ViewBindings.findChildViewById(rootView, id);
      if (textBullet == null) {
        break missingId;
      }

      return new BulletLayoutIncludeBinding((FrameLayout) rootView, bulletLayout, iconBullet,
          textBullet);
    }
    // id still holds the last id tried. If icon_bullet is found and text_bullet is not, the
    // message ends in id/text_bullet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
