/*
 * Binds the views of the component_item_preview_card layout to typed final fields, so callers
 * reach each child without their own lookups. The two inflate methods build the view tree from the
 * layout and hand its root to bind. bind finds each required child by id, wraps the view at
 * checkbox_layout in a ComponentChecklistItemBinding, and passes everything to the constructor.
 * bind can also be called directly on a tree inflated elsewhere. A binding is produced only when
 * all twelve looked-up ids are present; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.syrino.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.android.R;
import com.syrino.android.ui.views.AsyncShapeableImageView;
import com.syrino.android.ui.views.BadgeView;
import com.syrino.android.ui.views.CustomTextView;
import com.syrino.android.ui.views.IndicatorView;

public final class ComponentItemPreviewCardBinding implements ViewBinding {
    @NonNull
    public final ComponentChecklistItemBinding checkboxLayout;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final CustomTextView contentTextview;

    @NonNull
    public final IndicatorView indicatorBadge;

    @NonNull
    public final BadgeView infoBadge;

    @NonNull
    public final CustomTextView infoTextview;

    @NonNull
    public final AsyncShapeableImageView itemImageview;

    @NonNull
    public final RelativeLayout itemImageviewLayout;

    @NonNull
    public final LinearLayout itemTextLayout;

    @NonNull
    public final BadgeView membershipTag;

    @NonNull
    public final ImageView sidebarImageview;

    @NonNull
    public final CustomTextView titleTextview;

    /**
     * The view returned by getRoot; it is the view that was passed to bind.
     */
    public final RelativeLayout rootView;

    public ComponentItemPreviewCardBinding(@NonNull RelativeLayout rootView,
            @NonNull ComponentChecklistItemBinding checkboxLayout, @NonNull RelativeLayout content,
            @NonNull RelativeLayout contentLayout, @NonNull CustomTextView contentTextview,
            @NonNull IndicatorView indicatorBadge, @NonNull BadgeView infoBadge,
            @NonNull CustomTextView infoTextview, @NonNull AsyncShapeableImageView itemImageview,
            @NonNull RelativeLayout itemImageviewLayout, @NonNull LinearLayout itemTextLayout,
            @NonNull BadgeView membershipTag, @NonNull ImageView sidebarImageview,
            @NonNull CustomTextView titleTextview) {
        // Only stores references and checks nothing, so a caller using this constructor directly
        // must supply non-null views itself; the annotations record that expectation but do not
        // enforce it.
        this.rootView = rootView;
        this.checkboxLayout = checkboxLayout;
        this.content = content;
        this.contentLayout = contentLayout;
        this.contentTextview = contentTextview;
        this.indicatorBadge = indicatorBadge;
        this.infoBadge = infoBadge;
        this.infoTextview = infoTextview;
        this.itemImageview = itemImageview;
        this.itemImageviewLayout = itemImageviewLayout;
        this.itemTextLayout = itemTextLayout;
        this.membershipTag = membershipTag;
        this.sidebarImageview = sidebarImageview;
        this.titleTextview = titleTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentItemPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater builds no layout params from a container and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentItemPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always attaching with false lets the inflater create layout params
        // suited to parent without adding the view; attaching is left to the step below, which
        // still runs before bind.
        View root = inflater.inflate(R.layout.component_item_preview_card, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentItemPreviewCardBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before it searches, so when control leaves the block early, id
        // holds exactly the id whose view was not found.
        int id;
        // Labeled block used as an early exit: a failed lookup jumps past the return to the throw
        // at the end, so a partly filled binding is never returned.
        missingId: {
            View checkboxLayout;
            id = R.id.checkbox_layout;
            // findChildViewById searches the descendants of rootView, so an id on the root itself
            // would not match here.
            checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            // Written as a positive test, unlike the checks below. If this view is absent, control
            // falls out of the block with id still set to checkbox_layout, which ends the same way
            // as a break.
            if (checkboxLayout != null) {
                ComponentChecklistItemBinding binding_checkboxLayout = ComponentChecklistItemBinding.bind(checkboxLayout);

                // If the root is not a RelativeLayout, this cast throws ClassCastException before
                // any later lookup runs.
                RelativeLayout content = (RelativeLayout) rootView;

                id = R.id.content_layout;
                RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout == null) {
                    break missingId;
                }

                // Lookups run in this fixed order and stop at the first miss. For example, if both
                // info_badge and title_textview are absent, info_badge is reported because it is
                // checked first.
                id = R.id.content_textview;
                CustomTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
                if (contentTextview == null) {
                    break missingId;
                }

                id = R.id.indicator_badge;
                IndicatorView indicatorBadge = ViewBindings.findChildViewById(rootView, id);
                if (indicatorBadge == null) {
                    break missingId;
                }

                id = R.id.info_badge;
                BadgeView infoBadge = ViewBindings.findChildViewById(rootView, id);
                if (infoBadge == null) {
                    break missingId;
                }

                id = R.id.info_textview;
                CustomTextView infoTextview = ViewBindings.findChildViewById(rootView, id);
                if (infoTextview == null) {
                    break missingId;
                }

                id = R.id.item_imageview;
                AsyncShapeableImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
                if (itemImageview == null) {
                    break missingId;
                }

                id = R.id.item_imageview_layout;
                RelativeLayout itemImageviewLayout = ViewBindings.findChildViewById(rootView, id);
                if (itemImageviewLayout == null) {
                    break missingId;
                }

                id = R.id.item_text_layout;
                LinearLayout itemTextLayout = ViewBindings.findChildViewById(rootView, id);
                if (itemTextLayout == null) {
                    break missingId;
                }

                id = R.id.membership_tag;
                BadgeView membershipTag = ViewBindings.findChildViewById(rootView, id);
                if (membershipTag == null) {
                    break missingId;
                }

                id = R.id.sidebar_imageview;
                ImageView sidebarImageview = ViewBindings.findChildViewById(rootView, id);
                if (sidebarImageview == null) {
                    break missingId;
                }

                id = R.id.title_textview;
                CustomTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
                if (titleTextview == null) {
                    break missingId;
                }

                // The root is cast once more for the rootView field, so content and rootView hold
                // the same RelativeLayout.
                return new ComponentItemPreviewCardBinding((RelativeLayout) rootView,
                        binding_checkboxLayout, content, contentLayout, contentTextview,
                        indicatorBadge, infoBadge, infoTextview, itemImageview,
                        itemImageviewLayout, itemTextLayout, membershipTag, sidebarImageview,
                        titleTextview);
            }
        }
        // Turns the numeric id into its readable name, of the form
        // com.syrino.android:id/title_textview, so the message points at the missing layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
