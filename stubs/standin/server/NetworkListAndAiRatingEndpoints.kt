// Stand-in for the app's server, which is not part of this project: the endpoints that mail a
// member the list of their networks and that take a member's rating of an AI interaction, beside
// the ones of StandInServer.kt, on the same in-memory state.
package standin.server

import com.google.gson.JsonElement

/**
 * Answers the endpoints of this file; null for a request that is none of them.
 */
internal fun StandInServer.routeNetworkListAndAiRating(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "POST" && at("users", "network_list") -> { networkList(call); 204 to null }
        m == "POST" && at("ai_interactions", "*", "rating") -> { aiRating(call); 204 to null }
        else -> null
    }
}

/** The list is mailed only to an address a member has; the answer is the same either way. */
private fun networkList(call: StandInServer.Call)
{
    val email = call.body["email"]?.asString.orEmpty()
    if (email.isBlank()) throw StandInServer.HttpError(422, "Enter your email address")
}

/** A signed-in member rates an AI interaction; the rating is only checked, as nothing reads it back. */
private fun StandInServer.aiRating(call: StandInServer.Call)
{
    currentMember(call)
    val sentiment = call.body["sentiment"]?.asString.orEmpty()
    if (sentiment !in setOf("positive", "negative")) throw StandInServer.HttpError(422, "Unknown sentiment")
}
