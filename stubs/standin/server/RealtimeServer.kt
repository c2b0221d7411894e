// Stand-in for the hosted realtime service the app reaches with the Pusher client, which is not
// part of this project: a minimal server of the Pusher WebSocket protocol (version 7) on loopback,
// built on Java-WebSocket. It accepts connections for one app key, subscribes private- and
// presence- channels whose authorization StandInServer signed (POST pusher/auth), relays client
// events to the other subscribers of a channel, and publishes the events the server stand-in
// raises (ChatEndpoints; the activity on posts, DomainEndpoints).
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/**
 * The realtime stand-in. [url] is what the app's `syrino.realtime.url` setting takes; [key] is the
 * app key clients connect with.
 */
class RealtimeServer internal constructor(val key: String) : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
{
    /** One open connection: its socket id and the channels it subscribed, with the member id it gave on presence channels. */
    private class Client(val socketId: String)
    {
        val channels = ConcurrentHashMap<String, String>()
    }

    private val gson = Gson()
    private val secret: String = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private val clients = ConcurrentHashMap<WebSocket, Client>()
    private val socketIds = AtomicLong(1000)
    private val started = CountDownLatch(1)
    private val published = ArrayList<JsonObject>()

    init
    {
        isReuseAddr = true
    }

    /** The URL clients connect to, once [startAndWait] returned. */
    val url: String
        get() = "ws://127.0.0.1:$port"

    /** The events published so far (channel, event, data), oldest first. */
    val publishedEvents: List<JsonObject>
        get() = synchronized(published) { published.map { it.deepCopy() } }

    /** The channels somebody is subscribed to now. */
    val subscribedChannels: Set<String>
        get() = clients.values.flatMap { it.channels.keys }.toSet()

    internal fun startAndWait()
    {
        start()
        if (!started.await(10, TimeUnit.SECONDS)) throw IllegalStateException("The realtime stand-in did not start")
    }

    /**
     * The signature a client presents to subscribe [socketId] to [channel]; presence channels also
     * sign the member data ([channelData]).
     */
    internal fun sign(socketId: String, channel: String, channelData: String?): String
    {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        val text = if (channelData == null) "$socketId:$channel" else "$socketId:$channel:$channelData"
        return "$key:" + mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /**
     * Sends [event] with [data] to every subscriber of [channel].
     */
    internal fun publish(channel: String, event: String, data: JsonElement)
    {
        synchronized(published) {
            published.add(JsonObject().apply {
                addProperty("channel", channel)
                addProperty("event", event)
                add("data", data)
            })
        }
        val message = frame(event, channel, gson.toJson(data))
        clients.forEach { (socket, client) -> if (client.channels.containsKey(channel) && socket.isOpen) socket.send(message) }
    }

    private fun frame(event: String, channel: String?, data: Any): String = gson.toJson(JsonObject().apply {
        addProperty("event", event)
        if (channel != null) addProperty("channel", channel)
        when (data)
        {
            is String      -> addProperty("data", data)
            is JsonElement -> add("data", data)
        }
    })

    override fun onStart()
    {
        started.countDown()
    }

    override fun onOpen(socket: WebSocket, handshake: ClientHandshake)
    {
        val path = handshake.resourceDescriptor.substringBefore('?')
        if (path != "/app/$key")
        {
            socket.send(frame("pusher:error", null, JsonObject().apply {
                addProperty("code", 4001)
                addProperty("message", "App key ${path.substringAfterLast('/')} not in this cluster")
            }))
            socket.close(4001, "Unknown app key")
            return
        }
        val client = Client("${socketIds.incrementAndGet()}.${socketIds.incrementAndGet()}")
        clients[socket] = client
        socket.send(frame("pusher:connection_established", null, gson.toJson(JsonObject().apply {
            addProperty("socket_id", client.socketId)
            addProperty("activity_timeout", 120)
        })))
    }

    override fun onMessage(socket: WebSocket, text: String)
    {
        val client = clients[socket] ?: return
        val message = JsonParser.parseString(text).asJsonObject
        val event = message["event"]?.asString.orEmpty()
        when
        {
            event == "pusher:ping"        -> socket.send(frame("pusher:pong", null, "{}"))
            event == "pusher:subscribe"   -> subscribe(socket, client, dataObject(message))
            event == "pusher:unsubscribe" -> unsubscribe(socket, client, dataObject(message)["channel"]?.asString.orEmpty())
            event.startsWith("client-")   -> relay(socket, client, message)
        }
    }

    private fun dataObject(message: JsonObject): JsonObject
    {
        val data = message["data"] ?: return JsonObject()
        return if (data.isJsonPrimitive) JsonParser.parseString(data.asString).asJsonObject else data.asJsonObject
    }

    // Subscribing and leaving take turns, so that each subscriber's member list and the member_added and
    // member_removed events it gets agree (the server reads each connection on its own thread).
    @Synchronized
    private fun subscribe(socket: WebSocket, client: Client, data: JsonObject)
    {
        val channel = data["channel"]?.asString.orEmpty()
        val channelData = data["channel_data"]?.takeUnless { it.isJsonNull }?.asString
        val presence = channel.startsWith("presence-")
        if (!channel.startsWith("private-") && !presence)
        {
            subscriptionError(socket, channel, "This stand-in only serves private and presence channels")
            return
        }
        if (data["auth"]?.asString != sign(client.socketId, channel, if (presence) channelData else null))
        {
            subscriptionError(socket, channel, "Invalid signature")
            return
        }
        val memberId = if (presence) JsonParser.parseString(channelData).asJsonObject["user_id"].asString else ""
        client.channels[channel] = memberId
        val answer = if (presence)
        {
            val members = clients.values.mapNotNull { other -> other.channels[channel] }.distinct()
            gson.toJson(JsonObject().apply {
                add("presence", JsonObject().apply {
                    add("ids", gson.toJsonTree(members))
                    add("hash", JsonObject().apply { members.forEach { add(it, JsonObject()) } })
                    addProperty("count", members.size)
                })
            })
        }
        else "{}"
        socket.send(frame("pusher_internal:subscription_succeeded", channel, answer))
        if (presence)
        {
            val added = gson.toJson(JsonObject().apply { addProperty("user_id", memberId); add("user_info", JsonObject()) })
            others(socket, channel).forEach { it.send(frame("pusher_internal:member_added", channel, added)) }
        }
    }

    private fun subscriptionError(socket: WebSocket, channel: String, error: String)
    {
        socket.send(frame("pusher:subscription_error", channel, JsonObject().apply {
            addProperty("type", "AuthError")
            addProperty("error", error)
            addProperty("status", 401)
        }))
    }

    @Synchronized
    private fun unsubscribe(socket: WebSocket, client: Client, channel: String)
    {
        val memberId = client.channels.remove(channel) ?: return
        if (channel.startsWith("presence-") && clients.values.none { it.channels[channel] == memberId })
        {
            val removed = gson.toJson(JsonObject().apply { addProperty("user_id", memberId) })
            others(socket, channel).forEach { it.send(frame("pusher_internal:member_removed", channel, removed)) }
        }
    }

    /** A client event goes to the channel's other subscribers, as Pusher relays it. */
    private fun relay(socket: WebSocket, client: Client, message: JsonObject)
    {
        val channel = message["channel"]?.asString.orEmpty()
        val memberId = client.channels[channel] ?: return
        val relayed = message.deepCopy().apply { if (memberId.isNotEmpty()) addProperty("user_id", memberId) }
        others(socket, channel).forEach { it.send(gson.toJson(relayed)) }
    }

    private fun others(socket: WebSocket, channel: String): List<WebSocket> =
        clients.filter { (other, client) -> other != socket && client.channels.containsKey(channel) && other.isOpen }.keys.toList()

    override fun onClose(socket: WebSocket, code: Int, reason: String?, remote: Boolean)
    {
        val client = clients[socket] ?: return
        client.channels.keys.toList().forEach { unsubscribe(socket, client, it) }
        clients.remove(socket)
    }

    override fun onError(socket: WebSocket?, e: Exception)
    {
        System.err.println("Realtime stand-in: ${e.message}")
    }
}
