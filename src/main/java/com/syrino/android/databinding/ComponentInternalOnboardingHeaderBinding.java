/*
 * Exposes the header views of the component_internal_onboarding_header layout: a stacked avatar
 * and three text views for the super title, title and subtitle text. inflate builds the layout and
 * passes its root to bind, and bind also works on an existing root built from that layout. bind
 * resolves four required children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Only a complete set of views produces a binding, and the root is cast
 * to ConstraintLayout as the last step.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.StackedAvatarView;

public final class ComponentInternalOnboardingHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StackedAvatarView avatar;

  @NonNull
  public final CustomTextView secondaryTitleTextview;

  @NonNull
  public final CustomTextView subTitleTextview;

  @NonNull
  public final CustomTextView superTitleTextview;

  /**
   * Takes the views as given; the non-null guarantee for a returned binding comes from bind's
   * checks, not from this constructor.
   */
  public ComponentInternalOnboardingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackedAvatarView avatar, @NonNull CustomTextView secondaryTitleTextview,
      @NonNull CustomTextView subTitleTextview, @NonNull CustomTextView superTitleTextview) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.secondaryTitleTextview = secondaryTitleTextview;
    this.subTitleTextview = subTitleTextview;
    this.superTitleTextview = superTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInternalOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the header unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInternalOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent true is handled by addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_internal_onboarding_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInternalOnboardingHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that the error message names the one that failed.
    int id;
    missingId: {
      // Order decides which ID is reported: avatar, then secondary_title_textview,
      // sub_title_textview and super_title_textview. If the avatar and sub title are both missing,
      // only the avatar is named.
      id = R.id.avatar;
      StackedAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.secondary_title_textview;
      CustomTextView secondaryTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleTextview == null) {
        break missingId;
      }

      id = R.id.sub_title_textview;
      CustomTextView subTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextview == null) {
        break missingId;
      }

      id = R.id.super_title_textview;
      CustomTextView superTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (superTitleTextview == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups succeed, so a root of
      // another type then throws ClassCastException.
      return new ComponentInternalOnboardingHeaderBinding((ConstraintLayout) rootView, avatar,
          secondaryTitleTextview, subTitleTextview, superTitleTextview);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
