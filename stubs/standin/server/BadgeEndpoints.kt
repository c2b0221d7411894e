// Stand-in for the badge endpoint of the app's server, which is not part of this project: a badge
// as the members of the in-memory state of StandInServer hold it (the "badges" of a member).
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers the badge endpoint; null for a request that is not it.
 */
internal fun StandInServer.routeBadges(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("badges", "*") -> 200 to badge(call, id(1))
        else -> null
    }
}

/**
 * The badge [badgeId] as one of the members holds it; a badge no member holds does not exist.
 */
private fun StandInServer.badge(call: StandInServer.Call, badgeId: Long): JsonObject
{
    currentMember(call)
    return members.values.asSequence()
        .mapNotNull { it["badges"]?.takeIf { badges -> badges.isJsonArray }?.asJsonArray }
        .flatMap { it.asSequence() }
        .map { it.asJsonObject }
        .firstOrNull { it["id"]?.asLong == badgeId }
        ?: throw StandInServer.HttpError(404, "This badge does not exist")
}
