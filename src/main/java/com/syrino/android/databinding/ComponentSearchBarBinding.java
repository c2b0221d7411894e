/*
 * Binds a search-bar layout rooted in a ConstraintLayout. It holds the text input, the back-arrow,
 * clear and search icons, and the LinearLayout that contains them. inflate inflates
 * R.layout.component_search_bar, optionally attaches the result to a parent, and passes it to
 * bind. bind looks up the five children in declaration order and throws on the first one absent.
 * The fields are final and public, so the view references cannot be swapped after construction.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomEditText;
import com.syrino.android.ui.views.IconView;

public final class ComponentSearchBarBinding implements ViewBinding {
  /**
   * This is the layout root itself. getRoot returns it typed as ConstraintLayout, which callers
   * can rely on only because bind casts to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText fieldInput;

  @NonNull
  public final IconView iconBackArrow;

  @NonNull
  public final IconView iconClear;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final IconView searchIcon;

  /**
   * The constructor does no checks of its own. The guarantee that no field is null comes from
   * bind.
   */
  public ComponentSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText fieldInput, @NonNull IconView iconBackArrow,
      @NonNull IconView iconClear, @NonNull LinearLayout searchContainer,
      @NonNull IconView searchIcon) {
    this.rootView = rootView;
    this.fieldInput = fieldInput;
    this.iconBackArrow = iconBackArrow;
    this.iconClear = iconClear;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment. The root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. With true it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.component_search_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    missingId: {
      // If fieldInput is missing, the message reports fieldInput even when later ids are also
      // missing, because the first failing lookup breaks out.
      id = R.id.fieldInput;
      CustomEditText fieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldInput == null) {
        break missingId;
      }

      id = R.id.iconBackArrow;
      IconView iconBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconBackArrow == null) {
        break missingId;
      }

      id = R.id.iconClear;
      IconView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      IconView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast then requires the root to be a
      // ConstraintLayout.
      return new ComponentSearchBarBinding((ConstraintLayout) rootView, fieldInput, iconBackArrow,
          iconClear, searchContainer, searchIcon);
    }
    // getResourceName gives the package:type/entry name of the id left by the break, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
