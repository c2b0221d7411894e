/*
 * Wraps one inflated title_gutter_badge hierarchy: a HorizontalScrollView root containing a
 * LinearLayout badge container. The inflate overloads inflate detached, attach on request, and
 * then bind. bind requires only that container to be found before returning the binding.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

@SuppressWarnings("all")
public final class TitleGutterBadgeBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout badgeContainer;

  /**
   * Stores the scroll view root and its container as given; callers constructing directly must
   * pass a matching pair.
   */
  public TitleGutterBadgeBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout badgeContainer) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGutterBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGutterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so layout params come from parent without adding the view twice;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.title_gutter_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGutterBadgeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, a break here always leaves id as R.id.badge_container, so that is the
    // only view the error can name.
    missingId: {
      id = R.id.badge_container;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a HorizontalScrollView; otherwise
      // ClassCastException is thrown here.
      return new TitleGutterBadgeBinding((HorizontalScrollView) rootView, badgeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
