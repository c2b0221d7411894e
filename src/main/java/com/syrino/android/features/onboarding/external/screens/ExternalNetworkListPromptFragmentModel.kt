/*
 * The model of the NETWORK_LIST_PROMPT screen. It holds the email field, prefilled from
 * ExternalOnboarding.userCredentials.email, and a footer whose Next starts enabled only when that
 * stored email is not blank. Text changes go to a HeaderComponentInitializer, and a tap on Next
 * goes to a SwitchingConsumer built with this model and the handler. showInvalidEmail marks the
 * field as failed.
 */
package com.syrino.android.features.onboarding.external.screens

import android.text.InputType
import app.consumers.HeaderComponentInitializer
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
 * Asking for the list of the networks the member belongs to: their email address, where the list
 * is sent. Next is on while the field is filled in.
 */
class ExternalNetworkListPromptFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NETWORK_LIST_PROMPT

    val emailField: EditModel = EditModel().apply {
        hint = MNString.fromStringRes(R.string.email_address)
        // Asks for a keyboard laid out for email addresses.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Shows an email entered earlier in onboarding, if any.
        inputText = MNString.fromString(ExternalOnboarding.userCredentials.email)
    }

    override val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel().apply {
        onBackClickHandler = { goBack() }
        setNextButtonAsNext()
        // Decided once, from the stored email: "" or spaces leave Next disabled. Later edits reach
        // only the text-changed listener set in init.
        setNextButtonEnabled(ExternalOnboarding.userCredentials.email.isNotBlank())
    }

    /**
     * Runs after emailField and footerModel exist. Inside their apply blocks `this` was the
     * EditModel or the footer; here it is this screen model.
     */
    init {
        emailField.setOnTextChanged(HeaderComponentInitializer(this, emailField, 4))
        // The click handler is set here so that SwitchingConsumer gets this model and the handler.
        footerModel?.onNextClickHandler = { SwitchingConsumer(this, handler, 26).accept(null) }
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(R.string.g3_network_list_prompt_title)
    }

    /** Marks the email field as not holding an email address. */
    fun showInvalidEmail() {
        emailField.hasError = true
        emailField.leftMessageText = MNString.fromStringRes(R.string.invalid_email)
        // Announces the change under LEFT_MESSAGE so the bound view picks up the new error state
        // and message.
        emailField.markPropertyChanged("LEFT_MESSAGE")
    }
}
