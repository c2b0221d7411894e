// Stand-in for the hashtag endpoints of the app's server, which is not part of this project, on
// the in-memory state of StandInServer.kt: a space's highlighted hashtags are the ones its posts
// use most.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers the hashtag endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeHashtags(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("spaces", "*", "highlighted_hashtags") -> 200 to highlightedHashtags(call, id(1))
        m == "GET" && at("hashtags") -> 200 to searchHashtags(call)
        else -> null
    }
}

private val HASHTAG = Regex("#(\\w+)")

/**
 * The hashtags of the posts of space [spaceId], most used first (ties by name), a page of
 * per_page at a time (page counts from 1).
 */
private fun StandInServer.highlightedHashtags(call: StandInServer.Call, spaceId: Long): JsonElement
{
    requireSpace(spaceId)
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", 20).coerceAtLeast(1)
    val counts = synchronized(lock) {
        posts.values
            .filter { it["space_id"]?.asLong == spaceId }
            .flatMap { post -> HASHTAG.findAll(post["text"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()).map { it.groupValues[1] }.toList() }
            .groupingBy { it }
            .eachCount()
    }
    val ranked = counts.entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
    val items = ranked.drop((page - 1) * perPage).take(perPage).map { entry -> JsonObject().apply { addProperty("text", entry.key) } }
    return list(items, ranked.size)
}

/**
 * The hashtags of all posts that start with the query (case does not matter), most used first,
 * each with the number of times it is used.
 */
private fun StandInServer.searchHashtags(call: StandInServer.Call): JsonElement
{
    val query = call.param("query").orEmpty().removePrefix("#").lowercase()
    val counts = synchronized(lock) {
        posts.values
            .flatMap { post -> HASHTAG.findAll(post["text"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()).map { it.groupValues[1] }.toList() }
            .filter { it.lowercase().startsWith(query) }
            .groupingBy { it }
            .eachCount()
    }
    val items = counts.entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
        .map { entry -> JsonObject().apply { addProperty("text", entry.key); addProperty("count", entry.value) } }
    return list(items)
}
