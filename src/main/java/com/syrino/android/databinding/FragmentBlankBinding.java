/*
 * Binds the fragment_blank layout: a FrameLayout root holding a single required
 * AppCompatImageView. inflate builds and optionally attaches the tree, then bind looks up that one
 * child and either returns a binding or throws, naming the missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView blankFragmentBgImage;

  public FragmentBlankBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView blankFragmentBgImage) {
    this.root = rootView;
    this.blankFragmentBgImage = blankFragmentBgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit: a missing blank_fragment_bg_image
    // breaks out to the throw.
    missingId: {
      id = R.id.blank_fragment_bg_image;
      AppCompatImageView blankFragmentBgImage = ViewBindings.findChildViewById(rootView, id);
      if (blankFragmentBgImage == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of any other type gives ClassCastException.
      return new FragmentBlankBinding((FrameLayout) rootView, blankFragmentBgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
