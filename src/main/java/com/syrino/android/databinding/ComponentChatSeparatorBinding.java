/*
 * Wraps the component_chat_separator layout: a FrameLayout root containing one CustomTextView,
 * timestamp. inflate builds that tree from the resource and hands it to bind. bind returns a
 * binding once timestamp is found by id and otherwise throws a NullPointerException naming the
 * missing view.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class ComponentChatSeparatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTextView timestamp;

  public ComponentChatSeparatorBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView timestamp) {
    this.rootView = rootView;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so parent only provides layout parameters. Attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_chat_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // If timestamp is absent, the break skips the return and leaves id set to its resource id for
    // the error below.
    missingId: {
      id = R.id.timestamp;
      CustomTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException.
      return new ComponentChatSeparatorBinding((FrameLayout) rootView, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
