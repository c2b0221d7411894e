// Stand-in for the event RSVP endpoints of the app's server, which is not part of this project:
// who answered an occurrence of an event yes, maybe or no, and who has not answered. An
// occurrence's "rsvps" are the members who said yes; its "responses" (member id to answer), when
// there, hold the other answers. Members of the event's space who gave neither have no answer.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers the event RSVP endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeLive2(call: StandInServer.Call): Pair<Int, JsonElement?>?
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
    val instances = event["instances"].asJsonArray.map { it.asJsonObject }.sortedBy { it["starts_at"].asString }
    if (instances.isEmpty()) return list(emptyList())
    val instance = call.param("instance")?.takeIf { it.isNotBlank() }?.let { index ->
        instances.getOrNull(index.toIntOrNull() ?: throw StandInServer.HttpError(422, "Unknown occurrence"))
            ?: throw StandInServer.HttpError(404, "This occurrence does not exist")
    } ?: instances.firstOrNull { java.time.Instant.parse(it["ends_at"].asString) >= java.time.Instant.now() } ?: instances.last()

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
