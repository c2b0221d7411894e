/*
 * Wraps the navigation button layout, whose root is a LinearLayout, and fourteen named child views
 * into one object of typed final fields. The children include two badges, left and right icons
 * with their frame containers, a title area, a spinner and stacked avatars. The inflate overloads
 * produce the root from the layout resource and delegate to bind. bind looks up each child by ID
 * and passes all of them to the constructor, or throws when the layout lacks any of them.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IndicatorView;
import com.syrino.android.ui.views.SpinnerView;
import com.syrino.android.ui.views.StackedAvatarView;

public final class ComponentNavigationButtonBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. It is returned unchanged by getRoot, and the
   * other fields are all found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StackedAvatarView avatars;

  /**
   * badge and titleBadge are separate BadgeView children with different IDs, badge and
   * title_badge. Updating one leaves the other unchanged.
   */
  @NonNull
  public final BadgeView badge;

  /**
   * A RelativeLayout found by the ID container. It is a child of the root, not the root itself,
   * unlike the eventCard field in the card bindings.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final IndicatorView indicator;

  /**
   * leftIcon and rightIcon are plain ImageViews. Each has its own FrameLayout field,
   * leftImageLayout and rightIconLayout, so callers can affect the icon or its whole frame
   * separately.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout leftImageLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout rightIconLayout;

  @NonNull
  public final SpinnerView spinner;

  @NonNull
  public final CustomTextView subtitle;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final BadgeView titleBadge;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Assigns each argument to its field without checking it. Only bind's successful path guarantees
   * that every reference is non-null.
   */
  public ComponentNavigationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull StackedAvatarView avatars, @NonNull BadgeView badge,
      @NonNull RelativeLayout container, @NonNull View divider, @NonNull IndicatorView indicator,
      @NonNull ImageView leftIcon, @NonNull FrameLayout leftImageLayout,
      @NonNull ImageView rightIcon, @NonNull FrameLayout rightIconLayout,
      @NonNull SpinnerView spinner, @NonNull CustomTextView subtitle, @NonNull CustomTextView title,
      @NonNull BadgeView titleBadge, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.badge = badge;
    this.container = container;
    this.divider = divider;
    this.indicator = indicator;
    this.leftIcon = leftIcon;
    this.leftImageLayout = leftImageLayout;
    this.rightIcon = rightIcon;
    this.rightIconLayout = rightIconLayout;
    this.spinner = spinner;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBadge = titleBadge;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout_ attributes are not
   * applied as layout params at this point.
   */
  @NonNull
  public static ComponentNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params. The addView call attaches the
   * root, so parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ComponentNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_navigation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the fourteen children in a fixed order, from avatars through titleContainer. The
   * id variable always holds the ID currently being searched for, so when the block is left early
   * it names the view that failed. If both badge and title_badge were absent, for example, the
   * reported ID would be badge, because it is checked first.
   */
  @NonNull
  public static ComponentNavigationButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.avatars;
      StackedAvatarView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_image_layout;
      FrameLayout leftImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftImageLayout == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_layout;
      FrameLayout rightIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightIconLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_badge;
      BadgeView titleBadge = ViewBindings.findChildViewById(rootView, id);
      if (titleBadge == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ComponentNavigationButtonBinding((LinearLayout) rootView, avatars, badge,
          container, divider, indicator, leftIcon, leftImageLayout, rightIcon, rightIconLayout,
          spinner, subtitle, title, titleBadge, titleContainer);
    }
    // The resource name comes back as package:id/entry, so the exception text points to the exact
    // ID the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
