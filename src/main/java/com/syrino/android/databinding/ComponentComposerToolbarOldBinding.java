/*
 * Gathers the views of the component_composer_toolbar_old layout into one final object: buttons,
 * hashtag coachmark and frame, option menu area, and suggestion list with its shadow. inflate
 * creates the layout and forwards the root to bind. bind resolves sixteen children by id in a
 * fixed sequence and wraps the option_menu child in its own nested binding. If any child is
 * absent, no instance is built and an exception names the first missing id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.ButtonView;
import com.syrino.android.ui.views.recycler.MNRecyclerView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * ViewBinding bindings for {@link R.layout#component_composer_toolbar_old}.
 */
public final class ComponentComposerToolbarOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout composerTopMenuLayout;

  @NonNull
  public final ImageView fileButton;

  @NonNull
  public final ImageView gifButton;

  @NonNull
  public final ImageView hashtagButton;

  /**
   * Found by its own id next to hashtagButton rather than through it, so the coachmark can be
   * shown or hidden on its own.
   */
  @NonNull
  public final PulsatorLayout hashtagButtonCoachmark;

  @NonNull
  public final FrameLayout hashtagButtonFrame;

  @NonNull
  public final ButtonView makeItBetterButton;

  @NonNull
  public final ImageView mediaButton;

  /**
   * A nested binding object rather than a view, built from the child with id option_menu.
   * optionMenu.getRoot() returns that child.
   */
  @NonNull
  public final ComponentComposerToolbarOptionMenuBinding optionMenu;

  @NonNull
  public final LinearLayout optionMenuLayout;

  @NonNull
  public final View optionMenuShadow;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final LinearLayout suggestionsLayout;

  @NonNull
  public final MNRecyclerView suggestionsRecycler;

  @NonNull
  public final View suggestionsShadow;

  public ComponentComposerToolbarOldBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout composerTopMenuLayout,
      @NonNull ImageView fileButton, @NonNull ImageView gifButton,
      @NonNull ImageView hashtagButton, @NonNull PulsatorLayout hashtagButtonCoachmark,
      @NonNull FrameLayout hashtagButtonFrame, @NonNull ButtonView makeItBetterButton,
      @NonNull ImageView mediaButton, @NonNull ComponentComposerToolbarOptionMenuBinding optionMenu,
      @NonNull LinearLayout optionMenuLayout, @NonNull View optionMenuShadow,
      @NonNull ImageView photoButton, @NonNull LinearLayout suggestionsLayout,
      @NonNull MNRecyclerView suggestionsRecycler, @NonNull View suggestionsShadow) {
    this.root = root;
    this.buttonsLayout = buttonsLayout;
    this.composerTopMenuLayout = composerTopMenuLayout;
    this.fileButton = fileButton;
    this.gifButton = gifButton;
    this.hashtagButton = hashtagButton;
    this.hashtagButtonCoachmark = hashtagButtonCoachmark;
    this.hashtagButtonFrame = hashtagButtonFrame;
    this.makeItBetterButton = makeItBetterButton;
    this.mediaButton = mediaButton;
    this.optionMenu = optionMenu;
    this.optionMenuLayout = optionMenuLayout;
    this.optionMenuShadow = optionMenuShadow;
    this.photoButton = photoButton;
    this.suggestionsLayout = suggestionsLayout;
    this.suggestionsRecycler = suggestionsRecycler;
    this.suggestionsShadow = suggestionsShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentComposerToolbarOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without parent-derived layout parameters and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComposerToolbarOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, since attachToRoot is false. The addView
    // that follows performs the attachment, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.component_composer_toolbar_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment. If a child is missing while attachToParent is true, the root is
    // already inside parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ComponentComposerToolbarOldBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves through this labeled block. Because id is written just before
    // each search, after a break it holds the first missing child in the listed order, and no
    // later lookup runs.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.composer_top_menu_layout;
      LinearLayout composerTopMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (composerTopMenuLayout == null) {
        break missingId;
      }

      id = R.id.file_button;
      ImageView fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.gif_button;
      ImageView gifButton = ViewBindings.findChildViewById(rootView, id);
      if (gifButton == null) {
        break missingId;
      }

      id = R.id.hashtag_button;
      ImageView hashtagButton = ViewBindings.findChildViewById(rootView, id);
      if (hashtagButton == null) {
        break missingId;
      }

      id = R.id.hashtag_button_coachmark;
      PulsatorLayout hashtagButtonCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (hashtagButtonCoachmark == null) {
        break missingId;
      }

      id = R.id.hashtag_button_frame;
      FrameLayout hashtagButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (hashtagButtonFrame == null) {
        break missingId;
      }

      id = R.id.make_it_better_button;
      ButtonView makeItBetterButton = ViewBindings.findChildViewById(rootView, id);
      if (makeItBetterButton == null) {
        break missingId;
      }

      id = R.id.media_button;
      ImageView mediaButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.option_menu;
      // Kept as a plain View here because the nested bind casts it to ViewAnimator. A child of
      // another type throws ClassCastException instead of the missing-view error.
      View optionMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionMenu == null) {
        break missingId;
      }
      // Runs right after option_menu is found and before option_menu_layout is searched, so a bad
      // option_menu type is reported before any later missing child.
      ComponentComposerToolbarOptionMenuBinding optionMenuBinding = ComponentComposerToolbarOptionMenuBinding.bind(optionMenu);

      id = R.id.option_menu_layout;
      LinearLayout optionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuLayout == null) {
        break missingId;
      }

      id = R.id.option_menu_shadow;
      View optionMenuShadow = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuShadow == null) {
        break missingId;
      }

      id = R.id.photo_button;
      ImageView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.suggestions_layout;
      LinearLayout suggestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsLayout == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler;
      MNRecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      id = R.id.suggestions_shadow;
      View suggestionsShadow = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsShadow == null) {
        break missingId;
      }

      // The root view is cast only at this point, once all sixteen lookups have succeeded. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new ComponentComposerToolbarOldBinding((ConstraintLayout) rootView, buttonsLayout,
          composerTopMenuLayout, fileButton, gifButton, hashtagButton, hashtagButtonCoachmark,
          hashtagButtonFrame, makeItBetterButton, mediaButton, optionMenuBinding, optionMenuLayout,
          optionMenuShadow, photoButton, suggestionsLayout, suggestionsRecycler, suggestionsShadow);
    }
    // Turns the id left by the break into its resource name. For example, if the first nine
    // children exist but option_menu is missing, the message names option_menu and the six later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
