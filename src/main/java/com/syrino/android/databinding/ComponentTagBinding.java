/*
 * Inflates the component_tag layout and keeps typed references to its views, so callers can reach
 * them without repeated lookups. Both inflate overloads end in the three-argument version. That
 * version inflates without attaching, adds the view to the parent only when asked, and passes it
 * to bind. bind expects the root to be a CustomHorizontalScrollView and finds tag_container
 * beneath it. If that child is missing, bind throws a NullPointerException naming the resource.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomHorizontalScrollView;

public final class ComponentTagBinding implements ViewBinding {
  @NonNull
  public final CustomHorizontalScrollView rootView;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CustomHorizontalScrollView tagScrollView;

  public ComponentTagBinding(@NonNull CustomHorizontalScrollView rootView,
      @NonNull LinearLayout tagContainer, @NonNull CustomHorizontalScrollView tagScrollView) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagScrollView = tagScrollView;
  }

  @Override
  @NonNull
  public CustomHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than the parent, so
    // bind gets the expected view type; attaching is done separately below.
    View root = inflater.inflate(R.layout.component_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // The root itself serves as the scroll view, so this field needs no lookup and can never
      // reach the missing-id path.
      CustomHorizontalScrollView tagScrollView = (CustomHorizontalScrollView) rootView;

      return new ComponentTagBinding((CustomHorizontalScrollView) rootView, tagContainer,
          tagScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
