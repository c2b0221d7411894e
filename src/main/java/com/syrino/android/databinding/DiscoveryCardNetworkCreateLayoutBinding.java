/*
 * Wraps the views of the discovery_card_network_create_layout layout: a RelativeLayout root
 * containing one child with id discovery_network_create_layout, exposed as a nested
 * DiscoveryCreateLayoutBinding. Callers either inflate, which creates the tree and then binds it,
 * or call bind directly on a tree they already hold. Both paths end in bind, which throws naming
 * the missing id rather than returning a partial binding.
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

public final class DiscoveryCardNetworkCreateLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DiscoveryCreateLayoutBinding discoveryNetworkCreateLayout;

  public DiscoveryCardNetworkCreateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscoveryCreateLayoutBinding discoveryNetworkCreateLayout) {
    this.rootView = rootView;
    this.discoveryNetworkCreateLayout = discoveryNetworkCreateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryCardNetworkCreateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML get no parent LayoutParams,
    // so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryCardNetworkCreateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discovery_card_network_create_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryCardNetworkCreateLayoutBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.discovery_network_create_layout;
      View discoveryNetworkCreateLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoveryNetworkCreateLayout == null) {
        break missingId;
      }
      DiscoveryCreateLayoutBinding binding_discoveryNetworkCreateLayout = DiscoveryCreateLayoutBinding.bind(discoveryNetworkCreateLayout);

      // The cast assumes the layout's root is a RelativeLayout; binding any other view type fails
      // here with a ClassCastException.
      return new DiscoveryCardNetworkCreateLayoutBinding((RelativeLayout) rootView,
          binding_discoveryNetworkCreateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
