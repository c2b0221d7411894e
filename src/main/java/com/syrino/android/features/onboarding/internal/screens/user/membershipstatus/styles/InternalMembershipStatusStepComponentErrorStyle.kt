/*
 * Warning-colored step style with bold medium text. Every color ignores the passed theme and is
 * picked from a color_19 or warning pair through ifDarkLight.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ifDarkLight

class InternalMembershipStatusStepComponentErrorStyle : InternalMembershipStatusStepComponentStyle {
    /**
     * Progress and indicator share the same pair, so the ring and the other indicators match.
     */
    override fun computeProgressIndicatorColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.color_19, MNColor.iconWarningColor)
    }

    /**
     * Returns a white or on-warning pair instead of the warning pair used by every other color
     * here.
     */
    override fun computeProgressTextColor(theme: ThemeData): MNColor {
        return ifDarkLight(MNColor.white, MNColor.iconOnWarningColor)
    }

    override fun computeIndicatorColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.color_19, MNColor.iconWarningColor)
    }

    override fun computeTitleColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.color_19, MNColor.textWarningColor)
    }

    override fun computeSubtitleColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.color_19, MNColor.textWarningColor)
    }

    override val textStyleResId: Int
        get() = R.style.BaseText_Medium_Bold
}
