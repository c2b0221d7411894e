// Stand-in for the app's server, which is not part of this project: the endpoint that clears a
// member's progress in the course of a space, on the same in-memory state as StandInServer.kt.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The course endpoints of [server]. [route] answers the calls it knows and returns null for the
 * others.
 */
internal class G6Endpoints(private val server: StandInServer)
{
    fun route(call: StandInServer.Call): Pair<Int, JsonElement?>?
    {
        val p = call.parts
        val m = call.method
        fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
        return when
        {
            m == "DELETE" && at("spaces", "*", "course", "progress") -> 200 to resetProgress(id(1))
            else -> null
        }
    }

    /** The space's course forgets what was completed: no post is done, progress is 0. */
    private fun resetProgress(spaceId: Long): JsonElement
    {
        val space = server.requireSpace(spaceId)
        val course = space["course"]?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw StandInServer.HttpError(404, "This space has no course")
        course.add("completed_post_ids", JsonArray())
        course.addProperty("progress", 0)
        course.addProperty("completed", false)
        return JsonObject()
    }
}
