package com.syrino.android.models.view

import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.BadgeSize
import java.io.Serializable

/**
 * What a badge shows: a short title and/or an icon on a colored background. [tag] tells apart the
 * badges of one list when one is clicked. A live badge shows the live indicator, pulsing when
 * [isPulsing].
 */
class BadgeModel : Serializable
{
    var title: MNString = MNString.EMPTY
    var titleColor: MNColor = MNColor.textPrimaryColor
    var backgroundColor: MNColor = MNColor.fillSecondaryColor
    var borderColor: MNColor = MNColor.EMPTY
    @DrawableRes var iconRes: Int = 0
    var iconColor: MNColor = MNColor.EMPTY
    var size: BadgeSize = BadgeSize.SMALL
    var tag: String = ""
    var isLive: Boolean = false
    var isPulsing: Boolean = false
    var showsLiveTitle: Boolean = false

    fun hasIcon(): Boolean = iconRes != 0

    companion object
    {
        @JvmStatic
        fun createSimpleBadge(title: MNString, backgroundColor: MNColor, titleColor: MNColor): BadgeModel = BadgeModel().apply {
            this.title = title
            this.backgroundColor = backgroundColor
            this.titleColor = titleColor
        }

        /** A badge with only an icon, in [iconColor], on no background. */
        @JvmStatic
        fun createSimpleIconBadge(@DrawableRes iconRes: Int, iconColor: MNColor): BadgeModel = BadgeModel().apply {
            this.iconRes = iconRes
            this.iconColor = iconColor
            backgroundColor = MNColor.black_alpha0
        }

        /**
         * The live indicator: [pulsing] makes the dot pulse, and [withTitle] adds the word "Live".
         */
        @JvmStatic
        fun createLiveBadge(size: BadgeSize, pulsing: Boolean, withTitle: Boolean): BadgeModel = BadgeModel().apply {
            this.size = size
            isLive = true
            isPulsing = pulsing
            showsLiveTitle = withTitle
            if (withTitle) title = MNString.fromStringRes(R.string.badge_live)
            titleColor = MNColor.white
            backgroundColor = MNColor.fillWarningColor
        }

        @JvmStatic
        fun createInvitedBadge(): BadgeModel =
            createSimpleBadge(MNString.fromStringRes(R.string.badge_invited), MNColor.fillSecondaryColor, MNColor.textSecondaryColor)

        @JvmStatic
        fun createSettingsPastDueBadge(): BadgeModel =
            createSimpleBadge(MNString.fromStringRes(R.string.badge_past_due), MNColor.fillWarningColor, MNColor.textOnWarningColor)

        /** The filter badge of a list: the filter's label with a down arrow, opening the filter choices. */
        @JvmStatic
        fun createBasicUnifiedFilter(label: MNString): BadgeModel = BadgeModel().apply {
            title = label.withConditionalDownArrow()
            backgroundColor = MNColor.fillSecondaryColor
            titleColor = MNColor.textPrimaryColor
            borderColor = MNColor.borderColor
        }
    }
}
