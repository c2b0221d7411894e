/*
 * Binds the component_bullet_text_old layout, which has the same three views (an ImageView and two
 * CustomTextViews under a LinearLayout root) as ComponentBulletTextBinding but is built from its
 * own resource. inflate creates the tree and delegates to bind. bind resolves each child in order
 * and builds the holder only when none is missing; otherwise it throws an exception naming the
 * first absent ID.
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
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentBulletTextOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconBullet;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView textBullet;

  /**
   * Keeps the given views directly; existence checks happen only in bind.
   */
  public ComponentBulletTextOldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBullet, @NonNull CustomTextView text,
      @NonNull CustomTextView textBullet) {
    this.rootView = rootView;
    this.iconBullet = iconBullet;
    this.text = text;
    this.textBullet = textBullet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBulletTextOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBulletTextOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns this layout's root instead of parent,
    // and parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.component_bullet_text_old, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBulletTextOldBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that is missing.
    int id;
    // The return is reached only when all three lookups succeed; a null from any of them skips to
    // the throw after the block.
    missingId: {
      id = R.id.icon_bullet;
      ImageView iconBullet = ViewBindings.findChildViewById(rootView, id);
      if (iconBullet == null) {
        break missingId;
      }

      id = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_bullet;
      CustomTextView textBullet = ViewBindings.findChildViewById(rootView, id);
      if (textBullet == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it throws otherwise even when all the children
      // were found.
      return new ComponentBulletTextOldBinding((LinearLayout) rootView, iconBullet, text,
          textBullet);
    }
    // A tree that lacks only text gives a message ending in :id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
