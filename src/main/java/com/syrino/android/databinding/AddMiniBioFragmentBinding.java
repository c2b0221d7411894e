/*
 * Binds the add_mini_bio_fragment layout, which holds a tagline text field and an included title
 * bar kept as a ComponentTitleBinding. inflate builds the tree and delegates to bind. bind looks
 * up the tagline field first and then the title bar, and it creates the holder only when both are
 * found. A missing view ends binding with an exception that names its ID.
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
import com.syrino.android.ui.views.CustomEditText;

public final class AddMiniBioFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomEditText taglineEdittext;

  @NonNull
  public final ComponentTitleBinding topBarLayout;

  public AddMiniBioFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText taglineEdittext, @NonNull ComponentTitleBinding topBarLayout) {
    this.rootView = rootView;
    this.taglineEdittext = taglineEdittext;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMiniBioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMiniBioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-based layout params are applied without attaching; the conditional addView needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.add_mini_bio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMiniBioFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // The order of lookups decides which ID is reported. If the tagline field is present but the
    // title bar is not, id holds R.id.topBarLayout at the break, and the message names
    // topBarLayout.
    missingId: {
      id = R.id.tagline_edittext;
      CustomEditText taglineEdittext = ViewBindings.findChildViewById(rootView, id);
      if (taglineEdittext == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The included title bar is exposed through its own binding rather than as a raw View.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      // This cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new AddMiniBioFragmentBinding((RelativeLayout) rootView, taglineEdittext,
          binding_topBarLayout);
    }
    // getResourceName renders the failing ID as a package:id/entry string, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
