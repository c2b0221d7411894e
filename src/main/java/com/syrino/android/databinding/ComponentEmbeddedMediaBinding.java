/*
 * Binds the component_embedded_media layout to typed fields for its close and info icons, title
 * and description text, favicon views, border background and image. inflate builds the tree from
 * that layout and passes its root to bind. bind resolves nine children by id and returns an
 * instance only when every one is present. The root must be a ConstraintLayout and is stored both
 * as rootView and as componentContentMedia. A failed lookup ends in a NullPointerException naming
 * the id that was missing.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncImageView;
import com.syrino.android.ui.views.AsyncRoundedImageView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class ComponentEmbeddedMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconView closeButton;

  /**
   * Same object as rootView; bind assigns the cast root to this field as well.
   */
  @NonNull
  public final ConstraintLayout componentContentMedia;

  @NonNull
  public final CustomTextView descriptionTextview;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers get only
   * View methods without a cast of their own.
   */
  @NonNull
  public final View embeddedLinkBorderBg;

  @NonNull
  public final View faviconBg;

  @NonNull
  public final AsyncImageView faviconImageview;

  @NonNull
  public final CustomTextView faviconTextview;

  @NonNull
  public final AsyncRoundedImageView imageView;

  @NonNull
  public final IconView infoIcon;

  @NonNull
  public final CustomTextView titleTextview;

  /**
   * Assigns each argument to its field unchanged; nothing here checks that the views belong to the
   * same tree.
   */
  public ComponentEmbeddedMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconView closeButton, @NonNull ConstraintLayout componentContentMedia,
      @NonNull CustomTextView descriptionTextview, @NonNull View embeddedLinkBorderBg,
      @NonNull View faviconBg, @NonNull AsyncImageView faviconImageview,
      @NonNull CustomTextView faviconTextview, @NonNull AsyncRoundedImageView imageView,
      @NonNull IconView infoIcon, @NonNull CustomTextView titleTextview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.componentContentMedia = componentContentMedia;
    this.descriptionTextview = descriptionTextview;
    this.embeddedLinkBorderBg = embeddedLinkBorderBg;
    this.faviconBg = faviconBg;
    this.faviconImageview = faviconImageview;
    this.faviconTextview = faviconTextview;
    this.imageView = imageView;
    this.infoIcon = infoIcon;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmbeddedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmbeddedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from it without
    // attaching; the branch below attaches only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.component_embedded_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmbeddedMediaBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Any break out of this block skips the return and lands on the exception, with id left at the
    // lookup that failed.
    missingId: {
      // close_button is looked up before the root is cast, so a layout lacking it reports the
      // missing id even if its root is not a ConstraintLayout.
      id = R.id.close_button;
      IconView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only after close_button is found. A root of another type fails here with
      // ClassCastException.
      ConstraintLayout componentContentMedia = (ConstraintLayout) rootView;

      id = R.id.description_textview;
      CustomTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.embedded_link_border_bg;
      View embeddedLinkBorderBg = ViewBindings.findChildViewById(rootView, id);
      if (embeddedLinkBorderBg == null) {
        break missingId;
      }

      id = R.id.favicon_bg;
      View faviconBg = ViewBindings.findChildViewById(rootView, id);
      if (faviconBg == null) {
        break missingId;
      }

      id = R.id.favicon_imageview;
      // Assigning the generic result to AsyncImageView inserts a cast, so a view of another class
      // under this id throws ClassCastException instead of counting as missing.
      AsyncImageView faviconImageview = ViewBindings.findChildViewById(rootView, id);
      if (faviconImageview == null) {
        break missingId;
      }

      id = R.id.favicon_textview;
      CustomTextView faviconTextview = ViewBindings.findChildViewById(rootView, id);
      if (faviconTextview == null) {
        break missingId;
      }

      id = R.id.image_view;
      AsyncRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_icon;
      IconView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.title_textview;
      CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      return new ComponentEmbeddedMediaBinding((ConstraintLayout) rootView, closeButton,
          componentContentMedia, descriptionTextview, embeddedLinkBorderBg, faviconBg,
          faviconImageview, faviconTextview, imageView, infoIcon, titleTextview);
    }
    // Example: if every id up to embedded_link_border_bg resolves but favicon_bg does not, id
    // holds R.id.favicon_bg. Its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
