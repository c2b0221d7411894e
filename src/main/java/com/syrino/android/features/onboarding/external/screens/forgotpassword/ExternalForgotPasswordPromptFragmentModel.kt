/*
 * Builds the model for the first screen of the forgotten-password flow. It holds an email field
 * and a footer with Back and Next. Both start from the shared ExternalOnboarding.userCredentials
 * email, so what was typed on the sign-in screen carries over.
 */
package com.syrino.android.features.onboarding.external.screens.forgotpassword

import android.text.InputType
import app.callbacks.SwitchedConsumer
import app.consumers.HeaderComponentInitializer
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
 * The first screen of the forgotten password flow: the email address of the account, filled in
 * with the one typed on the sign-in screen. Next is on while the field is filled in.
 */
class ExternalForgotPasswordPromptFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.FORGOT_PASSWORD_PROMPT

    val emailEditModel = EditModel().apply {
        hint = MNString.fromStringRes(R.string.email_address)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // The field starts from the shared credentials email, which the sending screen later reads
        // to request the reset.
        inputText = MNString.fromString(ExternalOnboarding.userCredentials.email)
    }

    override val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel().apply {
        onBackClickHandler = { goBack() }
        setNextButtonAsNext()
        // This sets only the starting state: a blank prefilled email, such as empty or only
        // spaces, leaves Next off.
        setNextButtonEnabled(ExternalOnboarding.userCredentials.email.isNotBlank())
    }

    init {
        emailEditModel.setOnTextChanged(HeaderComponentInitializer(this, emailEditModel, 8))
        // footerModel is declared nullable, so the safe call is needed even though it is always
        // set above.
        footerModel?.onNextClickHandler = { SwitchedConsumer(this, handler, 23).accept(null) }
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        // super runs first, so the base header setup is done before this screen's subtitle
        // replaces its own.
        model.subTitle = MNString.fromStringRes(R.string.g3_forgot_password_prompt_title)
    }
}
