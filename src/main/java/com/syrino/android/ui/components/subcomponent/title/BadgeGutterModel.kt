package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.view.BadgeModel

/**
 * A row of badges in the title; a tap on a badge goes to the badge click listener.
 */
class BadgeGutterModel : BaseGutterModel<BadgeGutterModel>()
{
    var badges: List<BadgeModel> = emptyList()
        private set

    private var onBadgeClick: MNConsumer<BadgeModel>? = null

    fun setBadges(badges: List<BadgeModel>): BadgeGutterModel = apply { this.badges = badges }

    fun setBadge(badge: BadgeModel): BadgeGutterModel = setBadges(listOf(badge))

    fun setOnBadgeClickListener(listener: MNConsumer<BadgeModel>?): BadgeGutterModel =
        apply { onBadgeClick = listener }

    fun signalBadgeClick(badge: BadgeModel)
    {
        MNCallback.safeInvoke(onBadgeClick, badge)
    }
}
