/*
 * Gives typed access to the views of the splash_fragment_mighty layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout detached, attach it when asked, and pass
 * it to bind. bind finds buildInfo, loadingLayout, mightyNetworksLogo and splashBackground in that
 * order, wraps loadingLayout in a LoadingButtonLayoutBinding, and throws at the first missing one,
 * so a returned binding has all of them set.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public final class SplashFragmentMightyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView buildInfo;

  @NonNull
  public final LoadingButtonLayoutBinding loadingLayout;

  @NonNull
  public final ImageView mightyNetworksLogo;

  @NonNull
  public final ImageView splashBackground;

  public SplashFragmentMightyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView buildInfo, @NonNull LoadingButtonLayoutBinding loadingLayout,
      @NonNull ImageView mightyNetworksLogo, @NonNull ImageView splashBackground) {
    this.rootView = rootView;
    this.buildInfo = buildInfo;
    this.loadingLayout = loadingLayout;
    this.mightyNetworksLogo = mightyNetworksLogo;
    this.splashBackground = splashBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentMightyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentMightyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps root as this layout's root;
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.splash_fragment_mighty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentMightyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is updated before each search, so after a break it names the failing view: if buildInfo
    // is present but loadingLayout is missing, the message names loadingLayout and the two image
    // views are not searched.
    missingId: {
      id = R.id.buildInfo;
      CustomTextView buildInfo = ViewBindings.findChildViewById(rootView, id);
      if (buildInfo == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingButtonLayoutBinding binding_loadingLayout = LoadingButtonLayoutBinding.bind(loadingLayout);

      id = R.id.mightyNetworksLogo;
      ImageView mightyNetworksLogo = ViewBindings.findChildViewById(rootView, id);
      if (mightyNetworksLogo == null) {
        break missingId;
      }

      id = R.id.splashBackground;
      ImageView splashBackground = ViewBindings.findChildViewById(rootView, id);
      if (splashBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SplashFragmentMightyBinding((RelativeLayout) rootView, buildInfo,
          binding_loadingLayout, mightyNetworksLogo, splashBackground);
    }
    // getResourceName yields a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
