package com.syrino.android.features.onboarding.external.screens.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import app.callbacks.SwitchConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.app.component.spinner.SpinnerModel
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Sending the link to set a new password to the email of the account: a spinner shows while it is
 * sent, then the flow goes on; a failure is shown, and the flow steps back.
 */
class ExternalForgotPasswordSendingFragment :
    BaseExternalOnboardingComponentFragment<ExternalForgotPasswordSendingFragment.Model>() {

    /** The sending screen has nothing to enter, and no buttons. */
    class Model(handler: SubscriptionHandler) : BaseExternalOnboardingComponentFragmentModel(handler) {
        override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.FORGOT_PASSWORD_SENDING
        override val footerModel = null
    }

    override fun onSetupViewModel(): Model = Model(this).also { it.strategy = strategy }

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(SpinnerComponent(SpinnerModel()))
    }

    override fun onCreateComponents(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        NetworkPresenter.requestPasswordReset(this, ExternalOnboarding.userCredentials.email,
            MNAction { viewModel.goForward() }, SwitchConsumer(this, 21))
    }
}
