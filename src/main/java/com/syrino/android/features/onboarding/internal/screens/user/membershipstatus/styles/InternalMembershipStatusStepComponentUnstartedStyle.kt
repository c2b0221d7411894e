/*
 * Muted step style: progress, title and subtitle use grey_4 or a muted/tertiary pair, while
 * progress text and indicator are black_alpha0, and the theme argument is never read.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ifDarkLight

class InternalMembershipStatusStepComponentUnstartedStyle : InternalMembershipStatusStepComponentStyle {
    /**
     * Matches the track color the step component sets, so a full ring at 100 looks the same as the
     * empty track.
     */
    override fun computeProgressIndicatorColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.grey_4, MNColor.iconMutedColor)
    }

    override fun computeProgressTextColor(theme: ThemeData): MNColor {
        return MNColor.black_alpha0
    }

    override fun computeIndicatorColor(themeData: ThemeData): MNColor {
        return MNColor.black_alpha0
    }

    override fun computeTitleColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor)
    }

    override fun computeSubtitleColor(themeData: ThemeData): MNColor {
        return ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor)
    }

    override val textStyleResId: Int
        get() = R.style.Text_Medium_By
}
