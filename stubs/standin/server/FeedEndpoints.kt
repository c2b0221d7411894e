// Stand-in for the app's server, which is not part of this project: the endpoints of reactions,
// poll answers and GIF search, beside the ones of StandInServer.kt and DomainEndpoints.kt, on the
// same in-memory state, and what the feed adds to their posts and comments. The GIF catalog starts
// from feed_seed.json.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * The feed's endpoints of [server]. [route] answers the calls it knows and returns null for the
 * others.
 */
internal class FeedEndpoints(private val server: StandInServer, seedFile: File)
{
    private val seed: JsonObject = if (seedFile.exists()) JsonParser.parseString(seedFile.readText()).asJsonObject else JsonObject()

    /** Reactions by post id, then member id: the emoji the member reacted with, by base emoji. */
    internal val postReactions = HashMap<Long, MutableMap<Long, MutableMap<String, String>>>()
    internal val commentReactions = HashMap<Long, MutableMap<Long, MutableMap<String, String>>>()
    /** The choice each member picked, by post id and member id. */
    internal val pollAnswers = HashMap<Long, MutableMap<Long, Long>>()
    private val gifs: List<JsonObject> = seed["gifs"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()


    fun route(call: StandInServer.Call): Pair<Int, JsonElement?>?
    {
        val p = call.parts
        val m = call.method
        fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
        return when
        {
            m == "POST" && at("posts", "*", "poll_answers") -> 200 to answerPoll(call, id(1))

            m == "POST" && at("reactions") -> 200 to react(call, true)
            m == "DELETE" && at("reactions") -> 200 to react(call, false)
            m == "GET" && at("reactions", "mine") -> 200 to myReactions(call)

            m == "GET" && at("gifs", "search") -> 200 to searchGifs(call)
            else -> null
        }
    }

    // region Shapes

    private fun list(items: List<JsonElement>) = JsonObject().apply {
        add("items", JsonArray().apply { items.forEach { add(it) } })
        addProperty("total_count", items.size)
    }

    private fun reactionsOf(byMember: Map<Long, Map<String, String>>?): JsonArray = JsonArray().apply {
        byMember.orEmpty().values.flatMap { it.entries }.groupBy({ it.key }, { it.value }).forEach { (base, emojis) ->
            add(JsonObject().apply {
                addProperty("base_emoji", base)
                add("emojis", JsonArray().apply { emojis.distinct().forEach { add(it) } })
                addProperty("count", emojis.size)
            })
        }
    }

    /**
     * What the post shape of StandInServer lacks for the feed: tags naming its space, reactions,
     * the attachment, mentions and the poll type.
     */
    fun decoratePost(json: JsonObject, post: JsonObject)
    {
        val postId = post["id"].asLong
        val space = server.spaces[post["space_id"].asLong]
        if (space != null)
        {
            json.add("tags", JsonArray().apply {
                add(JsonObject().apply {
                    add("id", space["id"]); add("name", space["name"]); add("type", space["type"])
                    add("privacy", space["privacy"])
                })
            })
        }
        json.add("reactions", reactionsOf(postReactions[postId]))
        for (key in listOf("main_image_url", "main_image_aspect_ratio", "has_cropped_image", "embedded_link", "poll_type", "choices", "last_edited_at", "notify_all_members"))
        {
            post[key]?.let { json.add(key, it) }
        }
        json.add("mentioned_member_ids", post["mentioned_member_ids"] ?: JsonArray())
        val asset = post["asset"]?.takeIf { it.isJsonObject }?.asJsonObject
        if (asset != null)
        {
            if (asset["is_image"]?.asBoolean == true) json.add("main_image_url", asset["url"]) else json.add("files", JsonArray().apply { add(asset) })
        }
    }

    /**
     * What the comment shape of StandInServer lacks: when it was written, its reactions and GIF.
     */
    fun decorateComment(json: JsonObject, comment: JsonObject)
    {
        json.add("created_at", comment["created_at"] ?: JsonNull.INSTANCE)
        json.add("reactions", reactionsOf(commentReactions[comment["id"].asLong]))
        comment["asset"]?.takeIf { it.isJsonObject }?.asJsonObject?.takeIf { it["is_image"]?.asBoolean == true }?.let { json.add("gif_url", it["url"]) }
    }

    // endregion

    // region Polls

    /** A member answers a poll once; the choice they pick gets their vote. */
    private fun answerPoll(call: StandInServer.Call, postId: Long): JsonObject
    {
        val post = server.readablePost(call, postId)
        val member = server.currentMember(call)
        val choices = post["choices"]?.asJsonArray ?: throw StandInServer.HttpError(422, "This post is not a poll")
        val choiceId = call.body["choice_id"]?.asLong ?: throw StandInServer.HttpError(422, "Pick a choice")
        val choice = choices.map { it.asJsonObject }.find { it["id"].asLong == choiceId } ?: throw StandInServer.HttpError(404, "This choice does not exist")
        val answers = pollAnswers.getOrPut(postId) { HashMap() }
        if (answers.containsKey(member["id"].asLong)) throw StandInServer.HttpError(409, "You have already answered this poll")
        answers[member["id"].asLong] = choiceId
        choice.addProperty("votes", (choice["votes"]?.asInt ?: 0) + 1)
        return server.postData(post, member)
    }

    // endregion

    // region Reactions

    private fun react(call: StandInServer.Call, adding: Boolean): JsonObject
    {
        val type = call.body["targetable_type"]?.asString ?: throw StandInServer.HttpError(422, "What is the reaction on?")
        val targetId = call.body["targetable_id"]?.asLong ?: throw StandInServer.HttpError(422, "What is the reaction on?")
        val baseEmoji = call.body["base_emoji"]?.asString.orEmpty()
        val emoji = call.body["emoji"]?.asString?.takeIf { it.isNotBlank() } ?: baseEmoji
        if (baseEmoji.isBlank()) throw StandInServer.HttpError(422, "Pick an emoji")
        val table = when (type)
        {
            "post" -> { server.readablePost(call, targetId); postReactions }
            "comment" ->
            {
                val comment = server.comments[targetId] ?: throw StandInServer.HttpError(404, "This comment has been removed")
                server.readablePost(call, comment["post_id"].asLong)
                commentReactions
            }
            else -> throw StandInServer.HttpError(422, "Reactions on $type are not supported")
        }
        val mine = table.getOrPut(targetId) { LinkedHashMap() }.getOrPut(server.currentMember(call)["id"].asLong) { LinkedHashMap() }
        if (adding) mine[baseEmoji] = emoji else mine.remove(baseEmoji)
        if (type == "post") server.publishPostActivity(server.posts[targetId]!!)
        return JsonObject().apply {
            addProperty("targetable_id", targetId)
            addProperty("targetable_type", type)
            add("reactions", reactionsOf(table[targetId]))
        }
    }

    private fun myReactions(call: StandInServer.Call): JsonObject
    {
        val type = call.param("targetable_type") ?: "post"
        val targetId = call.param("targetable_id")?.toLong() ?: throw StandInServer.HttpError(422, "What are the reactions on?")
        val table = if (type == "comment") commentReactions else postReactions
        val mine = table[targetId]?.get(server.currentMember(call)["id"].asLong).orEmpty()
        return list(mine.map { (base, emoji) ->
            JsonObject().apply {
                addProperty("base_emoji", base); addProperty("emoji", emoji)
                addProperty("targetable_id", targetId); addProperty("targetable_type", type)
            }
        })
    }

    // endregion

    // region GIFs

    private fun absolute(url: String) = if (url.startsWith("http")) url else server.url + url

    /** The GIFs whose tags start with one of the search words; everything without a search. */
    private fun searchGifs(call: StandInServer.Call): JsonObject
    {
        server.currentMember(call)
        val words = call.param("q")?.lowercase()?.split(' ')?.filter { it.isNotBlank() }.orEmpty()
        val found = gifs.filter { gif -> words.isEmpty() || words.any { word -> gif["tags"].asJsonArray.any { it.asString.startsWith(word) } } }
        val pos = call.param("pos")?.toIntOrNull() ?: 0
        val limit = call.int("limit", 20).coerceAtLeast(1)
        val shown = found.drop(pos).take(limit)
        return JsonObject().apply {
            add("results", JsonArray().apply {
                shown.forEach { gif ->
                    add(gif.deepCopy().apply {
                        remove("tags")
                        for (key in listOf("url", "preview_url")) addProperty(key, absolute(gif[key].asString))
                    })
                }
            })
            addProperty("next", if (pos + shown.size < found.size) (pos + shown.size).toString() else "")
        }
    }

    // endregion
}
