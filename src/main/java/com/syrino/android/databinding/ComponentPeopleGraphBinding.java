/*
 * Gives typed access to the component_people_graph layout. It has a FrameLayout root with a
 * ConstraintLayout, twelve numbered avatar images plus an owning avatar, two circle frames, seven
 * guidelines, and an included avatar-detail sub-layout exposed as its own binding. inflate hands
 * the inflated root to bind. bind resolves the twenty-four children in the same alphabetical order
 * that the fields and constructor use, and it throws with the name of the first id it cannot find.
 * Each reference is final and set once, so an instance reflects exactly the views found at bind
 * time.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrino.android.R;

public final class ComponentPeopleGraphBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  /**
   * The avatar fields follow the string order of their ids, so avatar10 through avatar12 sit
   * between avatar1 and avatar2. The number in each name, not its place in this list, tells which
   * view it is.
   */
  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar10;

  @NonNull
  public final ShapeableImageView avatar11;

  @NonNull
  public final ShapeableImageView avatar12;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final ShapeableImageView avatar4;

  @NonNull
  public final ShapeableImageView avatar5;

  @NonNull
  public final ShapeableImageView avatar6;

  @NonNull
  public final ShapeableImageView avatar7;

  @NonNull
  public final ShapeableImageView avatar8;

  @NonNull
  public final ShapeableImageView avatar9;

  /**
   * The avatars container is a ConstraintLayout, which is the type the Guideline fields below are
   * used with.
   */
  @NonNull
  public final ConstraintLayout avatarsContainer;

  /**
   * Guidelines are exposed as typed ConstraintLayout Guideline objects, so callers can reach their
   * guide settings directly rather than through a plain View.
   */
  @NonNull
  public final Guideline bottomInnerBound;

  @NonNull
  public final Guideline bottomOuterBound;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final FrameLayout innerCircle;

  @NonNull
  public final Guideline leftBorderInnerCircleGuideline;

  @NonNull
  public final FrameLayout outerCircle;

  @NonNull
  public final ShapeableImageView owningAvatar;

  @NonNull
  public final Guideline rightBorderInnerCircleGuideline;

  /**
   * This field holds the included detail layout's binding, not a View. Its root is the view found
   * under selected_avatar_detail_container.
   */
  @NonNull
  public final ComponentAvatarDetailBinding selectedAvatarDetailContainer;

  @NonNull
  public final Guideline topInnerBound;

  @NonNull
  public final Guideline topOuterBound;

  /**
   * The parameters follow the same alphabetical order as bind. Thirteen are ShapeableImageView and
   * seven are Guideline, so swapping two arguments of the same type still compiles but puts views
   * into the wrong fields.
   */
  public ComponentPeopleGraphBinding(FrameLayout rootLayout,
      ShapeableImageView avatar1, ShapeableImageView avatar10,
      ShapeableImageView avatar11, ShapeableImageView avatar12,
      ShapeableImageView avatar2, ShapeableImageView avatar3,
      ShapeableImageView avatar4, ShapeableImageView avatar5,
      ShapeableImageView avatar6, ShapeableImageView avatar7,
      ShapeableImageView avatar8, ShapeableImageView avatar9,
      ConstraintLayout avatarsContainer, Guideline bottomInnerBound,
      Guideline bottomOuterBound, Guideline centerGuideline,
      FrameLayout innerCircle, Guideline leftBorderInnerCircleGuideline,
      FrameLayout outerCircle, ShapeableImageView owningAvatar,
      Guideline rightBorderInnerCircleGuideline,
      ComponentAvatarDetailBinding selectedAvatarDetailContainer,
      Guideline topInnerBound, Guideline topOuterBound) {
    this.rootLayout = rootLayout;
    this.avatar1 = avatar1;
    this.avatar10 = avatar10;
    this.avatar11 = avatar11;
    this.avatar12 = avatar12;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
    this.avatarsContainer = avatarsContainer;
    this.bottomInnerBound = bottomInnerBound;
    this.bottomOuterBound = bottomOuterBound;
    this.centerGuideline = centerGuideline;
    this.innerCircle = innerCircle;
    this.leftBorderInnerCircleGuideline = leftBorderInnerCircleGuideline;
    this.outerCircle = outerCircle;
    this.owningAvatar = owningAvatar;
    this.rightBorderInnerCircleGuideline = rightBorderInnerCircleGuideline;
    this.selectedAvatarDetailContainer = selectedAvatarDetailContainer;
    this.topInnerBound = topInnerBound;
    this.topOuterBound = topOuterBound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentPeopleGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's size attributes from XML have no LayoutParams to land in yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPeopleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching is a separate addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_people_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPeopleGraphBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failing one can be reported below.
    int id;
    // Twenty-four lookups run in sequence inside this block, and the first null breaks out. For
    // example, if avatar_1 is present but avatar_10 is absent, the message names avatar_10 and
    // none of the later ids are checked.
    missingId: {
      id = R.id.avatar_1;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_10;
      ShapeableImageView avatar10 = ViewBindings.findChildViewById(rootView, id);
      if (avatar10 == null) {
        break missingId;
      }

      id = R.id.avatar_11;
      ShapeableImageView avatar11 = ViewBindings.findChildViewById(rootView, id);
      if (avatar11 == null) {
        break missingId;
      }

      id = R.id.avatar_12;
      ShapeableImageView avatar12 = ViewBindings.findChildViewById(rootView, id);
      if (avatar12 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar_4;
      ShapeableImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar_5;
      ShapeableImageView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar_6;
      ShapeableImageView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar_7;
      ShapeableImageView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar_8;
      ShapeableImageView avatar8 = ViewBindings.findChildViewById(rootView, id);
      if (avatar8 == null) {
        break missingId;
      }

      id = R.id.avatar_9;
      ShapeableImageView avatar9 = ViewBindings.findChildViewById(rootView, id);
      if (avatar9 == null) {
        break missingId;
      }

      // The lookup order follows the alphabetical field order, not nesting in the layout, so the
      // container comes after all twelve avatars.
      id = R.id.avatars_container;
      ConstraintLayout avatarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_inner_bound;
      Guideline bottomInnerBound = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerBound == null) {
        break missingId;
      }

      id = R.id.bottom_outer_bound;
      Guideline bottomOuterBound = ViewBindings.findChildViewById(rootView, id);
      if (bottomOuterBound == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      FrameLayout innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.left_border_inner_circle_guideline;
      Guideline leftBorderInnerCircleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftBorderInnerCircleGuideline == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      FrameLayout outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.owning_avatar;
      ShapeableImageView owningAvatar = ViewBindings.findChildViewById(rootView, id);
      if (owningAvatar == null) {
        break missingId;
      }

      id = R.id.right_border_inner_circle_guideline;
      Guideline rightBorderInnerCircleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightBorderInnerCircleGuideline == null) {
        break missingId;
      }

      id = R.id.selected_avatar_detail_container;
      // The include's root is fetched as a plain View and wrapped right away, so the nested
      // binding is built before top_inner_bound and top_outer_bound are checked.
      View selectedAvatarDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedAvatarDetailContainer == null) {
        break missingId;
      }
      ComponentAvatarDetailBinding binding_selectedAvatarDetailContainer = ComponentAvatarDetailBinding.bind(selectedAvatarDetailContainer);

      id = R.id.top_inner_bound;
      Guideline topInnerBound = ViewBindings.findChildViewById(rootView, id);
      if (topInnerBound == null) {
        break missingId;
      }

      id = R.id.top_outer_bound;
      Guideline topOuterBound = ViewBindings.findChildViewById(rootView, id);
      if (topOuterBound == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's alphabetical parameter list. The root
      // cast throws ClassCastException unless the root is a FrameLayout.
      return new ComponentPeopleGraphBinding((FrameLayout) rootView, avatar1, avatar10, avatar11,
          avatar12, avatar2, avatar3, avatar4, avatar5, avatar6, avatar7, avatar8, avatar9,
          avatarsContainer, bottomInnerBound, bottomOuterBound, centerGuideline, innerCircle,
          leftBorderInnerCircleGuideline, outerCircle, owningAvatar, rightBorderInnerCircleGuideline,
          binding_selectedAvatarDetailContainer, topInnerBound, topOuterBound);
    }
    // The resource name is resolved only here. A missing owning_avatar produces a message ending
    // with id/owning_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
