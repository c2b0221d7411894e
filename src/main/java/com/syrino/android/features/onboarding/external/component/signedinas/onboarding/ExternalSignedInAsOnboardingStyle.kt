/*
 * Supplies the colours of the "signed in as" row on the dark onboarding screens, each one chosen
 * by ifDarkLight between two MNColor values.
 */
package com.syrino.android.features.onboarding.external.component.signedinas.onboarding

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.onboarding.external.component.signedinas.ExternalSignedInAsStyle

/**
 * The "signed in as" row on the dark onboarding screens.
 */
class ExternalSignedInAsOnboardingStyle : ExternalSignedInAsStyle {
    /**
     * Label and arrow use the same pair, so the arrow always matches the label.
     */
    override fun computeLabelColor(): MNColor = ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor)

    override fun computeEmailColor(): MNColor = ifDarkLight(MNColor.white, MNColor.textPrimaryColor)

    override fun computeArrowColor(): MNColor = ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor)
}
