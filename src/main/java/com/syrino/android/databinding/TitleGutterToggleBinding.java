/*
 * Holds typed references for the title_gutter_toggle layout: its FrameLayout root and the IconView
 * with id toggleImage. inflate builds the layout and passes the root to bind, which looks up that
 * single child and throws if it is absent.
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
import com.syrino.android.ui.views.IconView;

public final class TitleGutterToggleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconView toggleImage;

  public TitleGutterToggleBinding(@NonNull FrameLayout rootView, @NonNull IconView toggleImage) {
    this.rootView = rootView;
    this.toggleImage = toggleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, while false keeps inflate from
    // attaching it; attaching happens below if asked.
    View root = inflater.inflate(R.layout.title_gutter_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterToggleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that a break leaves it naming toggleImage, which the message
    // below reports by resource name.
    missingId: {
      id = R.id.toggleImage;
      IconView toggleImage = ViewBindings.findChildViewById(rootView, id);
      if (toggleImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws a ClassCastException otherwise.
      return new TitleGutterToggleBinding((FrameLayout) rootView, toggleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
