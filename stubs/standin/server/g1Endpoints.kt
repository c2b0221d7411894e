// Stand-in for the app's server, which is not part of this project: the endpoint of a poll's public
// answers (who picked a choice), on the in-memory state of StandInServer.kt and FeedEndpoints.kt.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers the poll answerers endpoint; null for a request that is not it.
 */
internal fun StandInServer.routeG1(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("posts", "*", "poll_answers", "*", "members") -> 200 to pollAnswerers(call, id(1), id(3))
        else -> null
    }
}

/**
 * The members who picked choice [choiceId] of the poll [postId], a page of `count` after `offset`.
 */
private fun StandInServer.pollAnswerers(call: StandInServer.Call, postId: Long, choiceId: Long): JsonObject
{
    readablePost(call, postId)
    val viewer = currentMember(call)
    val ids = feed.pollAnswers[postId].orEmpty().filterValues { it == choiceId }.keys.toList()
    val offset = call.param("offset")?.toIntOrNull() ?: 0
    val count = call.param("count")?.toIntOrNull() ?: 20
    val page = ids.drop(offset).take(count).mapNotNull { members[it] }.map { memberData(it, viewer["id"].asLong) }
    return list(page, ids.size)
}
