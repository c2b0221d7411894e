/*
 * Binds the component_bullet_text layout: a LinearLayout root holding an ImageView bullet and two
 * CustomTextViews. inflate builds the tree and passes its root to bind. bind finds icon_bullet,
 * text and text_bullet in that order and builds the holder only if all three exist; the first one
 * absent is named in the thrown exception.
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

public final class ComponentBulletTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconBullet;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView textBullet;

  /**
   * Assigns the views as passed, with no lookup or check.
   */
  public ComponentBulletTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBullet,
      @NonNull CustomTextView text, @NonNull CustomTextView textBullet) {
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
  public static ComponentBulletTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a root that is detached and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.component_bullet_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBulletTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so that the code after the block can name whichever lookup
    // failed.
    int id;
    // Any null lookup breaks to the throw; only when all three are found does the method return.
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

      // The root must be a LinearLayout for this cast; any other type throws ClassCastException.
      return new ComponentBulletTextBinding((LinearLayout) rootView, iconBullet, text, textBullet);
    }
    // If icon_bullet and text_bullet are both missing, icon_bullet is reported, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
