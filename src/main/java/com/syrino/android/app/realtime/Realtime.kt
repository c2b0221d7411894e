package com.syrino.android.app.realtime

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpChannelAuthorizer
import com.syrino.android.app.managers.Config
import com.syrino.android.app.realtime.constants.PusherSubscriptionType
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * The app's realtime connection: one Pusher client, connected as the signed-in member, that
 * listens on the member's own channel ([userChannel]) and on the channels screens subscribe to.
 * The server signs each channel through `pusher/auth`.
 */
object Realtime
{
    /**
     * The system property that points the client at another realtime service (`ws://host:port`,
     * tests and the start point it at the stand-in on loopback); without it the client goes to
     * the hosted service.
     */
    const val REALTIME_URL_PROPERTY = "syrino.realtime.url"

    private const val APP_KEY = "YOUR_PUSHER_APP_KEY"

    /** When the last realtime event arrived (0 until one did, or after a failed catch-up reset it). */
    @JvmStatic
    @Volatile
    var timestamp: Long = 0L

    private var pusher: Pusher? = null
    private var memberId: Long = -1L
    private val channels = LinkedHashMap<String, RealtimeChannel>()
    private val userEvents = CopyOnWriteArrayList<RealtimeEvent>()

    /** The signed-in member's private channel, while connected. */
    @JvmStatic
    var userChannel: RealtimeChannel? = null
        private set

    @JvmStatic
    val isConnected: Boolean
        get() = pusher != null

    /** The connection's state (DISCONNECTED when there is no client). */
    @JvmStatic
    val connectionState: ConnectionState
        get() = pusher?.connection?.state ?: ConnectionState.DISCONNECTED

    /**
     * The headers of the channel authorization requests: the member's [authorization].
     */
    @JvmStatic
    fun getHeaders(authorization: String): HashMap<String, String> =
        hashMapOf("Authorization" to authorization, "Accept" to "application/json")

    /**
     * The client's options, pointed at the service [REALTIME_URL_PROPERTY] names when it is set.
     */
    @JvmStatic
    fun pusherOptions(): PusherOptions
    {
        val options = PusherOptions()
        val url = System.getProperty(REALTIME_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return options
        val uri = URI(url)
        val tls = uri.scheme == "wss"
        options.setHost(uri.host).setUseTLS(tls)
        if (uri.port > 0)
        {
            if (tls) options.setWssPort(uri.port) else options.setWsPort(uri.port)
        }
        return options
    }

    /**
     * Connects as member [memberId], whose requests carry [authorization], and subscribes the
     * member's channel and every channel subscribed so far. Already connected as that member, it
     * does nothing; as another member, it starts over.
     */
    @JvmStatic
    @Synchronized
    fun connect(authorization: String, memberId: Long)
    {
        if (pusher != null && this.memberId == memberId) return
        disconnect()
        // A blank authorization gives a client with no channel authorizer, which can subscribe no
        // private channel.
        val client = if (authorization.isNotBlank())
        {
            // The path is appended with no separator, so the server URL ends with a slash.
            val authorizer = HttpChannelAuthorizer("${Config.getServerUrl()}pusher/auth")
            authorizer.setHeaders(getHeaders(authorization))
            Pusher(APP_KEY, pusherOptions().setChannelAuthorizer(RealtimeAuthorizer(authorizer)))
        }
        else
        {
            Pusher(APP_KEY, pusherOptions())
        }
        pusher = client
        this.memberId = memberId
        val user = RealtimeChannel("private-user-$memberId", PusherSubscriptionType.PRIVATE, userEvents.toList())
        userChannel = user
        client.connect(object : ConnectionEventListener
        {
            override fun onConnectionStateChange(change: ConnectionStateChange)
            {
                Timber.d("Realtime connection: ${change.previousState} -> ${change.currentState}")
            }

            override fun onError(message: String?, code: String?, e: Exception?)
            {
                Timber.w(e, "Realtime connection error $code: $message")
            }
        }, ConnectionState.ALL)
        register(client, user)
        channels.values.forEach { register(client, it) }
    }

    /**
     * Closes the connection. The subscribed channels are kept and subscribed again on the next
     * [connect].
     */
    @JvmStatic
    @Synchronized
    fun disconnect()
    {
        val client = pusher ?: return
        pusher = null
        memberId = -1L
        client.disconnect()
        userChannel?.detachChannelInstance()
        userChannel = null
        channels.values.forEach { it.detachChannelInstance() }
    }

    /**
     * Listens on [channel] from now on (at once when connected, otherwise from the next
     * [connect]); a channel subscribed under the same name before is left first.
     */
    @JvmStatic
    @Synchronized
    fun subscribe(channel: RealtimeChannel)
    {
        val previous = channels[channel.channelName]
        if (previous === channel) return
        if (previous != null) unsubscribe(previous)
        channels[channel.channelName] = channel
        pusher?.let { register(it, channel) }
    }

    @JvmStatic
    @Synchronized
    fun unsubscribe(channel: RealtimeChannel)
    {
        if (channels[channel.channelName] !== channel) return
        channels.remove(channel.channelName)
        pusher?.unsubscribe(channel.channelName)
        channel.detachChannelInstance()
    }

    /**
     * Adds a handler of the member's own channel, for this and every later connection.
     */
    @JvmStatic
    @Synchronized
    fun addUserEvent(event: RealtimeEvent)
    {
        if (event in userEvents) return
        userEvents.add(event)
        userChannel?.addEvent(event)
    }

    /**
     * Subscribes [channel] on [client] by its subscription type and attaches the client's channel.
     */
    private fun register(client: Pusher, channel: RealtimeChannel)
    {
        try
        {
            when (channel.subscriptionType)
            {
                PusherSubscriptionType.PRIVATE  ->
                {
                    Timber.d("Registering PRIVATE Channel: " + channel.channelName)
                    channel.attachChannelInstance(client.subscribePrivate(channel.channelName, channel, *channel.eventNames))
                }
                PusherSubscriptionType.PRESENCE ->
                {
                    Timber.d("Registering PRESENCE Channel: " + channel.channelName)
                    channel.attachChannelInstance(client.subscribePresence(channel.channelName, channel, *channel.eventNames))
                }
            }
        }
        catch (e: IllegalArgumentException)
        {
            // A rejected subscription is logged; the channel stays without a client channel.
            Timber.e(e, "Registering Failed! Channel: " + channel.channelName)
        }
        catch (e: IllegalStateException)
        {
            Timber.e(e, "Registering Failed! Channel: " + channel.channelName)
        }
    }
}
