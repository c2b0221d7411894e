/*
 * Holds the state of the network-name screen of onboarding. The name field and the Next button
 * both start from the name already stored in ExternalOnboarding.networkRegistration, so a member
 * who comes back sees the earlier name with Next enabled to match. Text edits go to a dispatch
 * consumer. Next builds a switching consumer with the footer and this model, and Back steps back
 * in the flow.
 */
package com.syrino.android.features.onboarding.external.screens

import app.consumers.DispatchBiConsumer
import app.consumers.SwitchingConsumer
import com.syrino.android.R
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Naming the network the member creates. Next is on while the name is not blank, and creates the
 * network under that name.
 */
class ExternalNetworkNameFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NETWORK_NAME

    /**
     * Typing in this field does not change Next on its own; it only reaches the consumer
     * registered in init.
     */
    val nameField: EditModel = EditModel().apply {
        hint = MNString.fromStringRes(R.string.g3_network_name_hint)
        // Prefilled from the stored registration, so returning to this screen keeps the name typed
        // before.
        inputText = MNString.fromString(ExternalOnboarding.networkRegistration.name)
    }

    override val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel().apply {
        onBackClickHandler = { goBack() }
        setNextButtonAsNext()
        // Follows the same stored name: "Home" enables Next, while an empty or spaces-only name
        // such as "  " leaves it disabled.
        setNextButtonEnabled(ExternalOnboarding.networkRegistration.name.isNotBlank())
    }

    init {
        nameField.setOnTextChanged(DispatchBiConsumer(this, 11))
        // Set in init, after footerModel has been assigned, so the lambda can capture it. A new
        // consumer is built on each click and given null.
        footerModel?.onNextClickHandler = { SwitchingConsumer(footerModel, this, 27).accept(null) }
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        // The subtitle is set after super, so it overrides whatever the base header setup put
        // there.
        model.subTitle = MNString.fromStringRes(R.string.g3_network_name_title)
    }
}
