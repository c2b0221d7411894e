package com.syrino.android.app.realtime

import com.pusher.client.AuthorizationFailureException
import com.pusher.client.ChannelAuthorizer
import com.pusher.client.util.HttpChannelAuthorizer
import timber.log.Timber

/**
 * Asks the app's server, through [authorizer], to sign each private or presence channel the
 * realtime client subscribes to, and logs the ones it refuses.
 */
class RealtimeAuthorizer(private val authorizer: HttpChannelAuthorizer) : ChannelAuthorizer
{
    override fun authorize(channelName: String, socketId: String): String
    {
        try
        {
            return authorizer.authorize(channelName, socketId)
        }
        catch (e: AuthorizationFailureException)
        {
            Timber.w(e, "Realtime authorization refused for $channelName")
            throw e
        }
    }
}
