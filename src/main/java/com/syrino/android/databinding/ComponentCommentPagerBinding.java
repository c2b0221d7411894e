/*
 * Binds a comment pager row: a RelativeLayout root holding a badge text, an inner RelativeLayout,
 * a spinner and a pager text. Both inflate overloads inflate the layout detached and call bind.
 * bind looks up the four ids in order and throws a NullPointerException naming the first one
 * absent.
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
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentCommentPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView pagerBadge;

  /**
   * This is a child RelativeLayout found by id, separate from rootView even though the types
   * match.
   */
  @NonNull
  public final RelativeLayout pagerLayout;

  @NonNull
  public final SpinnerView pagerSpinner;

  @NonNull
  public final CustomTextView pagerText;

  public ComponentCommentPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView pagerBadge, @NonNull RelativeLayout pagerLayout,
      @NonNull SpinnerView pagerSpinner, @NonNull CustomTextView pagerText) {
    this.rootView = rootView;
    this.pagerBadge = pagerBadge;
    this.pagerLayout = pagerLayout;
    this.pagerSpinner = pagerSpinner;
    this.pagerText = pagerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. It is added only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_comment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommentPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks to the throw with id set to the failing lookup. The constructor runs
    // only when all four are found.
    missingId: {
      id = R.id.pagerBadge;
      CustomTextView pagerBadge = ViewBindings.findChildViewById(rootView, id);
      if (pagerBadge == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      RelativeLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.pagerSpinner;
      // The generic lookup types the result as SpinnerView. A view of another type under this id
      // throws ClassCastException rather than returning null.
      SpinnerView pagerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pagerSpinner == null) {
        break missingId;
      }

      id = R.id.pagerText;
      CustomTextView pagerText = ViewBindings.findChildViewById(rootView, id);
      if (pagerText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast.
      return new ComponentCommentPagerBinding((RelativeLayout) rootView, pagerBadge, pagerLayout,
          pagerSpinner, pagerText);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
