/*
 * Binds a layout with a RelativeLayout root holding eleven views in two groups, cards and members,
 * each with a layout, a recycler view, a see-more text view, a text layout and a text view, plus a
 * SpinnerView with id progressBar. Both inflate overloads end in bind, which resolves the ids in
 * declaration order and builds a binding once all eleven are found. The first id that resolves to
 * nothing ends the search, and the exception names that id, so a maintainer learns of at most one
 * missing view per call.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;
import com.syrino.android.ui.views.recycler.AnimatedRecyclerView;
import com.syrino.android.ui.views.recycler.MNRecyclerView;

public final class DiscoveryAllItemOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardsLayout;

  @NonNull
  public final MNRecyclerView cardsRecyclerView;

  @NonNull
  public final CustomTextView cardsSeeMoreTextView;

  @NonNull
  public final LinearLayout cardsTextLayout;

  @NonNull
  public final CustomTextView cardsTextView;

  @NonNull
  public final RelativeLayout membersLayout;

  @NonNull
  public final AnimatedRecyclerView membersRecyclerView;

  @NonNull
  public final CustomTextView membersSeeMoreTextView;

  @NonNull
  public final LinearLayout membersTextLayout;

  @NonNull
  public final CustomTextView membersTextView;

  @NonNull
  public final SpinnerView progressBar;

  /**
   * Assigns every reference unchecked; code that builds this class directly instead of through
   * bind has no guarantee the views exist.
   */
  public DiscoveryAllItemOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardsLayout, @NonNull MNRecyclerView cardsRecyclerView,
      @NonNull CustomTextView cardsSeeMoreTextView, @NonNull LinearLayout cardsTextLayout,
      @NonNull CustomTextView cardsTextView, @NonNull RelativeLayout membersLayout,
      @NonNull AnimatedRecyclerView membersRecyclerView,
      @NonNull CustomTextView membersSeeMoreTextView, @NonNull LinearLayout membersTextLayout,
      @NonNull CustomTextView membersTextView, @NonNull SpinnerView progressBar) {
    this.rootView = rootView;
    this.cardsLayout = cardsLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.cardsSeeMoreTextView = cardsSeeMoreTextView;
    this.cardsTextLayout = cardsTextLayout;
    this.cardsTextView = cardsTextView;
    this.membersLayout = membersLayout;
    this.membersRecyclerView = membersRecyclerView;
    this.membersSeeMoreTextView = membersSeeMoreTextView;
    this.membersTextLayout = membersTextLayout;
    this.membersTextView = membersTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryAllItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryAllItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only supplies layout params, and the addView
    // step below attaches the root when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.discovery_all_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryAllItemOldBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardsLayout;
      // Each lookup searches below the root and takes its type from the assigned variable; a view
      // with the right id but the wrong type throws a ClassCastException instead of reaching the
      // null check.
      RelativeLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      // cardsRecyclerView must be an MNRecyclerView in the layout, while membersRecyclerView
      // further down must be an AnimatedRecyclerView; swapping the two types in the layout fails
      // this cast.
      MNRecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardsSeeMoreTextView;
      CustomTextView cardsSeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardsSeeMoreTextView == null) {
        break missingId;
      }

      id = R.id.cardsTextLayout;
      LinearLayout cardsTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsTextLayout == null) {
        break missingId;
      }

      id = R.id.cardsTextView;
      CustomTextView cardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardsTextView == null) {
        break missingId;
      }

      // All five cards lookups run before any members lookup, so when both groups are incomplete
      // the error names a cards id.
      id = R.id.membersLayout;
      RelativeLayout membersLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersLayout == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      AnimatedRecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.membersSeeMoreTextView;
      CustomTextView membersSeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (membersSeeMoreTextView == null) {
        break missingId;
      }

      id = R.id.membersTextLayout;
      LinearLayout membersTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersTextLayout == null) {
        break missingId;
      }

      // Worked case: if only membersTextView is missing, the first nine lookups succeed, id
      // becomes R.id.membersTextView, the null result breaks out before progressBar is looked up,
      // and the message names membersTextView.
      id = R.id.membersTextView;
      CustomTextView membersTextView = ViewBindings.findChildViewById(rootView, id);
      if (membersTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The last lookup; its failure drops the ten views already found, since none of them have
      // been stored anywhere yet.
      SpinnerView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the root cast also requires the layout's
      // top view to be a RelativeLayout, and any other type throws a ClassCastException.
      return new DiscoveryAllItemOldBinding((RelativeLayout) rootView, cardsLayout, cardsRecyclerView,
          cardsSeeMoreTextView, cardsTextLayout, cardsTextView, membersLayout, membersRecyclerView,
          membersSeeMoreTextView, membersTextLayout, membersTextView, progressBar);
    }
    // Reached solely through a break, so id still holds the failing lookup's id, which
    // getResourceName expands to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
