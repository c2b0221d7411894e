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
internal class CourseEndpoints(private val server: StandInServer)
{
    fun route(call: StandInServer.Call): Pair<Int, JsonElement?>?
    {
        val p = call.parts
        val m = call.method
        fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
        return when
        {
            m == "GET" && at("spaces", "*", "course") -> 200 to course(id(1))
            m == "DELETE" && at("spaces", "*", "course", "progress") -> 200 to resetProgress(id(1))
            m == "POST" && at("events", "*", "rsvps") -> 200 to answerEvent(call, id(1))
            m == "GET" && at("posts", "*", "quiz", "questions") -> 200 to quizQuestions(call, id(1))
            m == "POST" && at("posts", "*", "quiz", "attempts") -> 200 to markQuiz(call, id(1))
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

    /**
     * The questions of a quiz post (its "quiz" -> "question_ids", each a post whose "choices" are
     * the answers and whose "correct_answer" is kept here), as feed items.
     */
    private fun quizQuestions(call: StandInServer.Call, postId: Long): JsonElement = synchronized(server.lock)
    {
        val viewer = server.currentMember(call)
        server.list(questionsOf(postId).map { question ->
            JsonObject().apply {
                addProperty("id", "post-" + question["id"].asLong)
                addProperty("type", "post")
                addProperty("story", "")
                add("post", server.postData(question, viewer).apply { remove("correct_answer") })
            }
        })
    }

    /** Marks the answers handed in for a quiz post: right when they match "correct_answer". */
    private fun markQuiz(call: StandInServer.Call, postId: Long): JsonElement = synchronized(server.lock)
    {
        server.currentMember(call)
        val questions = questionsOf(postId)
        val given = call.body["answers"]?.takeIf { it.isJsonArray }?.asJsonArray?.associate {
            it.asJsonObject["question_id"].asLong to it.asJsonObject["answer"].asString
        }.orEmpty()
        val results = questions.map { question ->
            val id = question["id"].asLong
            val answer = given[id].orEmpty()
            JsonObject().apply {
                addProperty("question_id", id)
                addProperty("question", question["title"]?.asString.orEmpty())
                addProperty("answer", answer)
                addProperty("correct", answer.isNotEmpty() && answer == question["correct_answer"]?.asString)
            }
        }
        val right = results.count { it["correct"].asBoolean }
        val score = if (questions.isEmpty()) 0 else right * 100 / questions.size
        JsonObject().apply {
            addProperty("id", (server.posts[postId]?.get("quiz")?.asJsonObject?.let { quiz ->
                (quiz["attempt_count"]?.asLong ?: 0L) + 1
            } ?: 1L).also { count -> server.posts[postId]?.get("quiz")?.asJsonObject?.addProperty("attempt_count", count) })
            addProperty("score", score)
            addProperty("passed", score >= 50)
            add("results", JsonArray().apply { results.forEach { add(it) } })
        }
    }

    private fun questionsOf(postId: Long): List<JsonObject>
    {
        val post = server.posts[postId] ?: throw StandInServer.HttpError(404, "This post does not exist")
        val ids = post["quiz"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("question_ids")?.asJsonArray
            ?: throw StandInServer.HttpError(404, "This post is no quiz")
        return ids.mapNotNull { server.posts[it.asLong] }
    }

    /** The course of a space, as kept with the space ("course"). */
    private fun course(spaceId: Long): JsonElement = synchronized(server.lock)
    {
        server.requireSpace(spaceId)["course"]?.takeIf { it.isJsonObject }?.deepCopy()
            ?: throw StandInServer.HttpError(404, "This space has no course")
    }

    /** The space's course forgets what was completed: no post is done, progress is 0. */
    private fun resetProgress(spaceId: Long): JsonElement = synchronized(server.lock)
    {
        val space = server.requireSpace(spaceId)
        val course = space["course"]?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw StandInServer.HttpError(404, "This space has no course")
        course.add("completed_post_ids", JsonArray())
        course.addProperty("progress", 0)
        course.addProperty("completed", false)
        JsonObject()
    }
}
