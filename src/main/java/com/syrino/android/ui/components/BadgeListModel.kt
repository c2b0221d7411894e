package com.syrino.android.ui.components

import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [BadgeListComponent]: the badges in a row, and what a tap on one does.
 */
class BadgeListModel : BaseComponentModel<BadgeListModel>()
{
    var badges: List<BadgeModel> = emptyList()
        private set

    /**
     * Receives the tapped badge while the model is enabled.
     */
    var onBadgeClickHandler: ((BadgeModel) -> Unit)? = null

    fun setBadges(badges: List<BadgeModel>): BadgeListModel = apply { this.badges = badges }
}
