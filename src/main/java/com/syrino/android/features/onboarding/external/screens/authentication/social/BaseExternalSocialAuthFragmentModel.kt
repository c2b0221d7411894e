package com.syrino.android.features.onboarding.external.screens.authentication.social

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.onboarding.external.ExternalGoogleSignInHandler
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.authentication.social.facebook.ExternalFacebookSignInHandler
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.LinkedInAuthController
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * A screen that signs in or up through a sign-in service (Google, LinkedIn or Facebook). The
 * service hands over a credential for the user's account there; the app signs in with it, which
 * makes the account when the user has none yet, and then enters the network.
 */
abstract class BaseExternalSocialAuthFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    /** True from the start of an authorization until it has failed or the app has moved on. */
    var authorizationPending: Boolean = false

    /**
     * Asks the service of this screen for the user's credential: [onAuthorized] gets it, [onError]
     * gets why there is none (CANCELED_OPERATION when the user backed out).
     */
    private fun authorize(onAuthorized: MNConsumer<String>, onError: MNConsumer<CommandError>) {
        when (screen) {
            ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE -> ExternalGoogleSignInHandler.authorize(handler, onAuthorized, onError)
            ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN -> LinkedInAuthController(handler).authorize(onAuthorized, onError)
            ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK -> ExternalFacebookSignInHandler.authorize(handler, onAuthorized, onError)
            else -> throw IllegalStateException("$screen is not a sign-in service")
        }
    }

    /** Keeps [credential] as the credential of this screen's service. */
    private fun storeCredential(credentials: ExternalUserCredentials, credential: String) {
        when (screen) {
            ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE -> credentials.googleCredential = credential
            ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN -> credentials.linkedInCredential = credential
            else -> credentials.facebookCredential = credential
        }
    }

    /**
     * The network asks for its privacy policy to be accepted before an account is made: the user
     * accepts it first, or backs out.
     */
    fun applyWithStrictMode() {
        DialogUtil.showInfo(
            R.string.external_strict_privacy_title,
            R.string.external_strict_privacy_message,
            ActionWithTitle(R.string.common_cancel) { onAuthorizationFailed(CommandError.genericError(ErrorCode.CANCELED_OPERATION)) },
            ActionWithTitle(R.string.external_strict_privacy_accept) { applyWithGeneralMode() }
        )
    }

    fun applyWithGeneralMode() {
        authorize({ credential ->
            Timber.d("Authorization with the sign-in service successful")
            val credentials = ExternalOnboarding.userCredentials
            credentials.clearEmail()
            credentials.clearPassword()
            credentials.clearMobileUserAccessToken()
            credentials.clearExternalCredentials()
            storeCredential(credentials, credential)
            signIn(credentials)
        }, { error -> onAuthorizationFailed(error) })
    }

    private fun signIn(credentials: ExternalUserCredentials) {
        AppSession.signIn(handler, credentials) { result ->
            if (!result.isSuccess) {
                onAuthorizationFailed(result.originalError)
            } else if (credentials.isDirectJoin) {
                Timber.d("Direct join detected. Attempting to join the Network...")
                NetworkPresenter.joinFlexSpace(handler, Network.intermediate(true).id, { enterNetwork() }, { error ->
                    onAuthorizationFailed(error)
                })
            } else {
                enterNetwork()
            }
        }
    }

    /**
     * The pending authorization is over: its error shows, unless the user backed out, and the
     * screen before this one shows again.
     */
    fun onAuthorizationFailed(error: CommandError) {
        authorizationPending = false
        if (!error.isCode(ErrorCode.CANCELED_OPERATION)) {
            DialogUtil.showError(error)
        }
        goBack()
    }
}
