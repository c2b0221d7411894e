// Stand-in for the domain endpoints of the app's server, which is not part of this project: feeds
// and posts, comments, topics (tags) and links, uploads, the network's live sessions, flex space
// collections and gifts, activity indicators, the member's own record and devices, space member
// lists, deep links and invitations. It extends StandInServer and keeps its own state per server
// beside the server's.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.WeakHashMap

private class DomainState
{
    /** Uploaded assets by id: their name, type and size. */
    val assets = LinkedHashMap<Long, JsonObject>()
    /** Push tokens of devices, by token: the member they were registered for (-1 before sign-in). */
    val devices = HashMap<String, Long>()
    /** Changes members saved to their own record (profile text, settings), by member id. */
    val profiles = HashMap<Long, JsonObject>()
    /** Spaces whose new events a member has seen. */
    val eventsSeen = HashSet<Pair<Long, Long>>()
}

private val domainStates = WeakHashMap<StandInServer, DomainState>()

private val StandInServer.domain: DomainState
    get() = synchronized(domainStates) { domainStates.getOrPut(this) { DomainState() } }

/** A time as the app's server writes it: ISO 8601 to the second, in UTC. */
internal fun isoNow(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

/**
 * Answers the domain endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeDomain(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("spaces", "*", "feed")            -> 200 to spaceFeed(call, id(1))
        m == "GET" && at("spaces", "*", "pinned")          -> 200 to pinnedFeed(call, id(1))
        m == "GET" && at("members", "*", "posts")          -> 200 to memberFeed(call, id(1))
        m == "GET" && at("saved_posts", "feed")            -> 200 to savedFeed(call)
        m == "POST" && at("spaces", "*", "posts")          -> 201 to createPost(call, id(1))
        m == "PUT" && at("posts", "*")                     -> 200 to updatePost(call, id(1))
        m == "GET" && at("posts", "*", "comments")         -> 200 to rootComments(call, id(1))
        m == "POST" && at("posts", "*", "comments")        -> 201 to createComment(call, id(1))
        m == "PUT" && at("posts", "*", "comments", "*")    -> 200 to updateComment(call, id(1), id(3))
        m == "GET" && at("tags")                           -> 200 to tags(call)
        m == "POST" && at("embedded_links")                -> 200 to embeddedLink(call)
        m == "POST" && at("assets")                        -> 201 to uploadAsset(call)
        m == "GET" && at("networks", "*", "live_spaces")   -> 200 to liveSpaces(call, id(1))
        m == "GET" && at("networks", "*", "flex_space_collections") -> 200 to collections(call, id(1))
        m == "GET" && at("networks", "*", "gift_definitions") -> 200 to gifts(call, id(1))
        m == "GET" && at("spaces", "*", "indicators")      -> 200 to indicators(call, id(1))
        m == "PUT" && at("spaces", "*", "events_seen")     -> { memberOf(call, id(1)); domain.eventsSeen.add(me(call) to id(1)); 204 to null }
        m == "GET" && at("spaces", "*", "members")         -> 200 to spaceMembers(call, id(1))
        m == "PUT" && at("users", "me")                    -> 200 to updateUser(call)
        m == "PUT" && at("devices", "*")                   -> { registerDevice(call, p[1]); 204 to null }
        m == "DELETE" && at("devices", "*")                -> { domain.devices.remove(p[1]); 204 to null }
        m == "GET" && at("deep_links")                     -> 200 to deepLink(call)
        m == "GET" && at("invites")                        -> 200 to invite(call)
        else -> null
    }
}

// region Feeds

private fun StandInServer.page(call: StandInServer.Call, items: List<JsonElement>): JsonObject
{
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", 10).coerceAtLeast(1)
    return list(items.drop((page - 1) * perPage).take(perPage), items.size)
}

/** A post as a feed item: the post, the item's id and why it is there. */
private fun StandInServer.feedItem(post: JsonObject, viewer: JsonObject) = JsonObject().apply {
    addProperty("id", "post-" + post["id"].asLong)
    addProperty("type", "post")
    addProperty("story", "")
    add("action_at", post["created_at"] ?: JsonNull.INSTANCE)
    add("post", postData(post, viewer))
}

private fun newestFirst(posts: Collection<JsonObject>) = posts.sortedByDescending { it["created_at"]?.asString.orEmpty() }

private fun isPosted(post: JsonObject) = (post["status"]?.asString ?: "posted") == "posted"

/**
 * The feed of a space: its posts, newest first; the network's feed holds the posts of every space
 * the member is in, after the member's profile prompts. A secondary space narrows it to that
 * space's posts, filters (post types) to the posts of those types; the sort `oldest` turns it
 * around.
 */
private fun StandInServer.spaceFeed(call: StandInServer.Call, spaceId: Long): JsonObject
{
    memberOf(call, spaceId)
    val viewer = currentMember(call)
    val spaceIds = if (spaceId == network["id"].asLong) memberSpaces(viewer) else setOf(spaceId)
    var feed = newestFirst(posts.values.filter { it["space_id"].asLong in spaceIds && isPosted(it) })
    call.param("secondary_space_id")?.toLongOrNull()?.let { secondary -> feed = feed.filter { it["space_id"].asLong == secondary } }
    call.params("filter").takeIf { it.isNotEmpty() }?.let { types -> feed = feed.filter { it["type"].asString in types } }
    if (call.param("sort") == "oldest") feed = feed.reversed()
    val prompts = if (spaceId == network["id"].asLong) profilePrompts(viewer) else emptyList()
    return page(call, prompts + feed.map { feedItem(it, viewer) })
}

/**
 * The member's profile prompts, as the item the network's feed opens with: a prompt to add a bio
 * while [viewer] has none and has not dismissed it.
 */
private fun StandInServer.profilePrompts(viewer: JsonObject): List<JsonObject>
{
    val memberId = viewer["id"].asLong
    val prompts = JsonArray()
    if (viewer["mini_bio"]?.asString.isNullOrBlank() && "bio-$memberId" !in dismissedPrompts[memberId].orEmpty()) prompts.add(JsonObject().apply {
        addProperty("id", "bio-$memberId")
        addProperty("type", "profile")
        addProperty("item", "bio")
        addProperty("size", "large")
        addProperty("title", "Tell the others about yourself")
        addProperty("text", "A line on what you grow helps them find you.")
        addProperty("link", network["network_link"].asString + "members/" + memberId)
    })
    if (prompts.isEmpty) return emptyList()
    return listOf(JsonObject().apply {
        addProperty("id", "prompts-$memberId")
        addProperty("type", "prompt")
        addProperty("story", "")
        addProperty("action_at", isoNow())
        add("prompts", prompts)
    })
}

private fun StandInServer.pinnedFeed(call: StandInServer.Call, spaceId: Long): JsonObject
{
    memberOf(call, spaceId)
    val viewer = currentMember(call)
    val pinType = call.param("pin_type")
    val pinned = posts.values.filter { post ->
        post["space_id"].asLong == spaceId && post["pinned"]?.asJsonArray?.any { pinType == null || it.asString == pinType } == true
    }
    return page(call, newestFirst(pinned).map { feedItem(it, viewer) })
}

private fun StandInServer.memberFeed(call: StandInServer.Call, memberId: Long): JsonObject
{
    requireMember(memberId)
    val viewer = currentMember(call)
    val visible = memberSpaces(viewer)
    val own = posts.values.filter { it["creator_id"].asLong == memberId && it["space_id"].asLong in visible && isPosted(it) }
    return page(call, newestFirst(own).map { feedItem(it, viewer) })
}

private fun StandInServer.savedFeed(call: StandInServer.Call): JsonObject
{
    val viewer = currentMember(call)
    val kept = saved[viewer["id"].asLong].orEmpty().mapNotNull { posts[it] }
    return page(call, kept.reversed().map { feedItem(it, viewer) })
}

// endregion

// region Posts and comments

private fun text(call: StandInServer.Call, name: String = "text"): String =
    call.body[name]?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()

private fun StandInServer.attachAsset(target: JsonObject, call: StandInServer.Call)
{
    call.body["asset_id"]?.takeUnless { it.isJsonNull }?.asLong?.let { assetId ->
        val asset = domain.assets[assetId] ?: throw StandInServer.HttpError(422, "This file was not uploaded")
        target.add("asset", asset)
    }
    if (call.body["delete_attachment"]?.asBoolean == true && call.body["asset_id"].let { it == null || it.isJsonNull }) target.remove("asset")
}

/** The members a post mentions, who must be members of its space. */
private fun StandInServer.mentionMembers(post: JsonObject, call: StandInServer.Call, spaceId: Long)
{
    val ids = call.body["mentioned_member_ids"]?.takeIf { it.isJsonArray }?.asJsonArray ?: return
    post.add("mentioned_member_ids", JsonArray().apply {
        ids.map { it.asLong }.distinct().forEach { id ->
            val member = requireMember(id)
            if (spaceId !in memberSpaces(member)) throw StandInServer.HttpError(422, "${member["first_name"].asString} is not in this space")
            add(id)
            notify(id, me(call), "${fullName(currentMember(call))} mentioned you in a post", network["network_link"].asString + "posts/" + post["id"].asLong)
        }
    })
}

private fun fullName(member: JsonObject) = member["first_name"].asString + " " + member["last_name"].asString

/** A member of the space posts to it. */
private fun StandInServer.createPost(call: StandInServer.Call, spaceId: Long): JsonObject
{
    memberOf(call, spaceId)
    val content = text(call)
    if (content.isBlank() && call.body["asset_id"].let { it == null || it.isJsonNull }) throw StandInServer.HttpError(422, "A post can't be empty")
    val post = JsonObject().apply {
        addProperty("id", nextId++)
        addProperty("space_id", spaceId)
        addProperty("creator_id", me(call))
        addProperty("type", call.body["type"]?.asString ?: "tip")
        addProperty("title", text(call, "title"))
        addProperty("text", content)
        addProperty("created_at", isoNow())
        call.body["link"]?.takeUnless { it.isJsonNull }?.let { add("link", it) }
    }
    attachAsset(post, call)
    mentionMembers(post, call, spaceId)
    posts[post["id"].asLong] = post
    return postData(post, currentMember(call))
}

/** The author changes their post's text and attachment. */
private fun StandInServer.updatePost(call: StandInServer.Call, postId: Long): JsonObject
{
    val post = readablePost(call, postId)
    if (post["creator_id"].asLong != me(call)) throw StandInServer.HttpError(403, "Only the author can edit this post")
    if (call.body.has("text")) post.addProperty("text", text(call))
    post.addProperty("last_edited_at", isoNow())
    attachAsset(post, call)
    mentionMembers(post, call, post["space_id"].asLong)
    return postData(post, currentMember(call))
}

/** A page of a post's top-level comments, oldest first, after a comment id. */
private fun StandInServer.rootComments(call: StandInServer.Call, postId: Long): JsonObject
{
    readablePost(call, postId)
    val after = call.param("after_id")?.toLongOrNull() ?: Long.MIN_VALUE
    val perPage = call.int("per_page", 20).coerceAtLeast(1)
    val all = comments.values.filter { it["post_id"].asLong == postId && it["reply_to_id"].asLong == -1L }.sortedBy { it["id"].asLong }
    val page = all.filter { it["id"].asLong > after }
    return list(page.take(perPage).map { commentData(it) }, all.size).apply { addProperty("total_count_after", (page.size - perPage).coerceAtLeast(0)) }
}

private fun StandInServer.createComment(call: StandInServer.Call, postId: Long): JsonObject
{
    val post = readablePost(call, postId)
    val replyTo = call.body["reply_to_id"]?.takeUnless { it.isJsonNull }?.asLong ?: -1L
    if (replyTo != -1L && comments[replyTo]?.get("post_id")?.asLong != postId) throw StandInServer.HttpError(404, "This comment has been removed")
    val content = text(call)
    if (content.isBlank() && call.body["asset_id"].let { it == null || it.isJsonNull }) throw StandInServer.HttpError(422, "A comment can't be empty")
    val comment = JsonObject().apply {
        addProperty("id", nextId++)
        addProperty("post_id", postId)
        addProperty("reply_to_id", replyTo)
        addProperty("creator_id", me(call))
        addProperty("text", content)
        addProperty("created_at", isoNow())
    }
    attachAsset(comment, call)
    comments[comment["id"].asLong] = comment
    // The post's author, and the author of the comment replied to, hear of it.
    val link = network["network_link"].asString + "posts/" + postId
    notify(post["creator_id"].asLong, me(call), "${fullName(currentMember(call))} commented on your post", link)
    comments[replyTo]?.takeIf { it["creator_id"] != post["creator_id"] }?.let { notify(it["creator_id"].asLong, me(call), "${fullName(currentMember(call))} replied to your comment", link) }
    publishPostActivity(post)
    return commentData(comment)
}

/** Tells the author of [post], on their realtime channel, of the activity on it: its comment count now. */
internal fun StandInServer.publishPostActivity(post: JsonObject)
{
    val postId = post["id"].asLong
    realtime.publish(chat.userChannel(post["creator_id"].asLong), "activity_on_post", JsonObject().apply {
        addProperty("post_id", postId)
        addProperty("comment_count", comments.values.count { it["post_id"].asLong == postId })
    })
}

private fun StandInServer.updateComment(call: StandInServer.Call, postId: Long, commentId: Long): JsonObject
{
    readablePost(call, postId)
    val comment = comments[commentId]?.takeIf { it["post_id"].asLong == postId } ?: throw StandInServer.HttpError(404, "This comment has been removed")
    if (comment["creator_id"].asLong != me(call)) throw StandInServer.HttpError(403, "Only the author can edit this comment")
    comment.addProperty("text", text(call))
    attachAsset(comment, call)
    return commentData(comment)
}

// endregion

// region Tags, links and uploads

/**
 * The tags a post can carry in the given spaces: the spaces the member is in (and, unless only
 * spaces are asked for, the "Question" topic), matching the search.
 */
private fun StandInServer.tags(call: StandInServer.Call): JsonObject
{
    val viewer = currentMember(call)
    val wanted = call.params("space_ids").mapNotNull { it.toLongOrNull() }.toSet()
    val search = call.param("search")?.lowercase()
    val spaceTags = spaces.values.filter { it["id"].asLong in memberSpaces(viewer) && (wanted.isEmpty() || it["id"].asLong in wanted || it["type"].asString == "Network") }
        .map { space -> JsonObject().apply {
            add("id", space["id"]); add("type", space["type"]); add("name", space["name"])
            addProperty("is_visible", true); addProperty("is_member", true)
        } }
    val topics = if (call.param("spaces_only") == "true") emptyList() else listOf(JsonObject().apply {
        addProperty("id", 1L); addProperty("type", "Question"); addProperty("name", "Question"); addProperty("is_visible", true)
    })
    val all = (spaceTags + topics).filter { search == null || it["name"].asString.lowercase().contains(search) }
    return page(call, all)
}

/**
 * What is at a link. The stand-in has no way out to the web: it answers from the address alone.
 */
private fun StandInServer.embeddedLink(call: StandInServer.Call): JsonObject
{
    currentMember(call)
    val url = text(call, "url")
    val host = runCatching { java.net.URI(url).host }.getOrNull() ?: throw StandInServer.HttpError(422, "This is not a link")
    return JsonObject().apply {
        addProperty("url", url)
        addProperty("title", host.removePrefix("www."))
        addProperty("description", "")
        addProperty("image_url", "")
        addProperty("link_type", text(call, "link_type"))
        addProperty("provider_name", host.removePrefix("www.").substringBefore('.'))
    }
}

/** Stores the file of a multipart upload and answers with the asset. */
private fun StandInServer.uploadAsset(call: StandInServer.Call): JsonObject
{
    currentMember(call)
    // A file that is online already (a GIF from the GIF search) is kept by its address.
    call.body["url"]?.takeUnless { it.isJsonNull }?.asString?.let { address ->
        val type = call.body["content_type"]?.asString ?: "application/octet-stream"
        val asset = JsonObject().apply {
            addProperty("id", nextId++)
            addProperty("name", address.substringBefore('?').substringAfterLast('/'))
            addProperty("content_type", type)
            addProperty("size", 0)
            addProperty("is_image", type.startsWith("image/"))
            addProperty("url", address)
        }
        domain.assets[asset["id"].asLong] = asset
        return asset
    }
    val part = multipartFile(call) ?: throw StandInServer.HttpError(422, "No file was sent")
    val asset = JsonObject().apply {
        addProperty("id", nextId++)
        addProperty("name", part.first)
        addProperty("content_type", part.second)
        addProperty("size", part.third.size)
        addProperty("is_image", part.second.startsWith("image/"))
        addProperty("url", url + "assets/" + get("id").asLong + "/" + part.first)
    }
    domain.assets[asset["id"].asLong] = asset
    return asset
}

/** The first file part of a multipart body: its file name, type and bytes. */
private fun multipartFile(call: StandInServer.Call): Triple<String, String, ByteArray>?
{
    val boundary = call.contentType.substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) return null
    val text = String(call.raw, Charsets.ISO_8859_1)
    for (part in text.split("--$boundary"))
    {
        val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
        val headers = part.substring(0, headerEnd)
        val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
        val type = Regex("Content-Type: *([^\r\n]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1) ?: "application/octet-stream"
        val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
        return Triple(fileName, type, content.toByteArray(Charsets.ISO_8859_1))
    }
    return null
}

// endregion

// region Network

private fun StandInServer.requireNetwork(networkId: Long): JsonObject
{
    if (networkId != network["id"].asLong) throw StandInServer.HttpError(404, "This community does not exist")
    return network
}

private fun StandInServer.liveSpaces(call: StandInServer.Call, networkId: Long): JsonObject
{
    memberOf(call, requireNetwork(networkId)["id"].asLong)
    return list(liveSpaces.values.filter { it["status"]?.asString == "live" }.map { liveSpaceJson(it) })
}

private fun StandInServer.collections(call: StandInServer.Call, networkId: Long): JsonObject
{
    memberOf(call, requireNetwork(networkId)["id"].asLong)
    return list(network["flex_space_collections"]?.asJsonArray?.map { it.deepCopy() } ?: emptyList())
}

private fun StandInServer.gifts(call: StandInServer.Call, networkId: Long): JsonObject
{
    memberOf(call, requireNetwork(networkId)["id"].asLong)
    return list(network["gift_definitions"]?.asJsonArray?.map { it.deepCopy() } ?: emptyList())
}

/**
 * What is new for the member in a space: the feed ids they last saw, and events posted since they
 * last looked.
 */
private fun StandInServer.indicators(call: StandInServer.Call, spaceId: Long): JsonObject
{
    memberOf(call, spaceId)
    val memberId = me(call)
    return JsonObject().apply {
        addProperty("spaceId", spaceId)
        add("lastSeenFeedIds", gson.toJsonTree(lastSeen[memberId to spaceId].orEmpty()))
        addProperty("hasNewEvents", (memberId to spaceId) !in domain.eventsSeen && events.values.any { it["space_id"].asLong == spaceId })
        addProperty("hasNewCoursework", false)
        addProperty("unreadMessageCount", 0)
    }
}

/** A page of the members of a space, by name. */
private fun StandInServer.spaceMembers(call: StandInServer.Call, spaceId: Long): JsonObject
{
    memberOf(call, spaceId)
    val search = call.param("search")?.lowercase()
    val inSpace = members.values.filter { spaceId in memberSpaces(it) }
        .filter { search == null || "${it["first_name"].asString} ${it["last_name"].asString}".lowercase().contains(search) }
        .sortedBy { it["first_name"].asString }
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", 20).coerceAtLeast(1)
    return list(inSpace.drop((page - 1) * perPage).take(perPage).map { memberData(it, me(call)) }, inSpace.size)
}

// endregion

// region The member

private val EDITABLE = listOf("first_name", "last_name", "mini_bio", "introduction_text", "private_chat_enabled",
                              "gif_autoplay_enabled", "notification_delivery_settings", "location", "personal_links")

/**
 * Saves the changes a member made to their own record and answers with the record.
 */
private fun StandInServer.updateUser(call: StandInServer.Call): JsonObject
{
    val member = currentMember(call)
    val memberId = member["id"].asLong
    val first = call.body["first_name"]
    if (first != null && !first.isJsonNull && first.asString.isBlank()) throw StandInServer.HttpError(422, "Your first name can't be empty")
    for (key in listOf("first_name", "last_name", "mini_bio", "location", "introduction_text")) call.body[key]?.takeUnless { it.isJsonNull }?.let { member.add(key, it) }
    val profile = domain.profiles.getOrPut(memberId) { JsonObject() }
    for (key in EDITABLE) call.body[key]?.takeUnless { it.isJsonNull }?.let { profile.add(key, it) }
    call.body["background"]?.takeUnless { it.isJsonNull }?.let { profile.add("background_url", it) }
    if (call.body["clear_avatar"]?.asBoolean == true) member.addProperty("avatar_url", "")
    return userRecord(member)
}

/** The member's record with the changes they saved. */
internal fun StandInServer.userRecord(member: JsonObject): JsonObject = userData(member, null).apply {
    domain.profiles[member["id"].asLong]?.entrySet()?.forEach { (key, value) -> add(key, value) }
    addProperty("unread_notification_count", unreadNotificationCount(member["id"].asLong))
}

private fun StandInServer.registerDevice(call: StandInServer.Call, token: String)
{
    requireApp(call)
    val memberId = runCatching { me(call) }.getOrDefault(-1L)
    domain.devices[token] = memberId
}

/** The members each device token was registered for (-1 before sign-in). */
fun StandInServer.registeredDevices(): Map<String, Long> = synchronized(lock) { HashMap(domain.devices) }

// endregion

// region Links and invitations

/**
 * Resolves a link to the community: `.../spaces/<id>`, `.../posts/<id>`, `.../members/<id>`,
 * `.../events/<id>`, `.../join/<space id>` or `.../invite/<token>`; any other address of the
 * community leads to its home.
 */
private fun StandInServer.deepLink(call: StandInServer.Call): JsonObject
{
    requireApp(call)
    val url = call.param("url") ?: throw StandInServer.HttpError(422, "No link")
    val base = network["network_link"].asString
    if (!url.startsWith(base)) throw StandInServer.HttpError(404, "This link does not lead into the community")
    val path = url.removePrefix(base).substringBefore('?').trim('/').split('/').filter { it.isNotEmpty() }
    val result = JsonObject().apply {
        addProperty("url", url)
        addProperty("network_id", network["id"].asLong)
    }
    fun target(type: String, id: Long) { result.addProperty("target_type", type); result.addProperty("target_id", id) }
    when (path.getOrNull(0))
    {
        null -> target("network", network["id"].asLong)
        "spaces", "join" -> {
            val space = requireSpace(path.getOrNull(1)?.toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found"))
            target("space", space["id"].asLong); result.add("space_id", space["id"])
            url.substringAfter("referrer=", "").takeIf { it.isNotEmpty() }?.let { result.addProperty("referral_token", it.substringBefore('&')) }
        }
        "posts" -> {
            val post = posts[path.getOrNull(1)?.toLongOrNull()] ?: throw StandInServer.HttpError(404, "This post has been removed")
            target("post", post["id"].asLong); result.add("space_id", post["space_id"])
        }
        "members" -> target("member", requireMember(path.getOrNull(1)?.toLongOrNull() ?: -1L)["id"].asLong)
        "events" -> {
            val event = events[path.getOrNull(1)?.toLongOrNull()] ?: throw StandInServer.HttpError(404, "This event does not exist")
            target("event", event["id"].asLong); result.add("space_id", event["space_id"])
        }
        "invite" -> {
            val token = path.getOrNull(1) ?: throw StandInServer.HttpError(404, "Not found")
            val invite = invites[token] ?: throw StandInServer.HttpError(404, "This invitation is not valid any more")
            target("invite", invite["space_id"]?.asLong ?: network["id"].asLong); result.addProperty("invite_token", token)
        }
        else -> throw StandInServer.HttpError(404, "This link does not lead anywhere in the app")
    }
    return result
}

/** The invitation of an invite token (named by any query parameter). */
private fun StandInServer.invite(call: StandInServer.Call): JsonObject
{
    requireApp(call)
    val token = call.query.values.flatten().firstOrNull { it.isNotEmpty() } ?: throw StandInServer.HttpError(422, "No invitation")
    val invite = invites[token] ?: throw StandInServer.HttpError(404, "This invitation is not valid any more")
    return JsonObject().apply {
        addProperty("token", token)
        add("inviter", personThin(requireMember(invite["inviter_id"].asLong)))
        addProperty("network_id", network["id"].asLong)
        add("space_id", invite["space_id"] ?: network["id"])
        add("role", invite["role"] ?: com.google.gson.JsonPrimitive("member"))
        add("email", invite["email"] ?: com.google.gson.JsonPrimitive(""))
    }
}

// endregion
