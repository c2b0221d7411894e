/*
 * Binds a checklist post card. inflate creates the view tree and passes its root to bind, which
 * finds the check box, description, image and title by ID and builds the binding in one step. The
 * check box is an included layout, so bind wraps its view in a ComponentChecklistItemBinding. That
 * nested bind checks its own children and can throw on its own. The constructor is public, so a
 * caller that already holds all five views can build a binding without any lookups.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

/**
 * Binding for component_post_checklist (a post of the welcome checklist); checkboxLayout is the
 * nested binding of an included layout.
 */
public final class ComponentPostChecklistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComponentChecklistItemBinding checkboxLayout;

  @NonNull
  public final CustomTextView postDescription;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final CustomTextView postTitle;

  public ComponentPostChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentChecklistItemBinding checkboxLayout, @NonNull CustomTextView postDescription,
      @NonNull ImageView postImage, @NonNull CustomTextView postTitle) {
    this.rootView = rootView;
    this.checkboxLayout = checkboxLayout;
    this.postDescription = postDescription;
    this.postImage = postImage;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPostChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPostChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply the root's layout parameters. The
    // addView below attaches the root only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.component_post_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPostChecklistBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception names the first missing ID.
    int id;
    missingId: {
      id = R.id.checkbox_layout;
      View checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups. A child missing inside the
      // included layout therefore surfaces from this nested bind before description, image or
      // title are checked.
      ComponentChecklistItemBinding binding_checkboxLayout = ComponentChecklistItemBinding.bind(checkboxLayout);

      id = R.id.post_description;
      CustomTextView postDescription = ViewBindings.findChildViewById(rootView, id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_title;
      CustomTextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      return new ComponentPostChecklistBinding((ConstraintLayout) rootView, binding_checkboxLayout,
          postDescription, postImage, postTitle);
    }
    // This is reached only through a break, and id then names the lookup that failed. For example,
    // if checkbox_layout and post_description were found, the message names post_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
