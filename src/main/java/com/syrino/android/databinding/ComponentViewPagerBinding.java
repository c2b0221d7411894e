/*
 * Binds the component_view_pager layout, whose root is a ViewPager2 offered both as rootView and
 * as viewPager. inflate inflates detached, attaches to the parent when requested, and delegates to
 * bind. bind throws on a null view and casts it for both fields.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syrino.android.R;

public final class ComponentViewPagerBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 rootView;

  /**
   * Always the same ViewPager2 as rootView.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ComponentViewPagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewPagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as viewPager, so both fields reference one pager and no child lookup can
    // fail.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new ComponentViewPagerBinding((ViewPager2) rootView, viewPager);
  }
}
