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
            m == "POST" && at("events", "*", "rsvps") -> 200 to answerEvent(call, id(1))
            // No AI model runs here: chat completions are refused as unavailable.
            m == "POST" && (at("ai", "chat_completions") || at("ai", "chat_completions", "items") || at("ai", "chat_completions", "yes_no")) ->
                throw StandInServer.HttpError(503, "Chat completions are not available")
            else -> null
        }
    }

    /**
     * The signed-in member gives the answer `response` (yes, maybe, no, none) to the occurrence
     * `instance_id` of event [eventId], or to every occurrence without one.
     */
    private fun answerEvent(call: StandInServer.Call, eventId: Long): JsonElement = synchronized(server.lock)
    {
        val event = server.events[eventId] ?: throw StandInServer.HttpError(404, "This event does not exist")
        server.memberOf(call, event["space_id"].asLong)
        val me = server.me(call)
        val response = call.body["response"]?.asString ?: throw StandInServer.HttpError(422, "An answer is needed")
        if (response !in listOf("yes", "maybe", "no", "none")) throw StandInServer.HttpError(422, "Unknown answer $response")
        val instanceId = call.body["instance_id"]?.takeIf { !it.isJsonNull }?.asLong
        val instances = event["instances"].asJsonArray.map { it.asJsonObject }
            .filter { instanceId == null || it["id"]?.asLong == instanceId }
        if (instances.isEmpty()) throw StandInServer.HttpError(404, "This occurrence does not exist")
        instances.forEach { instance ->
            val yes = instance["rsvps"]?.asJsonArray ?: JsonArray().also { instance.add("rsvps", it) }
            val kept = yes.filter { it.asLong != me }
            instance.add("rsvps", JsonArray().apply { kept.forEach { add(it) }; if (response == "yes") add(me) })
            val responses = instance["responses"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { instance.add("responses", it) }
            if (response == "maybe" || response == "no") responses.addProperty(me.toString(), response) else responses.remove(me.toString())
        }
        JsonObject()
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
