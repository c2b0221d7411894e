package com.syrino.android.features.onboarding.external.component.signedinas

import com.syrino.android.app.models.colors.MNColor

/**
 * The colours of the "signed in as" row.
 */
interface ExternalSignedInAsStyle {
    fun computeLabelColor(): MNColor
    fun computeEmailColor(): MNColor
    fun computeArrowColor(): MNColor
}
