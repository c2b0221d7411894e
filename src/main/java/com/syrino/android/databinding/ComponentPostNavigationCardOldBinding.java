/*
 * Gives typed access to the views of the component_post_navigation_card_old layout. Both inflate
 * overloads end in bind, which looks up each required child by ID, and only if all are found calls
 * the constructor to store them in final fields. The card's RelativeLayout root is held twice, as
 * rootView and as postNavigationCard, and any absent child makes bind throw a NullPointerException
 * that names its ID.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.SpinnerView;

public final class ComponentPostNavigationCardOldBinding implements ViewBinding {
    /**
     * When built by bind, every other field is a view found under this root.
     */
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout iconLayout;

    @NonNull
    public final ImageView messageIconImageview;

    @NonNull
    public final CustomTextView messageLabel;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final CustomTextView nextLabel;

    @NonNull
    public final RelativeLayout postNavigationCard;

    @NonNull
    public final CustomTextView postTitle;

    @NonNull
    public final ImageView rightIconImageview;

    @NonNull
    public final SpinnerView spinner;

    @NonNull
    public final CustomTextView subtitle;

    @NonNull
    public final LinearLayout textLayout;

    /**
     * Stores references only and checks nothing, so the guarantee that each view came from the
     * layout rests on bind.
     */
    public ComponentPostNavigationCardOldBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout iconLayout,
            @NonNull ImageView messageIconImageview, @NonNull CustomTextView messageLabel,
            @NonNull LinearLayout messageLayout, @NonNull CustomTextView nextLabel,
            @NonNull RelativeLayout postNavigationCard, @NonNull CustomTextView postTitle,
            @NonNull ImageView rightIconImageview, @NonNull SpinnerView spinner,
            @NonNull CustomTextView subtitle, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.messageIconImageview = messageIconImageview;
        this.messageLabel = messageLabel;
        this.messageLayout = messageLayout;
        this.nextLabel = nextLabel;
        this.postNavigationCard = postNavigationCard;
        this.postTitle = postTitle;
        this.rightIconImageview = rightIconImageview;
        this.spinner = spinner;
        this.subtitle = subtitle;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentPostNavigationCardOldBinding inflate(@NonNull LayoutInflater inflater) {
        return ComponentPostNavigationCardOldBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPostNavigationCardOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false lets the inflater build the root's layout params
        // from that parent while still returning the card root rather than the parent, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.component_post_navigation_card_old, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Binding happens after the add, so a failing lookup here leaves the card already attached
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ComponentPostNavigationCardOldBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the code after the labeled block can report which view
        // was absent.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw.
        missingId: {
            // Lookups go in field-name order and stop at the first miss; with both spinner and
            // subtitle absent, the message names only spinner.
            id = R.id.iconLayout;
            FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.messageIconImageview;
            ImageView messageIconImageview = ViewBindings.findChildViewById(rootView, id);
            if (messageIconImageview == null) {
                break missingId;
            }

            id = R.id.messageLabel;
            CustomTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
            if (messageLabel == null) {
                break missingId;
            }

            id = R.id.messageLayout;
            LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.nextLabel;
            CustomTextView nextLabel = ViewBindings.findChildViewById(rootView, id);
            if (nextLabel == null) {
                break missingId;
            }

            // The root itself becomes postNavigationCard through an unchecked cast, so a root that
            // is not a RelativeLayout throws ClassCastException here, after the five lookups above
            // pass.
            RelativeLayout postNavigationCard = (RelativeLayout) rootView;

            id = R.id.postTitle;
            CustomTextView postTitle = ViewBindings.findChildViewById(rootView, id);
            if (postTitle == null) {
                break missingId;
            }

            id = R.id.rightIconImageview;
            ImageView rightIconImageview = ViewBindings.findChildViewById(rootView, id);
            if (rightIconImageview == null) {
                break missingId;
            }

            id = R.id.spinner;
            SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.subtitle;
            CustomTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            return new ComponentPostNavigationCardOldBinding((RelativeLayout) rootView, iconLayout,
                    messageIconImageview, messageLabel, messageLayout, nextLabel, postNavigationCard,
                    postTitle, rightIconImageview, spinner, subtitle, textLayout);
        }
        // getResourceName yields the full package:type/entry form of the last ID tried.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind and inflate need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
