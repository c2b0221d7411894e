package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.presenters.utils.SubscriptionHandler
import standin.signin.LinkedInAuthorizationService
import timber.log.Timber

/**
 * LinkedIn sign-in (OAuth 2.0): the user authorizes the app on LinkedIn, which redirects back with
 * an authorization code; the app's server exchanges the code for the access token.
 */
class LinkedInAuthController(private val handler: SubscriptionHandler) {

    /** The dialog LinkedIn's sign-in page is shown in, set by whoever shows it; its failures close it. */
    lateinit var dialog: ExternalLinkedInDialog

    /**
     * [onAuthorized] gets the LinkedIn access token, [onError] why there is none
     * (CANCELED_OPERATION when the user backed out).
     */
    fun authorize(onAuthorized: MNConsumer<String>, onError: MNConsumer<CommandError>) {
        LinkedInAuthorizationService.authorize(handler.getViewContext(), CLIENT_ID, REDIRECT_URI, SCOPE, { code ->
            NetworkPresenter.getLinkedInToken(handler, code, REDIRECT_URI, { tokenData ->
                Timber.i("Authorize: Authentication Successful!")
                onAuthorized.accept(tokenData.token)
            }, onError)
        }, {
            onError.accept(CommandError.genericError(ErrorCode.CANCELED_OPERATION))
        })
    }

    companion object {
        const val CLIENT_ID = "syrino-android"
        const val REDIRECT_URI = "https://localhost/auth/linkedin/callback"
        const val SCOPE = "openid profile email"
    }
}
