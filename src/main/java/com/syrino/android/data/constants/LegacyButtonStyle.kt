package com.syrino.android.data.constants

import androidx.annotation.DimenRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

/**
 * The looks of the older buttons: filled with the theme's button color (FILL_*), outlined in it
 * (OUTLINE_*), filled with a warning or caution color, or text only (TERTIARY, TEXT_GREY_3,
 * SEE_MORE and the NAVIGATION menu entries). Buttons in flowing content keep a margin below them;
 * the NO_MARGINS, text-only and navigation styles have none.
 */
enum class LegacyButtonStyle
{
    FILL_SPACE,
    FILL_NETWORK,
    FILL_NETWORK_SMALL,
    FILL_NETWORK_NO_MARGINS,
    FILL_CAUTION,
    FILL_WARNING,
    OUTLINE_SPACE,
    OUTLINE_NETWORK,
    OUTLINE_NETWORK_SMALL,
    OUTLINE_G6_FILL,
    TERTIARY,
    TEXT_GREY_3,
    SEE_MORE,
    NAVIGATION,
    NAVIGATION_BOLD;

    companion object
    {
        @JvmStatic
        fun getTextColor(style: LegacyButtonStyle, theme: ThemeData): MNColor = when (style)
        {
            FILL_SPACE, FILL_NETWORK, FILL_NETWORK_SMALL, FILL_NETWORK_NO_MARGINS -> theme.textOnButtonColor
            FILL_CAUTION -> MNColor.textOnCautionColor
            FILL_WARNING -> MNColor.textOnWarningColor
            OUTLINE_SPACE, OUTLINE_NETWORK, OUTLINE_NETWORK_SMALL, SEE_MORE -> theme.textLinkDarkLightModeColor
            OUTLINE_G6_FILL -> MNColor.textPrimaryColor
            TERTIARY -> MNColor.textSecondaryColor
            TEXT_GREY_3 -> MNColor.grey_3
            NAVIGATION, NAVIGATION_BOLD -> MNColor.textPrimaryColor
        }

        @JvmStatic
        fun getBackgroundColor(style: LegacyButtonStyle, theme: ThemeData): MNColor = when (style)
        {
            FILL_SPACE, FILL_NETWORK, FILL_NETWORK_SMALL, FILL_NETWORK_NO_MARGINS -> theme.buttonColor
            FILL_CAUTION -> MNColor.fillCautionColor
            FILL_WARNING -> MNColor.fillWarningColor
            OUTLINE_G6_FILL -> MNColor.fillSecondaryColor
            else -> MNColor.black_alpha0
        }

        /** The outline; styles without one have an empty color. */
        @JvmStatic
        fun getBorderColor(style: LegacyButtonStyle, theme: ThemeData): MNColor = when (style)
        {
            OUTLINE_SPACE, OUTLINE_NETWORK, OUTLINE_NETWORK_SMALL -> theme.buttonColor
            OUTLINE_G6_FILL -> MNColor.grey_6
            else -> MNColor.EMPTY
        }

        /** The margin below the button, or null for none. */
        @JvmStatic
        @DimenRes
        fun getBottomMarginRes(style: LegacyButtonStyle): Int? = when (style)
        {
            FILL_NETWORK_NO_MARGINS, TERTIARY, TEXT_GREY_3, SEE_MORE, NAVIGATION, NAVIGATION_BOLD -> null
            else -> R.dimen.margin_small
        }
    }
}
