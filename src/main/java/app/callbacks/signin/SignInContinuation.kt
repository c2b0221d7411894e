package app.callbacks.signin

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserTokenData
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber
import java.io.Serializable

/**
 * Goes on with a sign-in once the member's token is good to use (at once, or after the second
 * factor was verified): the token is kept and the session opened with it; the result goes to
 * [onResult], a failure to [onError]. [kind] 0 is a sign-in with a token; [credentials] are those
 * the member signed in with, when they came through onboarding.
 */
class SignInContinuation(
    private val kind: Int,
    private val handler: SubscriptionHandler,
    private val tokenData: UserTokenData,
    private val onResult: MNConsumer<AppSessionResult>?,
    private val onError: MNConsumer<CommandError>,
    private val credentials: ExternalUserCredentials? = null
) : MNAction, Serializable
{
    constructor(handler: SubscriptionHandler, tokenData: UserTokenData, onError: MNConsumer<CommandError>,
                credentials: ExternalUserCredentials) : this(1, handler, tokenData, null, onError, credentials)

    override fun runThrows()
    {
        AppSession.storeUserToken(tokenData.tokenString)
        AppSession.restore(handler, MNConsumer { result ->
            if (result.isSuccess)
            {
                Timber.d("Signed in (%d)%s", kind, if (credentials != null) " as ${credentials.email}" else "")
                onResult?.accept(result)
            }
            else
            {
                onError.accept(result.originalError)
            }
        })
    }
}
