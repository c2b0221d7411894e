package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The view model of an alert screen of onboarding: a title, up to two buttons, and a section that
 * explains the alert, which shows only when the user asks for it.
 */
abstract class BaseExternalAlertFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {
    abstract val title: MNString
    open val sectionTitle: MNString get() = MNString.EMPTY
    open val sectionDescription: MNString get() = MNString.EMPTY

    open val primaryCallToActionModel: ExternalCallToActionModel? = null
    open val secondaryCallToActionModel: ExternalCallToActionModel? = null

    /** An alert is the end of its road: it has no back or next button. */
    override val footerModel: ExternalOnboardingFooterModel? = null

    /** True while the explaining section is hidden. */
    var isSectionCollapsed: Boolean = true
        private set

    /** Called whenever the section is shown or hidden, for the screen to redraw it. */
    var onSectionToggledHandler: (() -> Unit)? = null

    /**
     * Hides the explaining section when [collapse] is set, and shows it otherwise.
     */
    fun toggleSection(collapse: Boolean) {
        isSectionCollapsed = collapse
        onSectionToggledHandler?.invoke()
    }
}
