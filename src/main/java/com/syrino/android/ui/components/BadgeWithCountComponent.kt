/*
 * Binds a BadgeWithCountModel to a single badge-with-count view. onPopulateView pushes the badge
 * and then the count into it, and both layout hooks are empty.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentBadgeWithCountBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A badge followed by a count, for example a tag and how many posts carry it.
 */
class BadgeWithCountComponent(model: BadgeWithCountModel) :
    BaseComponent<BadgeWithCountComponent, BadgeWithCountModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentBadgeWithCountBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_badge_with_count

    /**
     * Unlike the badge row, the root's click listener is left attached here.
     */
    override fun onInitializeLayout(view: View)
    {
    }

    override fun onPopulateView()
    {
        b.badgeWithCount.setBadgeModel(model.badge)
        b.badgeWithCount.setCount(model.count)
    }

    override fun onRenderLayout()
    {
    }
}
