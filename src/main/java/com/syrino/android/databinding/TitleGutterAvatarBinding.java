/*
 * Wraps one inflated title_gutter_avatar hierarchy: a LinearLayout root holding an IconView, a
 * StackedAvatarView, a PulsatorLayout, a SpinnerView and a CustomTextView. Callers either inflate
 * through the overloads, which inflate detached, optionally attach, and then bind, or call bind on
 * an existing root. bind resolves all five children by id and constructs the binding only when
 * every one is found. It holds no state beyond these final references.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;
import com.syrino.android.ui.views.SpinnerView;
import com.syrino.android.ui.views.StackedAvatarView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

@SuppressWarnings("all")
public final class TitleGutterAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconView avatarIcon;

  @NonNull
  public final StackedAvatarView avatarImages;

  @NonNull
  public final PulsatorLayout avatarPulse;

  @NonNull
  public final SpinnerView avatarSpinner;

  @NonNull
  public final CustomTextView avatarText;

  /**
   * Assigns the five views and root as passed; a caller using this instead of bind is responsible
   * for their coming from one hierarchy.
   */
  public TitleGutterAvatarBinding(@NonNull LinearLayout rootView, @NonNull IconView avatarIcon,
      @NonNull StackedAvatarView avatarImages, @NonNull PulsatorLayout avatarPulse,
      @NonNull SpinnerView avatarSpinner, @NonNull CustomTextView avatarText) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.avatarImages = avatarImages;
    this.avatarPulse = avatarPulse;
    this.avatarSpinner = avatarSpinner;
    this.avatarText = avatarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays unattached and receives no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets the inflater create layout params matching parent's
    // class, while the actual attach is left to addView below. That call throws if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.title_gutter_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five lookups run in declaration order, and the first missing view breaks out with id set
    // to it. For example, if avatar_pulse is absent, avatar_icon and avatar_images pass, id
    // becomes R.id.avatar_pulse, and the later two are never searched.
    missingId: {
      id = R.id.avatar_icon;
      IconView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.avatar_images;
      StackedAvatarView avatarImages = ViewBindings.findChildViewById(rootView, id);
      if (avatarImages == null) {
        break missingId;
      }

      id = R.id.avatar_pulse;
      PulsatorLayout avatarPulse = ViewBindings.findChildViewById(rootView, id);
      if (avatarPulse == null) {
        break missingId;
      }

      id = R.id.avatar_spinner;
      SpinnerView avatarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpinner == null) {
        break missingId;
      }

      id = R.id.avatar_text;
      CustomTextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type fails here with
      // ClassCastException.
      return new TitleGutterAvatarBinding((LinearLayout) rootView, avatarIcon, avatarImages,
          avatarPulse, avatarSpinner, avatarText);
    }
    // Reached only after a break. getResourceName converts the failed int id into a
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
