/*
 * Wraps the component_presence_bar_legacy layout, a FrameLayout holding one required
 * HorizontalListView. inflate builds the tree and passes it to bind, which looks up
 * presenceListView and either returns the binding or throws a NullPointerException naming that ID.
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
import com.syrino.android.ui.views.HorizontalListView;

public final class ComponentPresenceBarLegacyBinding implements ViewBinding {
    public final FrameLayout rootView;

    @NonNull
    public final HorizontalListView presenceListView;

    public ComponentPresenceBarLegacyBinding(@NonNull FrameLayout rootView,
            @NonNull HorizontalListView presenceListView) {
        this.rootView = rootView;
        this.presenceListView = presenceListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPresenceBarLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        return ComponentPresenceBarLegacyBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPresenceBarLegacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives this layout's root, not the parent; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.component_presence_bar_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentPresenceBarLegacyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so any failure here reports presenceListView.
            id = R.id.presenceListView;
            HorizontalListView presenceListView = ViewBindings.findChildViewById(rootView, id);
            if (presenceListView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here; another root type throws ClassCastException.
            return new ComponentPresenceBarLegacyBinding((FrameLayout) rootView, presenceListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception, with its message built from the full resource name of the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
