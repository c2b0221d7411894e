// Stand-in for the crypto wallet endpoints of the app's server (the member's linked wallets), the
// occurrences of recurring events and the creation of networks, which are not part of this
// project, on the in-memory state of StandInServer.kt. No payment can be made here, so creating a
// network (a paid plan) is answered "payment required" (402).
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The linked wallets, by server and member id (a new server starts with none). */
private val walletsByMember = java.util.WeakHashMap<StandInServer, HashMap<Long, MutableList<JsonObject>>>()
private var nextWalletId = 9000L

/**
 * Answers the wallet endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeWallets(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "GET" && at("users", "me", "wallets") -> 200 to list(wallets(call))
        m == "POST" && at("users", "me", "wallets") -> 200 to createWallet(call)
        m == "DELETE" && at("users", "me", "wallets", "*") -> { unlinkWallet(call, p[3].toLongOrNull() ?: -1L); 204 to null }
        m == "POST" && at("networks") -> throw StandInServer.HttpError(402, "Creating a network needs a paid plan")
        m == "GET" && at("events", "*", "instances", "*") -> 200 to eventInstance(p[1].toLongOrNull() ?: -1L, p[3].toIntOrNull() ?: -1)
        else -> null
    }
}

private fun StandInServer.wallets(call: StandInServer.Call): MutableList<JsonObject>
{
    val memberId = currentMember(call)["id"].asLong
    return synchronized(lock) { walletsByMember.getOrPut(this) { HashMap() }.getOrPut(memberId) { ArrayList() } }
}

/** A wallet is linked once its message carries a signature; the signature itself is not checked here. */
private fun StandInServer.createWallet(call: StandInServer.Call): JsonObject
{
    val signature = call.body["signature"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
    if (signature.isBlank()) throw StandInServer.HttpError(422, "The wallet's signature is missing")
    val wallet = JsonObject().apply {
        addProperty("id", synchronized(lock) { nextWalletId++ })
        addProperty("address", call.body["message"]?.takeIf { !it.isJsonNull }?.asString.orEmpty())
        addProperty("provider", call.body["provider"]?.takeIf { !it.isJsonNull }?.asString.orEmpty())
    }
    val list = wallets(call)
    synchronized(lock) { list.add(wallet) }
    return wallet
}

private fun StandInServer.unlinkWallet(call: StandInServer.Call, walletId: Long)
{
    val list = wallets(call)
    val removed = synchronized(lock) { list.removeAll { it["id"].asLong == walletId } }
    if (!removed) throw StandInServer.HttpError(404, "No such wallet")
}

/** Occurrence [index] of event [eventId], in the order the occurrences start. */
private fun StandInServer.eventInstance(eventId: Long, index: Int): JsonObject
{
    val event = synchronized(lock) { events[eventId] } ?: throw StandInServer.HttpError(404, "This event does not exist")
    val instances = event["instances"].asJsonArray.map { it.asJsonObject }.sortedBy { it["starts_at"].asString }
    val instance = instances.getOrNull(index) ?: throw StandInServer.HttpError(404, "This occurrence does not exist")
    return JsonObject().apply {
        add("id", instance["id"])
        addProperty("index", index)
        add("event_id", event["id"])
        add("space_id", event["space_id"])
        add("title", event["title"])
        add("event_type", event["event_type"])
        add("location", event["location"])
        add("starts_at", instance["starts_at"])
        add("ends_at", instance["ends_at"])
    }
}
