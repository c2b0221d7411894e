/*
 * Maps the component_social_signin_button_old layout, a LinearLayout root that also serves as the
 * button container, with an icon and a text view inside. A caller goes through inflate, which
 * inflates and then binds, or calls bind on a tree already built. Because the container is the
 * root, bind only searches for the icon and the text, throwing on the first that is absent, so a
 * returned binding has every field set.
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

public final class ComponentSocialSigninButtonOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconView socialButtonIcon;

  @NonNull
  public final CustomTextView socialButtonText;

  /**
   * Built by bind, rootView and buttonContainer refer to the same LinearLayout.
   */
  public ComponentSocialSigninButtonOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull IconView socialButtonIcon,
      @NonNull CustomTextView socialButtonText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.socialButtonIcon = socialButtonIcon;
    this.socialButtonText = socialButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSocialSigninButtonOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are taken from a container and the root starts
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSocialSigninButtonOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the optional attachment follows
    // through addView.
    View root = inflater.inflate(R.layout.component_social_signin_button_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSocialSigninButtonOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No search is needed because the root itself is the container; this cast throws
      // ClassCastException if the root is another view type.
      LinearLayout buttonContainer = (LinearLayout) rootView;

      id = R.id.social_button_icon;
      IconView socialButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialButtonIcon == null) {
        break missingId;
      }

      id = R.id.social_button_text;
      CustomTextView socialButtonText = ViewBindings.findChildViewById(rootView, id);
      if (socialButtonText == null) {
        break missingId;
      }

      return new ComponentSocialSigninButtonOldBinding((LinearLayout) rootView, buttonContainer,
          socialButtonIcon, socialButtonText);
    }
    // Only the icon or text lookup can lead here; with both missing, the icon's resource name is
    // reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
