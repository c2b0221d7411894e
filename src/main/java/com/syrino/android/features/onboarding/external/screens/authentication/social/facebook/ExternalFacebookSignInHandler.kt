package com.syrino.android.features.onboarding.external.screens.authentication.social.facebook

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.presenters.utils.SubscriptionHandler
import standin.signin.FacebookLoginService

/**
 * Facebook Login: asks Facebook for an access token to the user's public profile and email, which
 * the app's server uses to sign the user in.
 */
object ExternalFacebookSignInHandler {
    private val READ_PERMISSIONS = listOf("public_profile", "email")

    /**
     * Logs the user in to Facebook: [onAuthorized] gets the access token, [onError] why there is
     * none (CANCELED_OPERATION when the user backed out).
     */
    @JvmStatic
    fun authorize(handler: SubscriptionHandler, onAuthorized: MNConsumer<String>, onError: MNConsumer<CommandError>) {
        FacebookLoginService.logInWithReadPermissions(handler.getViewContext(), READ_PERMISSIONS, { accessToken ->
            onAuthorized.accept(accessToken)
        }, {
            onError.accept(CommandError.genericError(ErrorCode.CANCELED_OPERATION))
        }, { message ->
            onError.accept(CommandError(0, message, ErrorCode.GENERIC_CLIENT_ERROR))
        })
    }
}
