/*
 * Gives typed access to the file_view_layout_old layout: a FrameLayout root with two IconView and
 * two CustomTextView children. The children use the same ids and types as in
 * FileViewLayoutBinding, so both layouts are filled the same way, yet the two binding classes are
 * distinct types. inflate builds and optionally attaches the tree, then bind resolves the children
 * or throws.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IconView;

public final class FileViewLayoutOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final IconView fileIcon;

  @NonNull
  public final CustomTextView fileName;

  @NonNull
  public final IconView removeButton;

  @NonNull
  public final CustomTextView subtitle;

  public FileViewLayoutOldBinding(@NonNull FrameLayout rootView, @NonNull IconView fileIcon,
      @NonNull CustomTextView fileName, @NonNull IconView removeButton,
      @NonNull CustomTextView subtitle) {
    this.root = rootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.removeButton = removeButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from FileViewLayoutBinding; parent supplies layout params,
    // and attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.file_view_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewLayoutOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each missing child breaks straight to the throw, so later ids are not checked. For example,
    // a tree missing remove_button and subtitle reports only remove_button.
    missingId: {
      id = R.id.file_icon;
      IconView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      CustomTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.remove_button;
      IconView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's top element is
      // another view type.
      return new FileViewLayoutOldBinding((FrameLayout) rootView, fileIcon, fileName, removeButton,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
