/*
 * View model for the pending-approval alert: it supplies the screen id, the header texts, two
 * call-to-action buttons and a signed-in-as model whose click signs the user out. Both buttons
 * call toggleSection from the base, the primary with true and the secondary with false. The class
 * is open, and a subclass in this package overrides the header super title and delays the start of
 * invite request monitoring.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.component.signedinas.onboarding.ExternalSignedInAsOnboardingStyle
import com.syrino.android.features.onboarding.external.models.BaseExternalAlertFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalCallToActionModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

open class ExternalAlertPendingApprovalFragmentModel constructor(
        handler: SubscriptionHandler
) : BaseExternalAlertFragmentModel(handler) {
    override val primaryCallToActionModel = ExternalCallToActionModel(
        labelProvider = MNString.fromStringRes(R.string.action_okay),
        onClickHandler = { toggleSection(true) }
    )
    override val secondaryCallToActionModel = ExternalCallToActionModel(
        labelProvider = MNString.fromStringRes(R.string.button_what_does_this_mean),
        onClickHandler = { toggleSection(false) }
    )

    override val screen = ExternalOnboardingScreen.ALERT_PENDING_APPROVAL
    /**
     * These texts are getters, so each read builds a new MNString from the resource instead of
     * keeping one.
     */
    override val sectionTitle get() = MNString.fromStringRes(R.string.external_invite_request_access)
    override val sectionDescription get() = MNString.fromStringRes(R.string.external_alert_pending_approval_description)
    override val title get() = MNString.fromStringRes(R.string.external_alert_pending_approval_title)

    val signedInModel = ExternalSignedInAsModel().apply {
        componentStyle = ExternalSignedInAsOnboardingStyle()
        onClickHandler = {
            signOut()
        }
    }
}
