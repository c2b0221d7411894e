/*
 * Gives typed access to the component_member_list_item layout, with a LinearLayout root: bio,
 * location and progress texts, chat and follow buttons, a progress circle, a spinner, several
 * inner layouts and an included attribution component. Both inflate overloads inflate the layout
 * and hand the result to bind. bind finds the children in a fixed order, wraps the included
 * component in its own binding, and either returns a complete binding or throws naming the first
 * child it could not find. All fields are final and set only by the constructor.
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
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.ProgressCircleView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentMemberListItemBinding implements ViewBinding {
  /**
   * This is what getRoot returns. bind fills it by casting the view passed in to LinearLayout, not
   * by a lookup.
   */
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView bioTextview;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ButtonView chatButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressCircleView courseProgress;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ButtonView followButton;

  @NonNull
  public final ImageView locationImageview;

  @NonNull
  public final CustomTextView locationTextview;

  /**
   * This field holds the nested ComponentAttributionBinding built from the included view, not the
   * view itself, so callers reach the attribution's children through it.
   */
  @NonNull
  public final ComponentAttributionBinding memberAttribution;

  @NonNull
  public final CustomTextView moreButton;

  @NonNull
  public final SpinnerView progressBar;

  @NonNull
  public final CustomTextView progressTextview;

  public ComponentMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bioTextview, @NonNull LinearLayout buttonsLayout,
      @NonNull ButtonView chatButton, @NonNull LinearLayout contentLayout,
      @NonNull ProgressCircleView courseProgress, @NonNull LinearLayout detailLayout,
      @NonNull ButtonView followButton, @NonNull ImageView locationImageview,
      @NonNull CustomTextView locationTextview,
      @NonNull ComponentAttributionBinding memberAttribution, @NonNull CustomTextView moreButton,
      @NonNull SpinnerView progressBar, @NonNull CustomTextView progressTextview) {
    this.rootView = rootView;
    this.bioTextview = bioTextview;
    this.buttonsLayout = buttonsLayout;
    this.chatButton = chatButton;
    this.contentLayout = contentLayout;
    this.courseProgress = courseProgress;
    this.detailLayout = detailLayout;
    this.followButton = followButton;
    this.locationImageview = locationImageview;
    this.locationTextview = locationTextview;
    this.memberAttribution = memberAttribution;
    this.moreButton = moreButton;
    this.progressBar = progressBar;
    this.progressTextview = progressTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item has no LayoutParams from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the item root, which bind needs; parent still
    // supplies LayoutParams, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMemberListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the child that failed. For
    // example, if both chat_button and more_button are absent, the error names chat_button,
    // because it comes earlier in the order.
    missingId: {
      id = R.id.bio_textview;
      CustomTextView bioTextview = ViewBindings.findChildViewById(rootView, id);
      if (bioTextview == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.chat_button;
      ButtonView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.course_progress;
      ProgressCircleView courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ButtonView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.location_imageview;
      ImageView locationImageview = ViewBindings.findChildViewById(rootView, id);
      if (locationImageview == null) {
        break missingId;
      }

      id = R.id.location_textview;
      CustomTextView locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.member_attribution;
      // The included component is found as a plain View, since its own binding class, not this
      // one, knows its inner structure.
      View memberAttribution = ViewBindings.findChildViewById(rootView, id);
      if (memberAttribution == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence, so
      // ComponentAttributionBinding.bind runs before more_button, progress_bar and
      // progress_textview are checked.
      ComponentAttributionBinding binding_memberAttribution = ComponentAttributionBinding.bind(memberAttribution);

      id = R.id.more_button;
      CustomTextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SpinnerView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_textview;
      CustomTextView progressTextview = ViewBindings.findChildViewById(rootView, id);
      if (progressTextview == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ComponentMemberListItemBinding((LinearLayout) rootView, bioTextview, buttonsLayout,
          chatButton, contentLayout, courseProgress, detailLayout, followButton, locationImageview,
          locationTextview, binding_memberAttribution, moreButton, progressBar, progressTextview);
    }
    // Only a break reaches this point, and id then holds the id of the first missing child, which
    // becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
