package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles

import androidx.annotation.StyleRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

/**
 * The look of a membership status step in one of its states, worked out from the theme of the
 * network.
 */
interface InternalMembershipStatusStepComponentStyle {
    fun computeProgressIndicatorColor(themeData: ThemeData): MNColor
    fun computeProgressTextColor(theme: ThemeData): MNColor
    fun computeIndicatorColor(themeData: ThemeData): MNColor
    fun computeTitleColor(themeData: ThemeData): MNColor
    fun computeSubtitleColor(themeData: ThemeData): MNColor

    @get:StyleRes
    val textStyleResId: Int
}
