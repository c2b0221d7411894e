package com.syrino.android.features.onboarding.external

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.presenters.utils.SubscriptionHandler
import standin.signin.GoogleSignInService

/**
 * Google sign-in: asks Google for a one-time server auth code for the user's Google account,
 * which the app's server redeems to sign the user in.
 */
object ExternalGoogleSignInHandler {
    /** The OAuth client of the app's server, for which Google issues the server auth code. */
    const val SERVER_WEB_CLIENT_ID = "syrino-server.apps.googleusercontent.com"

    /**
     * Whether Google sign-in can run on this device.
     */
    @JvmStatic
    fun isGoogleSignInSupported(): Boolean = GoogleSignInService.isAvailable()

    /**
     * Lets the user pick a Google account: [onAuthorized] gets the server auth code, [onError] a
     * CANCELED_OPERATION error when the user backs out.
     */
    @JvmStatic
    fun authorize(handler: SubscriptionHandler, onAuthorized: MNConsumer<String>, onError: MNConsumer<CommandError>) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(SERVER_WEB_CLIENT_ID)
            .requestEmail()
            .build()
        GoogleSignInService.signIn(handler.getViewContext(), options, { serverAuthCode ->
            onAuthorized.accept(serverAuthCode)
        }, {
            onError.accept(CommandError.genericError(ErrorCode.CANCELED_OPERATION))
        })
    }
}
