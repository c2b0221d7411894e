/*
 * The screen model for ALERT_NETWORK_LIST_SENT: it gives the alert its title and a single Okay
 * action. It does not pick the next screen itself; the action calls goForward on the current
 * strategy, which decides what follows.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.models.BaseExternalAlertFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalCallToActionModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The list of the member's networks is on its way to their email; Okay goes on.
 */
class ExternalAlertNetworkListSentFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalAlertFragmentModel(handler) {

    /**
     * Ties this model to its entry in ExternalOnboardingScreen.
     */
    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.ALERT_NETWORK_LIST_SENT

    /**
     * A getter, so a new MNString is built from the resource on each read.
     */
    override val title: MNString get() = MNString.fromStringRes(R.string.g3_alert_network_list_sent_title)

    /**
     * The only call to action; the tap is passed straight to the strategy.
     */
    override val primaryCallToActionModel = ExternalCallToActionModel(
        labelProvider = MNString.fromStringRes(R.string.action_okay),
        onClickHandler = { strategy.goForward() }
    )
}
