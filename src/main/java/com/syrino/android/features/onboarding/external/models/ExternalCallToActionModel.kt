package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.models.strings.MNString

/**
 * A button of an alert screen: its label and what a tap does.
 */
class ExternalCallToActionModel(
    val labelProvider: MNString,
    val onClickHandler: () -> Unit
)
