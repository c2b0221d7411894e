// Stand-in for the app's server, which is not part of this project: the endpoints of the feed,
// posts, comments, reactions, uploads and GIF search, beside the ones of StandInServer.kt, on the
// same in-memory state. The GIF catalog and the pinned posts start from feed_seed.json.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Instant

/**
 * The feed's endpoints of [server]. [route] answers the calls it knows and returns null for the
 * others.
 */
internal class FeedEndpoints(private val server: StandInServer, seedFile: File)
{
    private val seed: JsonObject = if (seedFile.exists()) JsonParser.parseString(seedFile.readText()).asJsonObject else JsonObject()

    /** Reactions by post id, then member id: the emoji the member reacted with, by base emoji. */
    private val postReactions = HashMap<Long, MutableMap<Long, MutableMap<String, String>>>()
    private val commentReactions = HashMap<Long, MutableMap<Long, MutableMap<String, String>>>()
    /** The choice each member picked, by post id and member id. */
    private val pollAnswers = HashMap<Long, MutableMap<Long, Long>>()
    private val assets = LinkedHashMap<Long, JsonObject>()
    private val gifs: List<JsonObject> = seed["gifs"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    /** Pinned post ids by space id and pin type. */
    private val pins = HashMap<Pair<Long, String>, MutableList<Long>>().apply {
        seed["pins"]?.asJsonArray?.forEach { pin ->
            val p = pin.asJsonObject
            getOrPut(p["space_id"].asLong to p["pin_type"].asString) { ArrayList() }.add(p["post_id"].asLong)
        }
    }

    fun route(call: StandInServer.Call): Pair<Int, JsonElement?>?
    {
        val p = call.parts
        val m = call.method
        fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
        return when
        {
            m == "GET" && at("spaces", "*", "feed") -> 200 to spaceFeed(call, id(1))
            m == "GET" && at("spaces", "*", "pinned") -> 200 to pinnedFeed(call, id(1))
            m == "GET" && at("members", "*", "posts") -> 200 to memberFeed(call, id(1))
            m == "GET" && at("saved_posts", "feed") -> 200 to savedFeed(call)
            m == "GET" && at("spaces", "*", "members") -> 200 to spaceMembers(call, id(1))

            m == "POST" && at("posts") -> 201 to createPost(call)
            m == "PUT" && at("posts", "*") -> 200 to updatePost(call, id(1))

            m == "POST" && at("posts", "*", "poll_answers") -> 200 to answerPoll(call, id(1))

            m == "GET" && at("posts", "*", "comments") -> 200 to rootComments(call, id(1))
            m == "POST" && at("posts", "*", "comments") -> 201 to createComment(call, id(1))
            m == "PUT" && at("posts", "*", "comments", "*") -> 200 to updateComment(call, id(1), id(3))

            m == "POST" && at("reactions") -> 200 to react(call, true)
            m == "DELETE" && at("reactions") -> 200 to react(call, false)
            m == "GET" && at("reactions", "mine") -> 200 to myReactions(call)

            m == "POST" && at("assets") -> 201 to upload(call)
            m == "GET" && at("gifs", "search") -> 200 to searchGifs(call)
            else -> null
        }
    }

    // region Shapes

    private fun list(items: List<JsonElement>, total: Int = items.size, after: Int? = null) = JsonObject().apply {
        add("items", JsonArray().apply { items.forEach { add(it) } })
        addProperty("total_count", total)
        if (after != null) addProperty("total_count_after", after)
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
        val asset = post["asset_id"]?.asLong?.let { assets[it] }
        if (asset != null && !asset["is_image"].asBoolean) json.add("files", JsonArray().apply { add(asset) })
    }

    /**
     * What the comment shape of StandInServer lacks: when it was written, its reactions and GIF.
     */
    fun decorateComment(json: JsonObject, comment: JsonObject)
    {
        json.add("created_at", comment["created_at"] ?: JsonNull.INSTANCE)
        json.add("reactions", reactionsOf(commentReactions[comment["id"].asLong]))
        comment["asset_id"]?.asLong?.let { assets[it] }?.let { json.add("gif_url", it["asset_url"]) }
    }

    private fun feedItem(post: JsonObject, viewer: JsonObject): JsonObject = JsonObject().apply {
        addProperty("id", "post-${post["id"].asLong}")
        addProperty("type", "post")
        add("action_at", post["created_at"])
        addProperty("story", "")
        add("post", server.postData(post, viewer))
    }

    private fun page(call: StandInServer.Call, posts: List<JsonObject>, viewer: JsonObject): JsonObject
    {
        val page = call.int("page", 1).coerceAtLeast(1)
        val perPage = call.int("per_page", 10).coerceAtLeast(1)
        return list(posts.drop((page - 1) * perPage).take(perPage).map { feedItem(it, viewer) }, posts.size)
    }

    private fun newestFirst(posts: Collection<JsonObject>) =
        posts.sortedWith(compareByDescending<JsonObject> { it["created_at"].asString }.thenByDescending { it["id"].asLong })

    private fun isPublished(post: JsonObject) = (post["status"]?.asString ?: "posted") != "draft"

    // endregion

    // region Feeds

    /**
     * The posts of a space, newest first; the network's feed holds the posts of every space the
     * member is in.
     */
    private fun spaceFeed(call: StandInServer.Call, spaceId: Long): JsonObject
    {
        server.memberOf(call, spaceId)
        val viewer = server.currentMember(call)
        val mySpaces = server.memberSpaces(viewer)
        val isNetwork = spaceId == server.network["id"].asLong
        var posts = server.posts.values.filter { isPublished(it) }.filter {
            val postSpace = it["space_id"].asLong
            if (isNetwork) postSpace in mySpaces else postSpace == spaceId
        }
        call.param("secondary_space_id")?.toLong()?.let { secondary -> posts = posts.filter { it["space_id"].asLong == secondary } }
        val filters = call.params("filter")
        if (filters.isNotEmpty()) posts = posts.filter { it["type"].asString in filters }
        posts = when (call.param("sort"))
        {
            "comments" -> posts.sortedByDescending { post -> server.comments.values.count { it["post_id"].asLong == post["id"].asLong } }
            "oldest" -> newestFirst(posts).reversed()
            else -> newestFirst(posts)
        }
        return page(call, posts, viewer)
    }

    private fun pinnedFeed(call: StandInServer.Call, spaceId: Long): JsonObject
    {
        server.memberOf(call, spaceId)
        val ids = pins[spaceId to (call.param("pin_type") ?: "")].orEmpty()
        return page(call, ids.mapNotNull { server.posts[it] }.filter { isPublished(it) }, server.currentMember(call))
    }

    /** The posts of a member in the spaces the viewer is in. */
    private fun memberFeed(call: StandInServer.Call, memberId: Long): JsonObject
    {
        server.requireMember(memberId)
        val viewer = server.currentMember(call)
        val mySpaces = server.memberSpaces(viewer)
        val posts = server.posts.values.filter { it["creator_id"].asLong == memberId && it["space_id"].asLong in mySpaces && isPublished(it) }
        return page(call, newestFirst(posts), viewer)
    }

    private fun savedFeed(call: StandInServer.Call): JsonObject
    {
        val viewer = server.currentMember(call)
        val ids = server.saved[viewer["id"].asLong].orEmpty()
        return page(call, ids.reversed().mapNotNull { server.posts[it] }, viewer)
    }

    /** The members of a space, for mentions: those whose name starts with the search. */
    private fun spaceMembers(call: StandInServer.Call, spaceId: Long): JsonObject
    {
        server.memberOf(call, spaceId)
        val search = call.param("search")?.lowercase().orEmpty()
        val found = server.members.values.filter { spaceId in server.memberSpaces(it) }.filter { member ->
            search.isEmpty() || listOf(member["first_name"].asString, member["last_name"].asString,
                                       "${member["first_name"].asString} ${member["last_name"].asString}").any { it.lowercase().startsWith(search) }
        }
        val perPage = call.int("per_page", 20).coerceAtLeast(1)
        return list(found.take(perPage).map { server.personThin(it) }, found.size)
    }

    // endregion

    // region Posts

    private fun mentionIds(call: StandInServer.Call, spaceId: Long): JsonArray = JsonArray().apply {
        call.body["mentioned_member_ids"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }?.distinct()?.forEach { id ->
            val member = server.requireMember(id)
            if (spaceId !in server.memberSpaces(member)) throw StandInServer.HttpError(422, "${member["first_name"].asString} is not in this space")
            add(id)
        }
    }

    private fun applyContent(call: StandInServer.Call, post: JsonObject)
    {
        val body = call.body
        val text = body["text"]?.asString.orEmpty()
        val assetId = body["asset_id"]?.takeUnless { it.isJsonNull }?.asLong
        if (text.isBlank() && assetId == null && post["asset_id"] == null) throw StandInServer.HttpError(422, "A post can't be empty")
        post.addProperty("text", text)
        body["title"]?.takeUnless { it.isJsonNull }?.let { post.add("title", it) }
        post.add("mentioned_member_ids", mentionIds(call, post["space_id"].asLong))
        body["notify_all_members"]?.let { post.add("notify_all_members", it) }
        if (body["remove_attachment"]?.asBoolean == true)
        {
            for (key in listOf("asset_id", "main_image_url", "main_image_aspect_ratio", "has_cropped_image", "embedded_link")) post.remove(key)
        }
        if (assetId != null)
        {
            val asset = assets[assetId] ?: throw StandInServer.HttpError(422, "This upload does not exist")
            post.addProperty("asset_id", assetId)
            if (asset["is_image"].asBoolean)
            {
                post.add("main_image_url", asset["asset_url"])
                body["image_aspect_ratio"]?.takeUnless { it.isJsonNull }?.let { post.add("main_image_aspect_ratio", it) }
                body["has_cropped_image"]?.let { post.add("has_cropped_image", it) }
            }
        }
        body["embedded_link_url"]?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }?.let { url ->
            post.add("embedded_link", JsonObject().apply { addProperty("url", url); addProperty("title", url.substringAfter("://").substringBefore('/')) })
        }
    }

    /** A quick post or a question, in a space the member is in. */
    private fun createPost(call: StandInServer.Call): JsonObject
    {
        val member = server.currentMember(call)
        val spaceId = call.body["space_id"]?.takeUnless { it.isJsonNull }?.asLong ?: server.network["id"].asLong
        server.memberOf(call, spaceId)
        val type = call.body["type"]?.asString ?: "tip"
        if (type !in listOf("tip", "poll")) throw StandInServer.HttpError(422, "Posts of the type $type are written on the web")
        val post = JsonObject().apply {
            addProperty("id", server.nextId++)
            addProperty("space_id", spaceId)
            addProperty("creator_id", member["id"].asLong)
            addProperty("type", type)
            addProperty("title", "")
            addProperty("created_at", Instant.now().toString())
            addProperty("status", "posted")
        }
        applyContent(call, post)
        server.posts[post["id"].asLong] = post
        return server.postData(post, member)
    }

    private fun updatePost(call: StandInServer.Call, postId: Long): JsonObject
    {
        val post = server.readablePost(call, postId)
        val member = server.currentMember(call)
        if (post["creator_id"].asLong != member["id"].asLong) throw StandInServer.HttpError(403, "Only the author can edit this post")
        applyContent(call, post)
        post.addProperty("last_edited_at", Instant.now().toString())
        return server.postData(post, member)
    }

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

    // region Comments

    /** The top-level comments of a post, oldest first, after [after_id], with how many follow. */
    private fun rootComments(call: StandInServer.Call, postId: Long): JsonObject
    {
        server.readablePost(call, postId)
        var roots = server.comments.values.filter { it["post_id"].asLong == postId && it["reply_to_id"].asLong == -1L }.sortedBy { it["id"].asLong }
        call.param("after_id")?.toLong()?.let { after -> roots = roots.filter { it["id"].asLong > after } }
        val count = call.int("count", 10).coerceAtLeast(1)
        val shown = roots.take(count)
        return list(shown.map { server.commentData(it) }, roots.size, roots.size - shown.size)
    }

    private fun createComment(call: StandInServer.Call, postId: Long): JsonObject
    {
        val post = server.readablePost(call, postId)
        val text = call.body["text"]?.asString.orEmpty()
        val assetId = call.body["asset_id"]?.takeUnless { it.isJsonNull }?.asLong
        if (text.isBlank() && assetId == null) throw StandInServer.HttpError(422, "A comment can't be empty")
        var replyTo = call.body["reply_to_id"]?.takeUnless { it.isJsonNull }?.asLong ?: -1L
        if (replyTo != -1L)
        {
            val parent = server.comments[replyTo]?.takeIf { it["post_id"].asLong == postId } ?: throw StandInServer.HttpError(404, "This comment has been removed")
            // Replies are one level deep: a reply to a reply answers its thread.
            if (parent["reply_to_id"].asLong != -1L) replyTo = parent["reply_to_id"].asLong
        }
        val comment = JsonObject().apply {
            addProperty("id", server.nextId++)
            addProperty("post_id", post["id"].asLong)
            addProperty("reply_to_id", replyTo)
            addProperty("creator_id", server.currentMember(call)["id"].asLong)
            addProperty("text", text)
            addProperty("created_at", Instant.now().toString())
            if (assetId != null) addProperty("asset_id", assets[assetId]?.get("id")?.asLong ?: throw StandInServer.HttpError(422, "This upload does not exist"))
        }
        server.comments[comment["id"].asLong] = comment
        return server.commentData(comment)
    }

    private fun updateComment(call: StandInServer.Call, postId: Long, commentId: Long): JsonObject
    {
        server.readablePost(call, postId)
        val comment = server.comments[commentId]?.takeIf { it["post_id"].asLong == postId } ?: throw StandInServer.HttpError(404, "This comment has been removed")
        if (comment["creator_id"].asLong != server.currentMember(call)["id"].asLong) throw StandInServer.HttpError(403, "Only the author can edit this comment")
        val text = call.body["text"]?.asString.orEmpty()
        if (call.body["remove_attachment"]?.asBoolean == true) comment.remove("asset_id")
        call.body["asset_id"]?.takeUnless { it.isJsonNull }?.asLong?.let { comment.addProperty("asset_id", it) }
        if (text.isBlank() && comment["asset_id"] == null) throw StandInServer.HttpError(422, "A comment can't be empty")
        comment.addProperty("text", text)
        return server.commentData(comment)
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

    // region Uploads and GIFs

    /**
     * Keeps an upload: a file sent as the request body (its type in Content-Type, its name in
     * X-File-Name), or a file online named by its url.
     */
    private fun upload(call: StandInServer.Call): JsonObject
    {
        val member = server.currentMember(call)
        val contentType: String
        val url: String
        val name: String
        val size: Int
        if (call.body.has("url"))
        {
            url = call.body["url"].asString
            contentType = call.body["content_type"]?.asString ?: "application/octet-stream"
            name = url.substringAfterLast('/')
            size = 0
        }
        else
        {
            contentType = call.exchange.requestHeaders.getFirst("Content-Type")?.substringBefore(';') ?: "application/octet-stream"
            name = call.exchange.requestHeaders.getFirst("X-File-Name") ?: "upload"
            size = call.raw.size
            if (size == 0) throw StandInServer.HttpError(422, "The file is empty")
            url = "${server.url}uploads/${server.nextId}/$name"
        }
        val asset = JsonObject().apply {
            addProperty("id", server.nextId++)
            addProperty("asset_url", url)
            addProperty("content_type", contentType)
            addProperty("file_name", name)
            addProperty("size", size)
            addProperty("is_image", contentType.startsWith("image/"))
            addProperty("creator_id", member["id"].asLong)
        }
        assets[asset["id"].asLong] = asset
        return asset
    }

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
