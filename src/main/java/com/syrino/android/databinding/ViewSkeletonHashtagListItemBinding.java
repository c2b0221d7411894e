/*
 * Binds the view_skeleton_hashtag_list_item placeholder row, exposing its icon, indicator and text
 * skeleton views as fields. Inflation always passes through bind, which requires all three ids
 * under the root. If any is missing, bind throws with that id's resource name.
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

public final class ViewSkeletonHashtagListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying skeleton_icon satisfies the lookup; the same holds
   * for the other two skeleton fields.
   */
  @NonNull
  public final View skeletonIcon;

  @NonNull
  public final View skeletonIndicator;

  @NonNull
  public final View skeletonText;

  public ViewSkeletonHashtagListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonIcon, @NonNull View skeletonIndicator, @NonNull View skeletonText) {
    this.rootView = rootView;
    this.skeletonIcon = skeletonIcon;
    this.skeletonIndicator = skeletonIndicator;
    this.skeletonText = skeletonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkeletonHashtagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkeletonHashtagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; addView below attaches only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_skeleton_hashtag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkeletonHashtagListItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon, indicator, text, so when several ids are missing the error names the
    // earliest in that order.
    missingId: {
      id = R.id.skeleton_icon;
      View skeletonIcon = ViewBindings.findChildViewById(rootView, id);
      if (skeletonIcon == null) {
        break missingId;
      }

      id = R.id.skeleton_indicator;
      View skeletonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (skeletonIndicator == null) {
        break missingId;
      }

      id = R.id.skeleton_text;
      View skeletonText = ViewBindings.findChildViewById(rootView, id);
      if (skeletonText == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-view exception.
      return new ViewSkeletonHashtagListItemBinding((ConstraintLayout) rootView, skeletonIcon,
          skeletonIndicator, skeletonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
