/*
 * Binds the views of the component_item_preview_card_old layout to typed final fields. It looks up
 * the same ids, in the same order and with the same field types, as
 * ComponentItemPreviewCardBinding. Either inflate method inflates the layout and passes the root
 * to bind. bind resolves each child, builds a nested ComponentChecklistItemBinding for the view at
 * checkbox_layout, and constructs the binding only when every id is found. The first id that is
 * missing is reported in a NullPointerException instead.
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

public final class ComponentItemPreviewCardOldBinding implements ViewBinding {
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
     * The view handed out by getRoot; it is the same view passed to bind.
     */
    public final RelativeLayout rootView;

    public ComponentItemPreviewCardOldBinding(@NonNull RelativeLayout rootView,
            @NonNull ComponentChecklistItemBinding checkboxLayout, @NonNull RelativeLayout content,
            @NonNull RelativeLayout contentLayout, @NonNull CustomTextView contentTextview,
            @NonNull IndicatorView indicatorBadge, @NonNull BadgeView infoBadge,
            @NonNull CustomTextView infoTextview, @NonNull AsyncShapeableImageView itemImageview,
            @NonNull RelativeLayout itemImageviewLayout, @NonNull LinearLayout itemTextLayout,
            @NonNull BadgeView membershipTag, @NonNull ImageView sidebarImageview,
            @NonNull CustomTextView titleTextview) {
        // Plain assignments with no validation; the NonNull annotations only mark what callers are
        // expected to pass.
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
    public static ComponentItemPreviewCardOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentItemPreviewCardOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the layout params here, because attaching is always
        // off at this step. The view is added below only on request, and before bind runs.
        View root = inflater.inflate(R.layout.component_item_preview_card_old, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentItemPreviewCardOldBinding bind(@NonNull View rootView) {
        // Updated just before each lookup, so after an early exit it names the lookup that failed.
        int id;
        // Any missing view leaves this block and reaches the throw below, so the return runs only
        // after all twelve lookups succeed.
        missingId: {
            View checkboxLayout;
            id = R.id.checkbox_layout;
            checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            // When checkbox_layout is absent the if body is skipped and the block ends normally
            // with id still at checkbox_layout, reaching the same throw as a break would.
            if (checkboxLayout != null) {
                ComponentChecklistItemBinding binding_checkboxLayout = ComponentChecklistItemBinding.bind(checkboxLayout);

                // The root is taken as the content view with no lookup; a root of any other type
                // fails this cast with ClassCastException.
                RelativeLayout content = (RelativeLayout) rootView;

                id = R.id.content_layout;
                RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout == null) {
                    break missingId;
                }

                id = R.id.content_textview;
                CustomTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
                if (contentTextview == null) {
                    break missingId;
                }

                // Checks run top to bottom. For example, with both indicator_badge and
                // sidebar_imageview missing, indicator_badge is the one reported.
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

                // Casts the root again for rootView, so rootView and content refer to one object.
                return new ComponentItemPreviewCardOldBinding((RelativeLayout) rootView,
                        binding_checkboxLayout, content, contentLayout, contentTextview,
                        indicatorBadge, infoBadge, infoTextview, itemImageview,
                        itemImageviewLayout, itemTextLayout, membershipTag, sidebarImageview,
                        titleTextview);
            }
        }
        // Reports the id by resource name, e.g. com.syrino.android:id/info_badge, rather than
        // its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
