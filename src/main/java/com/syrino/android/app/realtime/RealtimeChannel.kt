package com.syrino.android.app.realtime

import com.pusher.client.channel.Channel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.realtime.constants.PusherSubscriptionType
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * One channel of the realtime connection and the [RealtimeEvent]s that handle what arrives on it.
 * [Realtime] subscribes it by its [subscriptionType] and attaches the client's channel to it; each
 * event is handed, on the main thread, to the handlers that name it.
 */
open class RealtimeChannel(
    val channelName: String,
    val subscriptionType: PusherSubscriptionType,
    events: List<RealtimeEvent> = emptyList()
) : PresenceChannelEventListener
{
    private val events = CopyOnWriteArrayList(events)

    @Volatile
    private var channelInstance: Channel? = null

    private val presentMembers = HashSet<String>()

    /** The names of every event a handler of this channel takes. */
    val eventNames: Array<String>
        get() = events.flatMap { it.getEvents().asList() }.distinct().toTypedArray()

    val isSubscribed: Boolean
        get() = channelInstance?.isSubscribed == true

    /** The ids of the members subscribed to this presence channel now, this device's member included. */
    val presentMemberIds: Set<String>
        get() = synchronized(presentMembers) { HashSet(presentMembers) }

    fun attachChannelInstance(channel: Channel)
    {
        channelInstance = channel
    }

    fun detachChannelInstance()
    {
        channelInstance = null
        synchronized(presentMembers) { presentMembers.clear() }
    }

    /**
     * Adds [event]'s handler to the channel; on a subscribed channel its events are bound at once.
     */
    fun addEvent(event: RealtimeEvent)
    {
        if (event in events) return
        events.add(event)
        channelInstance?.let { channel -> event.getEvents().forEach { channel.bind(it, this) } }
    }

    fun removeEvent(event: RealtimeEvent)
    {
        events.remove(event)
    }

    /**
     * Sends a client event (its name starts with "client-") to the channel's other subscribers.
     *
     * @return whether it went out: only a subscribed private or presence channel can send one
     */
    fun trigger(eventName: String, json: String): Boolean
    {
        val channel = channelInstance as? PrivateChannel ?: return false
        if (!channel.isSubscribed) return false
        // The client refuses a client event while its connection is down (reconnecting): it does not go out then.
        return try
        {
            channel.trigger(eventName, json)
            true
        }
        catch (e: IllegalStateException)
        {
            false
        }
    }

    override fun onEvent(event: PusherEvent)
    {
        Realtime.timestamp = System.currentTimeMillis()
        val name = event.eventName
        val data = event.data ?: "{}"
        AppUtil.runOnUiThread {
            events.filter { name in it.getEvents() }.forEach { it.process(name, data) }
        }
    }

    override fun onSubscriptionSucceeded(channelName: String)
    {
        Timber.d("Subscribed to realtime channel $channelName")
    }

    override fun onAuthenticationFailure(message: String?, e: Exception?)
    {
        Timber.w(e, "Realtime channel $channelName refused: $message")
    }

    override fun onUsersInformationReceived(channelName: String, users: Set<User>)
    {
        synchronized(presentMembers) {
            presentMembers.clear()
            users.forEach { presentMembers.add(it.id) }
        }
    }

    override fun userSubscribed(channelName: String, user: User)
    {
        synchronized(presentMembers) { presentMembers.add(user.id) }
    }

    /** The client hands no [user] when the member who left is one it never saw arrive. */
    override fun userUnsubscribed(channelName: String, user: User?)
    {
        user ?: return
        synchronized(presentMembers) { presentMembers.remove(user.id) }
    }
}
