package com.syrino.android.models.view

import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.BadgeSize
import com.syrino.android.data.constants.ContrastStyle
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

        /**
         * The privacy of [space] (public, private, secret or paid), in the colors of [contrast]:
         * on an image the badge is white on dark, elsewhere the plain secondary fill.
         */
        @JvmStatic
        fun createPrivacyBadge(space: OwnableSpace, contrast: ContrastStyle): BadgeModel {
            val label = when {
                space.isSecret  -> R.string.badge_privacy_secret
                space.isPrivate -> R.string.badge_privacy_private
                space.isAccessGated -> R.string.badge_privacy_paid
                else            -> R.string.badge_privacy_public
            }
            return if (contrast == ContrastStyle.ON_IMAGE)
                createSimpleBadge(MNString.fromStringRes(label), MNColor.grey_1_alpha50, MNColor.white)
            else
                createSimpleBadge(MNString.fromStringRes(label), MNColor.fillSecondaryColor, MNColor.textSecondaryColor)
        }

        /**
         * The role of the current member in [space]: host, moderator or member; [onImage] gives the
         * white-on-dark colors used over a header image. A space the member has not joined gets an
         * empty badge.
         */
        @JvmStatic
        fun createMembershipBadge(space: OwnableSpace, onImage: Boolean): BadgeModel {
            val label = when {
                space.isHost      -> R.string.membership_status_host
                space.isModerator -> R.string.badge_membership_moderator
                space.isMember    -> R.string.membership_status_member
                else              -> return BadgeModel()
            }
            return if (onImage)
                createSimpleBadge(MNString.fromStringRes(label), MNColor.grey_1_alpha50, MNColor.white)
            else
                createSimpleBadge(MNString.fromStringRes(label), MNColor.fillSecondaryColor, MNColor.textPrimaryColor)
        }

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
