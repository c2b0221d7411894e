/*
 * Binds the console_view layout, a FrameLayout root holding one TextView, to typed fields. inflate
 * builds the view unattached, adds it to the parent only on request, and passes the root to bind.
 * bind looks up the single text child and either returns the holder or throws a
 * NullPointerException naming console_output.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;

public final class ConsoleViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the only child looked up, so its absence is the only missing-view error this binding
   * can report.
   */
  @NonNull
  public final TextView consoleOutput;

  public ConsoleViewBinding(@NonNull FrameLayout rootView, @NonNull TextView consoleOutput) {
    this.rootView = rootView;
    this.consoleOutput = consoleOutput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsoleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.console_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is a single lookup, so the only id that can reach the error path is
    // R.id.console_output.
    missingId: {
      id = R.id.console_output;
      TextView consoleOutput = ViewBindings.findChildViewById(rootView, id);
      if (consoleOutput == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the text view was found, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new ConsoleViewBinding((FrameLayout) rootView, consoleOutput);
    }
    // Reached only when the console_output lookup returned null, and it turns that id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
