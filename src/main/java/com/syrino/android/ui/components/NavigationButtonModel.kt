package com.syrino.android.ui.components

import androidx.annotation.DrawableRes
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A row that leads somewhere: a title with an optional subtitle, icon, avatars, badge and unread
 * indicator, and a chevron at its end.
 */
class NavigationButtonModel : BaseComponentModel<NavigationButtonModel>()
{
    var title: String = ""
    var subtitle: String = ""

    @DrawableRes
    var leftIconRes: Int? = null

    /**
     * Avatar URLs shown stacked before the chevron.
     */
    var avatars: ArrayList<String> = ArrayList()
    var badge: BadgeModel? = null

    /**
     * A count shown in an indicator; 0 hides it.
     */
    var indicatorCount: Int = 0
    var showChevron: Boolean = true
    var showDivider: Boolean = false

    /** The most lines the title takes. */
    var titleMaxLines: Int = 1

    /** Logged on every click, before the click handler runs; null logs nothing. */
    var clickAnalyticsEventModel: ClickAnalyticsEventModel? = null

    override fun signalClick() {
        clickAnalyticsEventModel?.logEvent()
        super.signalClick()
    }
}
