// Stand-in for the app's server, which is not part of this project: the message a host sends to
// the members who answered an event (EventMessageAllPopup), and the gifts members sent each other
// (GiftTransactionsPageableModel), kept in memory beside the state of StandInServer.kt.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The messages sent to an event's members, in the order they were sent. */
internal val eventMessages = ArrayList<JsonObject>()

/** The gifts sent, oldest first: each with its network, sender ("from") and receiver ("to"). */
internal val giftTransactions = ArrayList<JsonObject>()

/**
 * Answers the endpoints of this file; null for a request that is none of them.
 */
internal fun StandInServer.routeEventMessagesAndGifts(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "POST" && at("events", "*", "attendee_messages") -> 200 to messageAttendees(call, id(1))
        m == "GET" && at("networks", "*", "gift_transactions") -> 200 to myGiftTransactions(call, id(1))
        else -> null
    }
}

/**
 * Sends `message` to the members who gave one of the answers `responses` (yes, maybe, no) to an
 * occurrence of event [eventId] (all its occurrences without `instance`). A member of the event's
 * space may send it; the answer says how many members it reached.
 */
private fun StandInServer.messageAttendees(call: StandInServer.Call, eventId: Long): JsonObject = synchronized(lock) {
    val event = events[eventId] ?: throw StandInServer.HttpError(404, "This event does not exist")
    memberOf(call, event["space_id"].asLong)
    val text = call.body["message"]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    if (text.isBlank()) throw StandInServer.HttpError(422, "The message is empty")
    val responses = call.body["responses"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.toSet() ?: setOf("yes")
    val instances = event["instances"].asJsonArray.map { it.asJsonObject }.sortedBy { it["starts_at"].asString }
    val index = call.body["instance"]?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()
    val chosen = if (index == null) instances else listOfNotNull(instances.getOrNull(index))

    val recipients = LinkedHashSet<Long>()
    for (instance in chosen)
    {
        if ("yes" in responses) instance["rsvps"]?.asJsonArray?.forEach { recipients.add(it.asLong) }
        instance["responses"]?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (memberId, answer) ->
            if (answer.asString in responses) recipients.add(memberId.toLong())
        }
    }
    val sender = me(call)
    recipients.remove(sender)
    recipients.forEach { recipient ->
        eventMessages.add(JsonObject().apply {
            addProperty("event_id", eventId)
            addProperty("from", sender)
            addProperty("to", recipient)
            addProperty("message", text)
        })
    }
    JsonObject().apply { addProperty("recipient_count", recipients.size) }
}

/**
 * A page (`page` from 1, `per_page` a page) of the gifts the member sent or received in network
 * [networkId], newest first.
 */
private fun StandInServer.myGiftTransactions(call: StandInServer.Call, networkId: Long): JsonObject = synchronized(lock) {
    val member = me(call)
    val mine = giftTransactions.filter {
        it["network_id"]?.asLong == networkId && (it["from"]?.asLong == member || it["to"]?.asLong == member)
    }.asReversed()
    val perPage = call.int("per_page", 20).coerceAtLeast(1)
    val page = call.int("page", 1).coerceAtLeast(1)
    JsonObject().apply {
        add("items", com.google.gson.JsonArray().apply { mine.drop((page - 1) * perPage).take(perPage).forEach { add(it.deepCopy()) } })
        addProperty("total_count", mine.size)
    }
}
