/*
 * An onboarding screen that lists the member's wallets in its body, above the shared onboarding
 * footer. Its Model reports the plan selection step and builds a footer whose next button is
 * visible but disabled at first, with back and forward wired to the model's own navigation. In
 * onSetupComponents, after the base setup runs, the wallet list's click and create callbacks are
 * routed back to this fragment, each through a consumer that holds the fragment and an index.
 */
package com.syrino.android.features.web3.screens

import app.consumers.DispatchBiConsumer
import com.syrino.android.ui.screens.ScreenCallbackConsumer
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The onboarding screen where the member picks the wallet a token-gated plan is bought with (part
 * of plan selection); next is on once a wallet is picked.
 */
class ExternalSelectWalletFragment : BaseExternalOnboardingComponentFragment<ExternalSelectWalletFragment.Model>() {

    class Model(handler: SubscriptionHandler) : BaseExternalOnboardingComponentFragmentModel(handler) {
        override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.PLAN_SELECTION

        override val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel().apply {
            nextButtonVisible = true
            // Disabled at first, so the footer cannot move past this step until something turns
            // next on.
            setNextButtonEnabled(false)
            onBackClickHandler = { goBack() }
            onNextClickHandler = { goForward() }
        }
    }

    /**
     * Built along with the fragment, so its model already exists when onSetupComponents assigns
     * the callbacks.
     */
    val walletsComponent = WalletsListComposite(WalletsListModel())

    override fun onSetupViewModel(): Model = Model(this)

    override fun onSetupComponents() {
        // The base setup runs first; the wallet list is then added to the body after whatever it
        // adds.
        super.onSetupComponents()
        walletsComponent.model.onWalletClicked = ScreenCallbackConsumer(this, 20)
        walletsComponent.model.onCreateWallet = DispatchBiConsumer(this, 26)
        addBodyComponent(walletsComponent)
    }
}
