/*
 * Gives typed references to the views of the component_hashtag_list_item layout. inflate creates
 * that layout and passes its root to bind. bind looks up ten views by ID in a fixed order, throws
 * a NullPointerException naming the first one absent, and otherwise calls the constructor.
 * hashtagListItemContainer is never looked up: bind takes the root view itself and casts it to
 * FrameLayout, so it and rootView are the same object.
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

public final class ComponentHashtagListItemBinding implements ViewBinding {
  /**
   * getRoot returns this reference. bind sets it from the cast root, so the layout's top element
   * must be a FrameLayout.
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
   * When the binding is built by bind, this is the same object as rootView and can be reached
   * under either name.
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
   * Keeps the arguments unchecked. bind calls it only after each lookup has returned a view.
   */
  public ComponentHashtagListItemBinding(@NonNull FrameLayout rootView,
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
  public static ComponentHashtagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHashtagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Leaving attachment false makes inflate
    // return the item root, not the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.component_hashtag_list_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHashtagListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and the throw below then
    // reports whichever ID was assigned last.
    missingId: {
      id = R.id.containerLayout;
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

      // Taken from rootView instead of being looked up, because findChildViewById never matches
      // the root itself; searching for the root's own ID would return null and abort the bind. id
      // is left unchanged because this step cannot produce a miss.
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

      // Reached only after all ten lookups succeed. The cast root fills both rootView and
      // hashtagListItemContainer.
      return new ComponentHashtagListItemBinding((FrameLayout) rootView, containerLayout,
          hashtagHighlightedIcon, hashtagIcon, hashtagIconBackground, hashtagIconContainer,
          hashtagListItemContainer, hashtagSuggestedIcon, hashtagText, hashtagTrendingBadge,
          hashtagTypeIndicator, skeleton);
    }
    // For example, if only hashtagText is absent, every earlier lookup has succeeded, id still
    // holds its ID, and the message ends in id/hashtagText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
