package com.syrino.android.features.onboarding.external.screens.authentication.signup

import android.text.InputType
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PasswordStrengthData
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Making an account: first and last name, email and password, or a sign-in service. The account is
 * made for the network being joined ([contextualNetwork]); what happens once it exists depends on
 * the [SignUpAction].
 */
open class ExternalSignUpFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.SIGN_UP

    /** The network the account is made for. */
    val contextualNetwork: Network get() = Network.intermediate(true)

    val firstName = createField(R.string.external_first_name, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
    val lastName = createField(R.string.external_last_name, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
    val emailModel = createField(R.string.email_address, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    val passwordModel = createField(R.string.external_password, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

    val termsTextModel = TextModel().apply {
        setText(MNString.fromStringRes(R.string.external_sign_up_terms))
    }

    val createAccountButtonModel = ButtonModel().apply {
        setButtonText(MNString.fromStringRes(R.string.external_create_account))
        markEnabled(false)
        setOnClickHandler { onSignUpButtonPressed() }
    }

    val signInTextModel = TextModel().apply {
        setText(MNString.fromStringRes(R.string.external_have_account_sign_in))
        setOnClickHandler { beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_IN) }
    }

    /** Logged when the account is made through a sign-in service. */
    val socialSignUpClickAnalyticModel = ClickAnalyticsEventModel(ClickEvent.SOCIAL_SIGN_UP, objectType = ObjectType.BUTTON)

    open val googleSignInButtonModel: ExternalSocialSignInButtonModel = createGoogleButtonModel().apply {
        setOnClickHandler { signUp(SignUpAction.SIGN_UP_GOOGLE) }
    }

    open val facebookSignInButtonModel: ExternalSocialSignInButtonModel = createFacebookButtonModel().apply {
        setOnClickHandler { signUp(SignUpAction.SIGN_UP_FACEBOOK) }
    }

    open val linkedInSignInButtonModel: ExternalSocialSignInButtonModel = createLinkedInButtonModel().apply {
        setOnClickHandler { signUp(SignUpAction.SIGN_UP_LINKED_IN) }
    }

    /** A note shown at the foot of the screen while the keyboard is down; EMPTY for none. */
    open val informerTextHtml: MNString = MNString.EMPTY

    val informerContainerModel = ContainerModel()

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(R.string.external_sign_up_title)
    }

    /**
     * Runs once the screen has made its components.
     */
    open fun onComponentsCreated() {
        // Values entered earlier in onboarding (an invite) fill the form.
        val credentials = ExternalOnboarding.userCredentials
        firstName.inputText = MNString.fromString(credentials.firstName)
        lastName.inputText = MNString.fromString(credentials.lastName)
        emailModel.inputText = MNString.fromString(credentials.email)
        updateCreateAccountEnabled()
    }

    /**
     * The create account button: the form is checked and the account made.
     */
    open fun onSignUpButtonPressed() {
        createAccountButtonModel.markBusy()
        performUserAuthorization(isNetworkGated, {
            signUp(SignUpAction.SIGN_UP_EMAIL)
        }, {
            createAccountButtonModel.markIdle()
        })
    }

    /**
     * How strong the server judged the password in the field last; null before it was judged.
     */
    var passwordStrength: PasswordStrengthData? = null

    /**
     * Shows under the password field why the password is rejected or how to make it stronger,
     * as [passwordStrength] says.
     */
    fun updatePasswordMessage() {
        passwordModel.leftMessageText = MNString.fromString(passwordStrength?.message.orEmpty())
    }

    /**
     * The form is checked and kept, with the create account button busy meanwhile; when it holds,
     * [onValid] runs (the account is made), otherwise the button is released.
     */
    fun submitForm(onValid: MNAction) {
        createAccountButtonModel.markBusy()
        performUserAuthorization(isNetworkGated, { onValid.run() }, { createAccountButtonModel.markIdle() })
    }

    /**
     * Checks the form and, when every field holds, keeps it in the onboarding credentials and runs
     * [onAuthorized]; otherwise marks the fields in error and runs [onRejected]. A user joining a
     * network that needs approval ([requiresApproval]) is not made a member directly.
     */
    fun performUserAuthorization(requiresApproval: Boolean, onAuthorized: () -> Unit, onRejected: () -> Unit) {
        var valid = true
        for (field in listOf(firstName, lastName, emailModel, passwordModel)) {
            if (field.inputText.get(handler).isBlank()) {
                showFieldError(field, MNString.fromStringRes(R.string.external_field_required))
                valid = false
            }
        }
        val email = emailModel.inputText.get(handler).trim()
        if (email.isNotBlank() && !StringUtil.isValidEmailAddress(email)) {
            showFieldError(emailModel, MNString.fromStringRes(R.string.invalid_email))
            valid = false
        }
        if (!valid) {
            onRejected()
            return
        }
        AppUtil.hideKeyboard()
        ExternalOnboarding.userCredentials.apply {
            clearExternalCredentials()
            this.firstName = this@ExternalSignUpFragmentModel.firstName.inputText.get(handler).trim()
            this.lastName = this@ExternalSignUpFragmentModel.lastName.inputText.get(handler).trim()
            this.email = email
            this.password = passwordModel.inputText.get(handler)
            isDirectJoin = !requiresApproval
        }
        onAuthorized()
    }

    /**
     * Makes the account the way [action] says: a sign-in service opens its screen, the form makes
     * the account here.
     */
    fun signUp(action: SignUpAction) {
        if (action.screen != ExternalOnboardingScreen.NONE) {
            ExternalOnboarding.userCredentials.isDirectJoin = action.isJoin && !isNetworkGated
            goTo(action.screen)
            return
        }
        AppSession.signUp(handler, ExternalOnboarding.userCredentials) { result ->
            if (result.isSuccess) {
                Timber.d("Sign Up Success!")
                if (action.isJoin) joinNetwork() else goForward()
            } else {
                Timber.w("Sign Up Failed: ${result.originalError.message}")
                footerModel?.markNextButtonReady()
                createAccountButtonModel.markIdle()
                showFieldError(emailModel, MNString.fromString(result.originalError.message ?: ""))
            }
        }
    }

    /**
     * A new account that may join directly becomes a member now; then the network is entered,
     * or its gates are taken.
     */
    private fun joinNetwork() {
        if (!ExternalOnboarding.userCredentials.isDirectJoin) {
            enterNetwork()
            return
        }
        Timber.d("Direct join detected. Attempting to join the Network...")
        NetworkPresenter.joinFlexSpace(handler, contextualNetwork.id, { enterNetwork() }, { error ->
            footerModel?.markNextButtonReady()
            createAccountButtonModel.markIdle()
            DialogUtil.showError(error)
        })
    }

    /**
     * Whether joining [contextualNetwork] needs the host's approval or an answer to its questions.
     */
    private val isNetworkGated: Boolean
        get() = if (contextualNetwork.isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN))
            contextualNetwork.isAccessGated
        else
            contextualNetwork.isPrivate || contextualNetwork.isPaid

    private fun createField(hintRes: Int, type: Int) = EditModel().apply {
        hint = MNString.fromStringRes(hintRes)
        inputType = type
        setOnTextChanged { model, _ ->
            if (model.hasError) {
                model.hasError = false
                model.leftMessageText = MNString.EMPTY
                model.markPropertyChanged("LEFT_MESSAGE")
            }
            updateCreateAccountEnabled()
        }
    }

    /** The email address typed, as kept in the onboarding's credentials. */
    var mail: String
        get() = ExternalOnboarding.userCredentials.email
        set(value) {
            ExternalOnboarding.userCredentials.email = value
        }

    /**
     * Checks the form again after [field] changed (any field, when null): the create account
     * button is on while every field is filled in.
     */
    fun validate(field: EditModel?) = updateCreateAccountEnabled()
    /** The button that creates the account. */
    val submitButton: ButtonModel
        get() = createAccountButtonModel

    /**
     * A field lost focus: an email address already typed in that is not one is marked at once.
     */
    fun onFocusLost() {
        val email = emailModel.inputText.get(handler).trim()
        if (email.isNotEmpty() && !StringUtil.isValidEmailAddress(email)) {
            showFieldError(emailModel, MNString.fromStringRes(R.string.invalid_email))
        }
    }

    /** The create account button is on while every field of the form is filled in. */
    private fun updateCreateAccountEnabled() {
        createAccountButtonModel.markEnabled(
            listOf(firstName, lastName, emailModel, passwordModel).all { it.inputText.get(handler).isNotBlank() }
        )
        createAccountButtonModel.markDirty()
    }

    private fun showFieldError(field: EditModel, message: MNString) {
        field.hasError = true
        field.leftMessageText = message
        field.markPropertyChanged("LEFT_MESSAGE")
    }

    /**
     * The form was checked and kept: the account is made from it (by email), and [onComplete]
     * runs once that has started.
     */
    fun completeSignUp(onComplete: MNAction) {
        signUp(SignUpAction.SIGN_UP_EMAIL)
        onComplete.run()
    }
}
