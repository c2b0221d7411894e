/*
 * Gives typed access to the component_member_list_item_old layout, with a LinearLayout root: bio,
 * location and progress texts, chat and follow buttons, a progress circle, a spinner, several
 * inner layouts and an included attribution component. Both inflate overloads inflate the layout
 * and call bind on the result. bind finds the children in a fixed order, wraps the included
 * attribution view in its own binding, and either returns a binding with every field set or throws
 * naming the first absent child. Every field is final and assigned once by the constructor.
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

public final class ComponentMemberListItemOldBinding implements ViewBinding {
  /**
   * This is what getRoot returns. bind obtains it by casting the given view to LinearLayout, so it
   * is the root itself rather than a child found by searching.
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
   * This field holds the nested ComponentAttributionBinding created in bind, not the raw view, so
   * the attribution's own children are reached through this object.
   */
  @NonNull
  public final ComponentAttributionBinding memberAttribution;

  @NonNull
  public final CustomTextView moreButton;

  @NonNull
  public final SpinnerView progressBar;

  @NonNull
  public final CustomTextView progressTextview;

  public ComponentMemberListItemOldBinding(@NonNull LinearLayout rootView,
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
  public static ComponentMemberListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item is inflated without LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMemberListItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root instead of parent;
    // parent still supplies LayoutParams, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.component_member_list_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMemberListItemOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is set before each search, so a break leaves it naming the failed child. For example, if
    // course_progress is missing, the lookups for bio_textview through content_layout have already
    // succeeded and the error names course_progress.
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
      // The included attribution component is found as a plain View and then handed to its own
      // binding class, which handles its inner children.
      View memberAttribution = ViewBindings.findChildViewById(rootView, id);
      if (memberAttribution == null) {
        break missingId;
      }
      // The nested bind runs in sequence, after location_textview is found and before more_button,
      // progress_bar and progress_textview are looked up.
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

      // The cast happens only after all thirteen children are found; if the root is not a
      // LinearLayout, ClassCastException is thrown here instead of the missing-view error.
      return new ComponentMemberListItemOldBinding((LinearLayout) rootView, bioTextview,
          buttonsLayout, chatButton, contentLayout, courseProgress, detailLayout, followButton,
          locationImageview, locationTextview, binding_memberAttribution, moreButton, progressBar,
          progressTextview);
    }
    // id holds the first lookup that returned null, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
