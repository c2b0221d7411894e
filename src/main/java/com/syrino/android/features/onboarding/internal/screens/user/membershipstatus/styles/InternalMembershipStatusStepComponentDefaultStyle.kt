/*
 * Theme-driven step style: progress and indicator take the theme's button color, and the text
 * colors switch through ifDarkLight. The class is open, so the active style can replace only the
 * text style.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ifDarkLight

open class InternalMembershipStatusStepComponentDefaultStyle : InternalMembershipStatusStepComponentStyle {
    override fun computeProgressIndicatorColor(themeData: ThemeData): MNColor {
        return themeData.buttonColor
    }

    /**
     * Ignores the theme and always returns black_alpha0.
     */
    override fun computeProgressTextColor(theme: ThemeData): MNColor {
        return MNColor.black_alpha0
    }

    override fun computeIndicatorColor(themeData: ThemeData): MNColor {
        return themeData.buttonColor
    }

    override fun computeTitleColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
    }

    override fun computeSubtitleColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor)
    }

    /**
     * This is a getter, so subclasses may override it with a plain value, as the active style
     * does.
     */
    override val textStyleResId: Int
        get() = R.style.Text_Medium_By
}
