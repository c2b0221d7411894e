// Stand-in for the app's server, which is not part of this project: the endpoints of onboarding
// and settings (the categories a new network can be about, a password reset, the billing customer,
// turning two-step verification off), reports of members and posts, an event's pass and removing
// one occurrence of an event, beside the ones of StandInServer.kt, on the same in-memory state.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The categories a network being created can be about.
 */
private val CREATOR_CATEGORIES = listOf("Business", "Education", "Health and wellness", "Arts and culture",
                                        "Technology", "Sports", "Faith", "Hobbies")

/** The reports members have made, by the member who made them. */
private val reports = java.util.WeakHashMap<StandInServer, MutableList<Pair<Long, JsonObject>>>()

/**
 * Answers the endpoints of this file; null for a request that is none of them.
 */
internal fun StandInServer.routeOnboardingAndSettings(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun id(part: String): Long = part.toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "GET" && at("onboarding_data") -> 200 to onboardingData()
        m == "POST" && at("users", "password_reset") -> { passwordReset(call); 204 to null }
        m == "GET" && at("users", "me", "billing", "customer") -> { currentMember(call); 200 to JsonObject() }
        m == "DELETE" && at("users", "me", "mfa") -> { currentMember(call).addProperty("mfa_enabled", false); 204 to null }
        m == "GET" && at("events", "*", "event_pass") -> 200 to eventPass(call, id(p[1]))
        m == "POST" && at("reports") -> { report(call); 204 to null }
        m == "DELETE" && at("events", "*", "instances", "*") -> { deleteEventInstance(call, id(p[1]), id(p[3])); 204 to null }
        else -> null
    }
}

private fun onboardingData(): JsonObject = JsonObject().apply {
    add("creator_categories", JsonArray().apply { CREATOR_CATEGORIES.forEach { add(it) } })
}

/** A reset link is sent to an address only when a member has it; the answer is the same either way. */
private fun StandInServer.passwordReset(call: StandInServer.Call)
{
    val email = call.body["email"]?.asString.orEmpty()
    if (email.isBlank()) throw StandInServer.HttpError(422, "Enter your email address")
}

/** The event's creator or a host of its space removes one occurrence of it; the other occurrences stay. */
private fun StandInServer.deleteEventInstance(call: StandInServer.Call, eventId: Long, instanceId: Long)
{
    synchronized(lock)
    {
        val event = events[eventId] ?: throw StandInServer.HttpError(404, "This event does not exist")
        memberOf(call, event["space_id"].asLong)
        val member = currentMember(call)
        if (event["creator_id"]?.asLong != member["id"].asLong && !isHostOf(member, event["space_id"].asLong))
            throw StandInServer.HttpError(403, "You can't delete this event")
        val instances = event["instances"].asJsonArray
        val index = instances.indexOfFirst { it.asJsonObject["id"].asLong == instanceId }
        if (index < 0) throw StandInServer.HttpError(404, "This occurrence does not exist")
        instances.remove(index)
    }
}

/** A member reports another member or a post; the report is kept for the hosts. */
private fun StandInServer.report(call: StandInServer.Call)
{
    val reporter = currentMember(call)["id"].asLong
    if (call.body["member_id"]?.takeUnless { it.isJsonNull } == null && call.body["post_id"]?.takeUnless { it.isJsonNull } == null)
        throw StandInServer.HttpError(422, "Say what you are reporting")
    synchronized(reports) { reports.getOrPut(this) { ArrayList() }.add(reporter to call.body) }
}

/** The pass of an event sold elsewhere, for a member of its space: the link to the event's page. */
private fun StandInServer.eventPass(call: StandInServer.Call, eventId: Long): JsonObject
{
    val event = synchronized(lock) { events[eventId] } ?: throw StandInServer.HttpError(404, "This event does not exist")
    memberOf(call, event["space_id"].asLong)
    val link = event["external_event_link"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    if (link.isBlank()) throw StandInServer.HttpError(404, "This event is not sold elsewhere")
    return JsonObject().apply { addProperty("external_event_link", link) }
}
