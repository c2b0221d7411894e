// Stand-in for the app's server, which is not part of this project: the endpoints of a poll's
// public answers (who picked a choice) and of who reacted to a post or comment, on the in-memory
// state of StandInServer.kt and FeedEndpoints.kt.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers the poll answerers endpoint; null for a request that is not it.
 */
internal fun StandInServer.routePollsAndReactions(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("posts", "*", "poll_answers", "*", "members") -> 200 to pollAnswerers(call, id(1), id(3))
        m == "GET" && at("reactions", "users") -> 200 to reactionUsers(call)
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

/**
 * The members who reacted to `targetable_type` `targetable_id` (a post or a comment; chat
 * messages keep no reactions here), each with the emojis they reacted with, a page of `per_page`.
 */
private fun StandInServer.reactionUsers(call: StandInServer.Call): JsonObject
{
    val type = call.param("targetable_type") ?: "post"
    val targetId = call.param("targetable_id")?.toLongOrNull() ?: throw StandInServer.HttpError(422, "What are the reactions on?")
    val viewer = currentMember(call)
    val table = when (type)
    {
        "post" -> { readablePost(call, targetId); feed.postReactions }
        "comment" -> feed.commentReactions
        else -> emptyMap()
    }
    val rows = table[targetId].orEmpty().filterValues { it.isNotEmpty() }.mapNotNull { (memberId, emojis) ->
        val member = members[memberId] ?: return@mapNotNull null
        JsonObject().apply {
            add("user", memberData(member, viewer["id"].asLong))
            add("emojis", JsonArray().apply { emojis.values.forEach { add(it) } })
        }
    }
    val page = call.param("page")?.toIntOrNull() ?: 1
    val perPage = call.param("per_page")?.toIntOrNull() ?: 20
    return list(rows.drop((page - 1) * perPage).take(perPage), rows.size)
}
