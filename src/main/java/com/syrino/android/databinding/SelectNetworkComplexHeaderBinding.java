/*
 * Gives typed access to the complex network selection header, which shows a previous community's
 * icon, layout and title with a sign back text. Both inflate overloads create the layout and pass
 * its root to bind. bind uses the root itself as the header container, then finds four children by
 * id. It throws, naming the first missing id, if any of them is absent.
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
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Fields are final, so a binding keeps the views resolved when bind created it.
 */
@SuppressWarnings("unused")
public final class SelectNetworkComplexHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AsyncShapeableImageView previousCommunityIcon;

  @NonNull
  public final RelativeLayout previousCommunityLayout;

  @NonNull
  public final CustomTextView previousCommunityTitle;

  @NonNull
  public final CustomTextView signBackTextview;

  public SelectNetworkComplexHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer,
      @NonNull AsyncShapeableImageView previousCommunityIcon,
      @NonNull RelativeLayout previousCommunityLayout,
      @NonNull CustomTextView previousCommunityTitle, @NonNull CustomTextView signBackTextview) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.previousCommunityIcon = previousCommunityIcon;
    this.previousCommunityLayout = previousCommunityLayout;
    this.previousCommunityTitle = previousCommunityTitle;
    this.signBackTextview = signBackTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNetworkComplexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNetworkComplexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the header root itself instead of the parent; attaching happens
    // below if requested.
    View root = inflater.inflate(R.layout.select_network_complex_header, parent, false);
    // With the flag true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast for headerContainer and for the
   * constructor; another type throws a ClassCastException.
   */
  @NonNull
  public static SelectNetworkComplexHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails here before any id check.
      LinearLayout headerContainer = (LinearLayout) rootView;

      // Lookups run in this order, so the earliest missing view is reported; if the icon and the
      // title are both absent, previous_community_icon is named.
      id = R.id.previous_community_icon;
      AsyncShapeableImageView previousCommunityIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousCommunityIcon == null) {
        break missingId;
      }

      id = R.id.previous_community_layout;
      RelativeLayout previousCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousCommunityLayout == null) {
        break missingId;
      }

      id = R.id.previous_community_title;
      CustomTextView previousCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousCommunityTitle == null) {
        break missingId;
      }

      id = R.id.sign_back_textview;
      CustomTextView signBackTextview = ViewBindings.findChildViewById(rootView, id);
      if (signBackTextview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root fills both the first and second
      // arguments.
      return new SelectNetworkComplexHeaderBinding((LinearLayout) rootView, headerContainer,
          previousCommunityIcon, previousCommunityLayout, previousCommunityTitle,
          signBackTextview);
    }
    // id holds the failing lookup, which getResourceName turns into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
