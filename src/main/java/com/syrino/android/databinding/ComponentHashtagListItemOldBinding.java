/*
 * Gives typed references to the views of the component_hashtag_list_item_old layout. Either
 * inflate overload inflates it and forwards the root to bind. bind resolves ten descendants by ID,
 * stops at the first one absent with a NullPointerException that names it, and then builds the
 * binding. The field hashtagListItemContainer is filled from the root itself, not by a lookup, so
 * it always equals rootView in a binding that bind returns.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentHashtagListItemOldBinding implements ViewBinding {
  /**
   * Filled by casting the view handed to bind, so the layout's outer element must be a
   * FrameLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final IconView hashtagHighlightedIcon;

  @NonNull
  public final IconView hashtagIcon;

  @NonNull
  public final IconView hashtagIconBackground;

  @NonNull
  public final FrameLayout hashtagIconContainer;

  /**
   * Refers to the root view when the binding comes from bind, not to a separate child.
   */
  @NonNull
  public final FrameLayout hashtagListItemContainer;

  @NonNull
  public final IconView hashtagSuggestedIcon;

  @NonNull
  public final CustomTextView hashtagText;

  @NonNull
  public final BadgeView hashtagTrendingBadge;

  @NonNull
  public final FrameLayout hashtagTypeIndicator;

  @NonNull
  public final LinearLayoutCompat skeleton;

  /**
   * Performs no checks of its own. The only validation in this class is the lookup sequence in
   * bind.
   */
  public ComponentHashtagListItemOldBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull IconView hashtagHighlightedIcon,
      @NonNull IconView hashtagIcon, @NonNull IconView hashtagIconBackground,
      @NonNull FrameLayout hashtagIconContainer, @NonNull FrameLayout hashtagListItemContainer,
      @NonNull IconView hashtagSuggestedIcon, @NonNull CustomTextView hashtagText,
      @NonNull BadgeView hashtagTrendingBadge, @NonNull FrameLayout hashtagTypeIndicator,
      @NonNull LinearLayoutCompat skeleton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.hashtagHighlightedIcon = hashtagHighlightedIcon;
    this.hashtagIcon = hashtagIcon;
    this.hashtagIconBackground = hashtagIconBackground;
    this.hashtagIconContainer = hashtagIconContainer;
    this.hashtagListItemContainer = hashtagListItemContainer;
    this.hashtagSuggestedIcon = hashtagSuggestedIcon;
    this.hashtagText = hashtagText;
    this.hashtagTrendingBadge = hashtagTrendingBadge;
    this.hashtagTypeIndicator = hashtagTypeIndicator;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHashtagListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHashtagListItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes into LayoutParams. Because
    // attachment is false, the return value is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.component_hashtag_list_item_old, parent, false);
    // Attaches after inflating. This path dereferences parent, so attachToParent may be true only
    // when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHashtagListItemOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A missing view breaks out of this labelled block, so the return is skipped and control
    // reaches the throw. id then holds the ID of the view that was not found.
    missingId: {
      id = R.id.containerLayout;
      // findChildViewById looks only below the root and gives null for an unknown ID. A view of an
      // unexpected type under this ID makes the assignment throw ClassCastException.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.hashtagHighlightedIcon;
      IconView hashtagHighlightedIcon = ViewBindings.findChildViewById(rootView, id);
      if (hashtagHighlightedIcon == null) {
        break missingId;
      }

      id = R.id.hashtagIcon;
      IconView hashtagIcon = ViewBindings.findChildViewById(rootView, id);
      if (hashtagIcon == null) {
        break missingId;
      }

      id = R.id.hashtagIconBackground;
      IconView hashtagIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (hashtagIconBackground == null) {
        break missingId;
      }

      id = R.id.hashtagIconContainer;
      FrameLayout hashtagIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (hashtagIconContainer == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never returns the root itself. Looking
      // up the root's own ID would miss and end the bind with an exception.
      FrameLayout hashtagListItemContainer = (FrameLayout) rootView;

      id = R.id.hashtagSuggestedIcon;
      IconView hashtagSuggestedIcon = ViewBindings.findChildViewById(rootView, id);
      if (hashtagSuggestedIcon == null) {
        break missingId;
      }

      id = R.id.hashtagText;
      CustomTextView hashtagText = ViewBindings.findChildViewById(rootView, id);
      if (hashtagText == null) {
        break missingId;
      }

      id = R.id.hashtagTrendingBadge;
      BadgeView hashtagTrendingBadge = ViewBindings.findChildViewById(rootView, id);
      if (hashtagTrendingBadge == null) {
        break missingId;
      }

      id = R.id.hashtagTypeIndicator;
      FrameLayout hashtagTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hashtagTypeIndicator == null) {
        break missingId;
      }

      id = R.id.skeleton;
      LinearLayoutCompat skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view.
      return new ComponentHashtagListItemOldBinding((FrameLayout) rootView, containerLayout,
          hashtagHighlightedIcon, hashtagIcon, hashtagIconBackground, hashtagIconContainer,
          hashtagListItemContainer, hashtagSuggestedIcon, hashtagText, hashtagTrendingBadge,
          hashtagTypeIndicator, skeleton);
    }
    // Only the first missing ID is reported. For example, if skeleton and hashtagTrendingBadge are
    // both absent, the message names hashtagTrendingBadge, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
