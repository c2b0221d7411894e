/*
 * Builds one BadgeView per model badge inside the binding's container, in list order, each sized
 * to wrap its content. The root's own click listener is removed, so only individual badges react
 * to taps, and each tap goes to the model's handler.
 */
package com.syrino.android.ui.components

import android.view.View
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.databinding.ComponentBadgeListBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.BadgeView

/**
 * A horizontally scrolling row of badges.
 */
class BadgeListComponent(model: BadgeListModel) : BaseComponent<BadgeListComponent, BadgeListModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentBadgeListBinding.bind(it) }

    val badgeListModel: BadgeListModel
        get() = model

    override fun getLayoutResource(): Int = R.layout.component_badge_list

    override fun onInitializeLayout(view: View)
    {
        // The row itself does nothing on tap; only the badges added in onPopulateView do.
        detachRootViewClickListener()
    }

    override fun onPopulateView()
    {
        // The row is rebuilt on every populate, in the model's order.
        b.badgeContainer.removeAllViews()
        model.badges.forEachIndexed { index, badge ->
            val badgeView = BadgeView(getViewContext())
            badgeView.setBadgeModel(badge)
            // The enabled check runs at tap time, so disabling the model silences existing badges
            // without rebuilding them.
            badgeView.setOnClickListener { if (model.isEnabled) model.onBadgeClickHandler?.invoke(badge) }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // For three badges the left margins are 0, spacing and spacing, so gaps fall only
            // between badges.
            if (index > 0) params.leftMargin = resolveDimen(R.dimen.spacing_single)
            b.badgeContainer.addView(badgeView, params)
        }
    }

    override fun onRenderLayout() {}
}
