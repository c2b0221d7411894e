// Stand-in for the event RSVP endpoints of the app's server, which is not part of this project:
// who answered an occurrence of an event yes, maybe or no, and who has not answered, and a
// member's answer to an event. An occurrence's "rsvps" are the members who said yes; its
// "responses" (member id to answer), when there, hold the other answers. Members of the event's
// space who gave neither have no answer.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Answers the event RSVP endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeRsvps(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("events", "*", "rsvps") -> 200 to rsvps(call, id(1))
        else -> null
    }
}

/**
 * The members who gave the answer `response` (yes, maybe, no, none) to occurrence `instance` of
 * event [eventId] (by its position in time; without it, the next one to come), a page of `count`
 * after `offset`.
 */
private fun StandInServer.rsvps(call: StandInServer.Call, eventId: Long): JsonObject = synchronized(lock) {
    val event = events[eventId] ?: throw StandInServer.HttpError(404, "This event does not exist")
    val spaceId = event["space_id"].asLong
    memberOf(call, spaceId)
    if (event["instances"].asJsonArray.isEmpty) return list(emptyList())
    val instance = occurrence(event, call.param("instance")?.takeIf { it.isNotBlank() })

    val answers = LinkedHashMap<Long, String>()
    instance["rsvps"]?.asJsonArray?.forEach { answers[it.asLong] = "yes" }
    instance["responses"]?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (memberId, answer) ->
        answers[memberId.toLong()] = answer.asString
    }
    val response = call.param("response") ?: "yes"
    val ids = when (response)
    {
        "none" -> members.values.filter { spaceId in memberSpaces(it) }.map { it["id"].asLong }.filter { it !in answers }
        "yes", "maybe", "no" -> answers.filterValues { it == response }.keys.toList()
        else -> throw StandInServer.HttpError(422, "Unknown answer $response")
    }
    val offset = call.int("offset", 0)
    val count = call.int("count", 20)
    list(ids.drop(offset).take(count).map { memberData(requireMember(it), me(call)) }, ids.size)
}

/**
 * Answers the event answer endpoint; null for a request that is not it.
 */
internal fun StandInServer.routeRsvpAnswer(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "POST" && at("events", "*", "rsvps") -> 204 to answerEvent(call, id(1))
        else -> null
    }
}

/**
 * The current member answers "response" (yes, maybe, no) to occurrence "instance" of event
 * [eventId] (by its position in time; without it, the next one to come). Their earlier answer to
 * that occurrence is replaced.
 */
private fun StandInServer.answerEvent(call: StandInServer.Call, eventId: Long): JsonElement? = synchronized(lock) {
    val event = events[eventId] ?: throw StandInServer.HttpError(404, "This event does not exist")
    memberOf(call, event["space_id"].asLong)
    val response = call.body["response"]?.takeIf { it.isJsonPrimitive }?.asString
    if (response !in setOf("yes", "maybe", "no")) throw StandInServer.HttpError(422, "Unknown answer $response")
    if (event["instances"].asJsonArray.isEmpty) throw StandInServer.HttpError(422, "This event has no occurrence")
    val instance = occurrence(event, call.body["instance"]?.takeIf { it.isJsonPrimitive }?.asString)

    val me = me(call)
    val rsvps = instance["rsvps"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { instance.add("rsvps", it) }
    val kept = rsvps.filter { it.asLong != me }
    while (rsvps.size() > 0) rsvps.remove(0)
    kept.forEach { rsvps.add(it) }
    val responses = instance["responses"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { instance.add("responses", it) }
    responses.remove(me.toString())
    if (response == "yes") rsvps.add(JsonPrimitive(me)) else responses.addProperty(me.toString(), response)
    null
}

/**
 * The occurrence of [event] (which has one at least) at [index] by its position in time; without
 * an index, the next one to come, or the last one when all are past.
 */
private fun occurrence(event: JsonObject, index: String?): JsonObject
{
    val instances = event["instances"].asJsonArray.map { it.asJsonObject }.sortedBy { it["starts_at"].asString }
    return index?.let {
        instances.getOrNull(it.toIntOrNull() ?: throw StandInServer.HttpError(422, "Unknown occurrence"))
            ?: throw StandInServer.HttpError(404, "This occurrence does not exist")
    } ?: instances.firstOrNull { java.time.Instant.parse(it["ends_at"].asString) >= java.time.Instant.now() } ?: instances.last()
}
