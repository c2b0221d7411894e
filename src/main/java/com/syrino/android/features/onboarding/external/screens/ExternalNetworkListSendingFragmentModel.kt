package com.syrino.android.features.onboarding.external.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The list of the member's networks is being sent to their email; [sendingState] turns true once
 * it has gone.
 */
class ExternalNetworkListSendingFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NETWORK_LIST_SENDING

    /** The screen waits, with no buttons. */
    override val footerModel: ExternalOnboardingFooterModel? = null

    val sendingState: MutableState<Boolean> = mutableStateOf(false)
}
