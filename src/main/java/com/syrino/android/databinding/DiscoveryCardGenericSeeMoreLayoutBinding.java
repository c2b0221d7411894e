/*
 * Wraps the views of the discovery_card_generic_see_more_layout layout, whose root is a
 * RelativeLayout holding one child with id more_layout. The inflate overloads build the view tree
 * and hand it to bind. bind looks up that child, binds it through MoreLayoutBinding and stores
 * both in final fields, or throws naming the missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class DiscoveryCardGenericSeeMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the more_layout subtree rather than a plain View, so that subtree's own
   * children are reached through this object.
   */
  @NonNull
  public final MoreLayoutBinding moreLayout;

  public DiscoveryCardGenericSeeMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MoreLayoutBinding moreLayout) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardGenericSeeMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardGenericSeeMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so it only supplies layout params; attaching happens on
    // the next line, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.discovery_card_generic_see_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardGenericSeeMoreLayoutBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.more_layout;
      View moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }
      MoreLayoutBinding binding_moreLayout = MoreLayoutBinding.bind(moreLayout);

      return new DiscoveryCardGenericSeeMoreLayoutBinding((RelativeLayout) rootView,
          binding_moreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
