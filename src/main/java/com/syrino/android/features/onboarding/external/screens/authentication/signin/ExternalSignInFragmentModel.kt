/*
 * Holds the state and actions of the sign-in screen: two edit fields, a submit button, two
 * clickable texts and three sign-in service buttons, each wired at construction to a handler here.
 * Every text change clears that field's error and enables submit only while both fields hold
 * non-blank text. On submit the trimmed email is checked, the button goes busy and the shared
 * ExternalOnboarding.userCredentials are filled before AppSession.signIn. Its callback either
 * enters the network, or releases the button and shows the server's message under the password
 * field.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import android.text.InputType
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.text.TextModel
import timber.log.Timber

/**
 * Signing in to the network with an email and password, or through a sign-in service. The submit
 * button is on only while both fields are filled in.
 */
open class ExternalSignInFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.SIGN_IN

    val emailField = EditModel().apply {
        hint = MNString.fromStringRes(R.string.email_address)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        setOnTextChanged { _, _ -> onFieldChanged(this) }
    }

    val passwordField = EditModel().apply {
        hint = MNString.fromStringRes(R.string.external_password)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setOnTextChanged { _, _ -> onFieldChanged(this) }
    }

    val submitButton = ButtonModel().apply {
        setButtonText(MNString.fromStringRes(R.string.external_sign_in))
        // Starts disabled; only onFieldChanged turns it on.
        markEnabled(false)
        setOnClickHandler { submit() }
    }

    val forgotPasswordTextModel = TextModel().apply {
        setText(MNString.fromStringRes(R.string.external_forgot_password))
        setOnClickHandler { onForgotPasswordClicked() }
    }

    val signUpTextModel = TextModel().apply {
        setText(MNString.fromStringRes(R.string.external_no_account_sign_up))
        setOnClickHandler { beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_UP) }
    }

    val googleSignInButtonModel: ExternalSocialSignInButtonModel = createGoogleButtonModel().apply {
        // These buttons only navigate to the service's own screen with goTo; nothing is signed in
        // from here.
        setOnClickHandler { goTo(ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE) }
    }

    val facebookSignInButtonModel: ExternalSocialSignInButtonModel = createFacebookButtonModel().apply {
        setOnClickHandler { goTo(ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK) }
    }

    val linkedInSignInButtonModel: ExternalSocialSignInButtonModel = createLinkedInButtonModel().apply {
        setOnClickHandler { goTo(ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN) }
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(R.string.external_sign_in_title)
    }

    /**
     * A change to either field clears its error and turns the submit button on or off.
     */
    private fun onFieldChanged(field: EditModel) {
        if (field.hasError) {
            field.hasError = false
            field.leftMessageText = MNString.EMPTY
            field.markPropertyChanged("LEFT_MESSAGE")
        }
        submitButton.markEnabled(
            emailField.inputText.get(handler).isNotBlank() && passwordField.inputText.get(handler).isNotBlank()
        )
        submitButton.markDirty()
    }

    /**
     * Signs in with the email and password. A wrong pair, or an email that is not one, marks the
     * field in error with the reason; a right one enters the network.
     */
    fun submit() {
        // The email is trimmed before it is checked and stored; the password is kept exactly as
        // typed.
        val email = emailField.inputText.get(handler).trim()
        if (!StringUtil.isValidEmailAddress(email)) {
            showFieldError(emailField, MNString.fromStringRes(R.string.invalid_email))
            // Returning here leaves the button idle and the shared credentials untouched.
            return
        }
        AppUtil.hideKeyboard()
        // The button stays busy until the callback; only the failure branch calls markIdle.
        submitButton.markBusy()
        val credentials = ExternalOnboarding.userCredentials
        // userCredentials is shared across onboarding, so it is cleared before this attempt's
        // email and password go in.
        credentials.clearExternalCredentials()
        credentials.email = email
        credentials.password = passwordField.inputText.get(handler)
        AppSession.signIn(handler, credentials) { result ->
            if (result.isSuccess) {
                Timber.d("Sign In Success!")
                enterNetwork()
            } else {
                Timber.w("Sign In Failed: ${result.originalError.message}")
                submitButton.markIdle()
                // A null error message shows as an empty string under the password field.
                showFieldError(passwordField, MNString.fromString(result.originalError.message ?: ""))
            }
        }
    }

    /**
     * Sets exactly what onFieldChanged resets (the error flag, the message and a LEFT_MESSAGE
     * change), so the next keystroke clears it.
     */
    private fun showFieldError(field: EditModel, message: MNString) {
        field.hasError = true
        field.leftMessageText = message
        field.markPropertyChanged("LEFT_MESSAGE")
    }

    /**
     * Forgetting the password starts its flow with the email typed so far, when it is one.
     */
    private fun onForgotPasswordClicked() {
        val email = emailField.inputText.get(handler)
        // Unlike in submit, the text is checked untrimmed here. An invalid one leaves any email
        // stored earlier in the credentials as it was.
        if (StringUtil.isValidEmailAddress(email)) {
            ExternalOnboarding.userCredentials.email = email
        }
        AppUtil.hideKeyboard()
        beginStrategy(ExternalOnboardingStrategy.FORGOT_PASSWORD)
    }
}
