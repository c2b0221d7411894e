package handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.navigation.deeplink.DeepLinkData
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/**
 * The answers to the launch manager's request for what the link [url] points at. Made with the
 * callback first, it takes the resolved link and has the deep link manager follow it; made with
 * the flag first, it takes the error and reports it. [appsFlyerDeepLink] tells a link that did not
 * come from the app's own sources.
 */
class DeepLinkResponseHandler private constructor(
    private val callback: (DeepLinkResult) -> Unit,
    private val appsFlyerDeepLink: Boolean,
    private val url: String,
    private val isErrorHandler: Boolean
) : MNConsumer<Any>
{
    constructor(callback: (DeepLinkResult) -> Unit, appsFlyerDeepLink: Boolean, url: String) :
        this(callback, appsFlyerDeepLink, url, false)

    constructor(appsFlyerDeepLink: Boolean, callback: (DeepLinkResult) -> Unit, url: String) :
        this(callback, appsFlyerDeepLink, url, true)

    override fun acceptThrows(t: Any)
    {
        if (isErrorHandler)
        {
            val error = t as CommandError
            Timber.w("Could not resolve the deep link $url (external: $appsFlyerDeepLink): ${error.message}")
            callback(DeepLinkResult.endpointError(error))
        }
        else
        {
            Timber.d("Resolved the deep link $url (external: $appsFlyerDeepLink)")
            val completion = DeepLinkManager.completion(false, false, MNConsumer { callback(it) })
            DeepLinkManager.handle(DeepLinkContext(url, t as DeepLinkData, completion))
        }
    }
}
