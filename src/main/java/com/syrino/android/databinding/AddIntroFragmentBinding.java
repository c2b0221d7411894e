/*
 * Binds the add_intro_fragment layout: an AI generator button, an intro text field and an included
 * title bar wrapped in its own ComponentTitleBinding. inflate creates the tree and passes its root
 * to bind. bind looks up each required child in a fixed order and builds the holder only when all
 * three are found. The first lookup that fails stops binding and raises an exception naming that
 * ID, so the views after it are never searched.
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
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.CustomEditText;

public final class AddIntroFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ButtonView aiGeneratorButton;

  @NonNull
  public final CustomEditText introEdittext;

  @NonNull
  public final ComponentTitleBinding topBarLayout;

  public AddIntroFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonView aiGeneratorButton, @NonNull CustomEditText introEdittext,
      @NonNull ComponentTitleBinding topBarLayout) {
    this.rootView = rootView;
    this.aiGeneratorButton = aiGeneratorButton;
    this.introEdittext = introEdittext;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only; the addView below attaches it, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddIntroFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.ai_generator_button;
      ButtonView aiGeneratorButton = ViewBindings.findChildViewById(rootView, id);
      if (aiGeneratorButton == null) {
        break missingId;
      }

      id = R.id.intro_edittext;
      CustomEditText introEdittext = ViewBindings.findChildViewById(rootView, id);
      if (introEdittext == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The found title-bar view is not stored directly. It is wrapped by
      // ComponentTitleBinding.bind, so callers reach its children through topBarLayout.
      ComponentTitleBinding binding_topBarLayout = ComponentTitleBinding.bind(topBarLayout);

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // even though every lookup has already succeeded.
      return new AddIntroFragmentBinding((RelativeLayout) rootView, aiGeneratorButton,
          introEdittext, binding_topBarLayout);
    }
    // getResourceName turns the int ID into a readable package:id/entry name. For example, a
    // missing text field gives a message ending in id/intro_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
