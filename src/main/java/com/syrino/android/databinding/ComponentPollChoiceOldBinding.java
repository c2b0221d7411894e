/*
 * Binds the component_poll_choice_old layout, whose FrameLayout root is exposed twice: as rootView
 * and as pollChoiceComponent. choice_input is the only child looked up, so it is the only id that
 * bind can report as missing. The inflate overloads create the tree and delegate to bind.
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
import com.syrino.android.ui.views.CustomEditText;

public final class ComponentPollChoiceOldBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final CustomEditText choiceInput;

   @NonNull
   public final FrameLayout pollChoiceComponent;

   public ComponentPollChoiceOldBinding(@NonNull FrameLayout rootView,
       @NonNull CustomEditText choiceInput, @NonNull FrameLayout pollChoiceComponent) {
     this.rootView = rootView;
     this.choiceInput = choiceInput;
     this.pollChoiceComponent = pollChoiceComponent;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ComponentPollChoiceOldBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * attachToRoot is always false, so the inflater returns the root, and addView attaches it only
    * on request. A true flag requires a non-null parent.
    */
   @NonNull
   public static ComponentPollChoiceOldBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.component_poll_choice_old, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ComponentPollChoiceOldBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the first missing one is reported by its id.
     int id;
     missingId: {
       id = R.id.choice_input;
       CustomEditText choiceInput = ViewBindings.findChildViewById(rootView, id);
       if (choiceInput == null) {
         break missingId;
       }

       // Same object as rootView. Both casts need a FrameLayout root, and that check runs only
       // after choice_input is found.
       FrameLayout pollChoiceComponent = (FrameLayout) rootView;

       return new ComponentPollChoiceOldBinding((FrameLayout) rootView, choiceInput,
           pollChoiceComponent);
     }
     // Reached only when choice_input is absent, so the name reported is always that id's full
     // resource name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
