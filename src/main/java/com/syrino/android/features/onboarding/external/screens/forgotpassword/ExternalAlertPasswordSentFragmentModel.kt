package com.syrino.android.features.onboarding.external.screens.forgotpassword

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.models.BaseExternalAlertFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The last screen of the forgotten password flow: the reset link is on its way to the member's
 * email. Its action signs in again once the password has been reset.
 */
class ExternalAlertPasswordSentFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalAlertFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.ALERT_PASSWORD_SENT

    override val title: MNString get() = MNString.fromStringRes(R.string.g3_alert_password_sent_title)

    /** Off while a sign-in the action started is under way. */
    var isActionEnabled: Boolean = true

    /** Signed in with the new password: the member enters the network. */
    fun redirectHome() {
        isActionEnabled = true
        enterNetwork()
    }
}
