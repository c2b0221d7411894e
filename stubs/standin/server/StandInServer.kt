// Stand-in for the app's server, which is not part of this project: a small HTTP server on
// loopback that serves the endpoints the app's network layer (app.network.NetworkPresenter and
// CommandExecutor) calls, keeps its state in memory and starts from seed.json beside this file.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The server stand-in. [start] binds it to a free loopback port; [url] is the base URL the app's
 * `syrino.server.url` setting takes.
 */
class StandInServer private constructor(seed: JsonObject)
{
    internal class HttpError(val status: Int, message: String, val extra: Map<String, Any> = emptyMap()) : Exception(message)

    internal class Call(val exchange: HttpExchange, val parts: List<String>, val query: Map<String, List<String>>, val body: JsonObject,
                        val raw: ByteArray = ByteArray(0), val contentType: String = "")
    {
        val method: String get() = exchange.requestMethod
        fun param(name: String): String? = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
        fun params(name: String): List<String> = query["$name[]"].orEmpty()
        fun int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
    }

    internal val gson = Gson()
    internal val lock = Any()
    private lateinit var server: HttpServer

    private val basicToken = seed["basic_token"].asString
    private val config = seed["config"].asJsonObject
    private val maintenanceMessage = seed["maintenance_message"].asString
    internal val network = seed["network"].asJsonObject
    internal val spaces = LinkedHashMap<Long, JsonObject>()
    internal val members = LinkedHashMap<Long, JsonObject>()
    internal val posts = LinkedHashMap<Long, JsonObject>()
    internal val comments = LinkedHashMap<Long, JsonObject>()
    internal val events = LinkedHashMap<Long, JsonObject>()
    internal val bundles = LinkedHashMap<Long, JsonObject>()
    internal val liveSpaces = LinkedHashMap<Long, JsonObject>()
    internal val invites = LinkedHashMap<String, JsonObject>()
    internal val conversations = LinkedHashMap<Long, JsonObject>()
    /** Every member's notifications, oldest first; each names its member ("member_id"). */
    internal val notifications = ArrayList<JsonObject>()

    internal val appTokens = HashSet<String>()
    private val userTokens = HashMap<String, Long>()
    internal val saved = HashMap<Long, MutableSet<Long>>()
    private val follows = HashMap<Long, MutableSet<Long>>()
    private val blacklists = HashMap<Long, MutableSet<Long>>()
    internal val lastSeen = HashMap<Pair<Long, Long>, List<String>>()
    internal val notificationSettings = HashMap<Pair<Long, Long>, Boolean>()
    private val tableOfContentsSeen = HashSet<Pair<Long, Long>>()
    internal val inviteRequests = HashSet<Pair<Long, Long>>()
    private val eventLog = ArrayList<JsonObject>()
    internal var nextId = 100_000L
    internal lateinit var feed: FeedEndpoints
    internal lateinit var chat: ChatEndpoints

    /** Whether the server answers every request with 503 (maintenance). */
    @Volatile
    var maintenance = false

    init
    {
        spaces[network["id"].asLong] = network
        seed["spaces"].asJsonArray.forEach { spaces[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["members"].asJsonArray.forEach { members[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["posts"].asJsonArray.forEach { posts[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["comments"].asJsonArray.forEach { comments[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["events"].asJsonArray.forEach { events[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["conversations"].asJsonArray.forEach { conversations[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["notifications"].asJsonArray.forEach { notifications.add(it.asJsonObject) }
        seed["bundles"]?.asJsonArray?.forEach { bundles[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["live_spaces"]?.asJsonArray?.forEach { liveSpaces[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["invites"]?.asJsonArray?.forEach { invites[it.asJsonObject["token"].asString] = it.asJsonObject }
    }

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    val basicAuthToken: String
        get() = basicToken

    /** The entries of the app's event log, oldest first, as the app sent them plus `member_id` when signed in. */
    val eventLogEntries: List<JsonObject>
        get() = synchronized(lock) { eventLog.map { it.deepCopy() } }

    /** The URL of the realtime stand-in, which the app's `syrino.realtime.url` setting takes. */
    val realtimeUrl: String
        get() = chat.realtime.url

    /** The realtime stand-in the server's chat events go out on. */
    val realtime: RealtimeServer
        get() = chat.realtime

    fun stop()
    {
        server.stop(0)
        chat.realtime.stop(1000)
    }

    // region Dispatch

    private fun serve(exchange: HttpExchange)
    {
        val (status, answer) = try
        {
            val path = exchange.requestURI.rawPath.trim('/')
            // In maintenance only the maintenance message is served.
            if (maintenance && path != "maintenance_message") throw HttpError(503, "The community is in maintenance.")
            val parts = if (path.isEmpty()) emptyList() else path.split('/').map { URLDecoder.decode(it, "UTF-8") }
            val raw = exchange.requestBody.readBytes()
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            // Uploads come as multipart forms and channel authorizations as URL-encoded forms, which
            // their endpoints read from the raw body; every other body is JSON.
            val json = contentType.isEmpty() || contentType.startsWith("application/json")
            val text = raw.toString(Charsets.UTF_8)
            val body = if (text.isBlank() || !json) JsonObject() else JsonParser.parseString(text).asJsonObject
            synchronized(lock) { route(Call(exchange, parts, query(exchange.requestURI.rawQuery), body, raw, contentType)) }
        }
        catch (e: HttpError)
        {
            val error = JsonObject().apply {
                addProperty("message", e.message)
                e.extra.forEach { (key, value) -> add(key, gson.toJsonTree(value)) }
            }
            e.status to JsonObject().apply { add("error", error) }
        }
        catch (e: RuntimeException)
        {
            400 to JsonObject().apply { add("error", JsonObject().apply { addProperty("message", "Bad request: ${e.message}") }) }
        }
        val bytes = if (answer == null) ByteArray(0) else gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun query(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        val name = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        name to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }.groupBy({ it.first }, { it.second })

    private fun route(call: Call): Pair<Int, JsonElement?>
    {
        val p = call.parts
        val m = call.method
        fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        fun id(index: Int): Long = p[index].toLongOrNull() ?: throw HttpError(404, "Not found")
        return when
        {
            m == "GET" && at("maintenance_message") -> ok(JsonObject().apply { addProperty("message", maintenanceMessage) })
            m == "POST" && at("app_tokens")         -> ok(createAppToken(call))
            m == "GET" && at("configuration")       -> ok(configuration(call))
            m == "POST" && at("users")              -> 201 to signUp(call)
            m == "POST" && at("sessions")           -> ok(signIn(call))
            m == "DELETE" && at("sessions")         -> { userTokens.remove(bearer(call)); 204 to null }
            m == "GET" && at("users", "me")         -> ok(userRecord(currentMember(call)))

            m == "GET" && at("networks", "*") && isAppCall(call) -> ok(publicNetworkData(id(1)))
            m == "GET" && at("networks", "*")       -> ok(spaceData(requireSpace(id(1)), currentMember(call)))
            m == "GET" && at("spaces", "*") && id(1) in liveSpaces -> ok(liveSpaceData(call, id(1)))
            m == "GET" && at("spaces", "*")         -> ok(spaceData(requireSpace(id(1)), currentMember(call)))

            m == "GET" && at("posts", "*")          -> ok(postData(readablePost(call, id(1)), currentMember(call)))
            m == "DELETE" && at("posts", "*")       -> { deletePost(call, id(1)); 204 to null }
            m == "POST" && at("posts", "*", "draft") -> ok(draftPost(call, id(1)))
            m == "POST" && at("posts", "*", "save") -> { readablePost(call, id(1)); saved.getOrPut(me(call)) { LinkedHashSet() }.add(id(1)); 204 to null }
            m == "DELETE" && at("posts", "*", "save") -> { saved[me(call)]?.remove(id(1)); 204 to null }
            m == "GET" && at("saved_posts")         -> ok(list(saved[me(call)].orEmpty().mapNotNull { posts[it] }.map { postData(it, currentMember(call)) }))
            m == "DELETE" && at("posts", "*", "comments", "*") -> { deleteComment(call, id(1), id(3)); 204 to null }
            m == "GET" && at("posts", "*", "comments", "*", "replies") -> ok(replies(call, id(1), id(3)))

            m == "GET" && at("conversations")       -> ok(conversationList(call))
            m == "POST" && at("conversations")      -> 201 to startConversation(call)
            m == "GET" && at("conversations", "*")  -> ok(conversationData(call, requireConversation(call, id(1)), true))
            m == "POST" && at("conversations", "*", "messages") -> 201 to sendMessage(call, id(1))

            m == "GET" && at("members", "*")        -> { currentMember(call); ok(memberData(requireMember(id(1)), me(call))) }
            m == "GET" && at("members", "*", "similar") -> ok(similarMembers(call, id(1)))
            m == "GET" && at("members", "*", "nearby") -> ok(nearbyMembers(call, id(1)))
            m == "POST" && at("members", "*", "follow") -> { follows.getOrPut(me(call)) { LinkedHashSet() }.add(requireMember(id(1))["id"].asLong); 204 to null }
            m == "DELETE" && at("members", "*", "follow") -> { follows[me(call)]?.remove(id(1)); 204 to null }
            m == "DELETE" && at("members", "*", "blacklist") -> { blacklists[me(call)]?.remove(id(1)); 204 to null }

            m == "GET" && at("spaces", "*", "event_instances") -> ok(eventInstances(call, id(1), null))
            m == "GET" && at("spaces", "*", "members", "*", "event_instances") -> ok(eventInstances(call, id(1), id(3)))
            m == "GET" && at("events", "*", "export") -> ok(exportEvent(call, id(1)))

            m == "GET" && at("spaces", "*", "referral_link") -> ok(referralLink(call, id(1)))
            m == "PUT" && at("spaces", "*", "last_seen") -> { memberOf(call, id(1)); lastSeen[me(call) to id(1)] = call.body["feed_ids"].asJsonArray.map { it.asString }; 204 to null }
            m == "PUT" && at("spaces", "*", "notification_setting") -> { memberOf(call, id(1)); notificationSettings[me(call) to id(1)] = call.body["enabled"].asBoolean; 204 to null }
            m == "PUT" && at("spaces", "*", "table_of_contents_seen") -> { memberOf(call, id(1)); tableOfContentsSeen.add(me(call) to id(1)); 204 to null }
            m == "POST" && at("spaces", "*", "membership") -> { joinSpace(call, id(1)); 204 to null }
            m == "DELETE" && at("spaces", "*", "membership") -> { leaveSpace(call, id(1)); 204 to null }
            m == "POST" && at("spaces", "*", "invite_requests") -> { requestInvite(call, id(1)); 204 to null }
            m == "POST" && at("spaces", "*", "mentions", "validate") -> ok(validateMentions(call, id(1)))

            m == "POST" && at("event_logs")         -> { logEvent(call); 204 to null }
            else -> routeOnboarding(call) ?: routeDomain(call) ?: routeBilling(call) ?: feed.route(call) ?: chat.route(call)
                ?: routeMembershipStatus(call)
                ?: routeProfileAndSearch(call)
                ?: routeLive(call)
                ?: routeRsvps(call)
                ?: routeAccount(call)
                ?: routePollsAndReactions(call)
                ?: routeEventMessagesAndGifts(call)
                ?: routeOnboardingAndSettings(call)
                ?: routeWallets(call)
                ?: routeHashtags(call)
                ?: CourseEndpoints(this).route(call)
                ?: routeNotificationSettingsAndChecklist(call)
                ?: routeBadges(call)
                ?: routeNetworkListAndAiRating(call)
                ?: routeMembershipStatusCancel(call)
                ?: routeGiftsAndPrompts(call)
                ?: routeRsvpAnswer(call)
                ?: routeSubscriptions(call)
                ?: routeMfa(call)
                ?: routeNotifications(call)
                ?: throw HttpError(404, "No endpoint ${m} /${p.joinToString("/")}")
        }
    }

    private fun ok(answer: JsonElement) = 200 to answer

    // endregion

    // region Authorization

    private fun authorization(call: Call): String = call.exchange.requestHeaders.getFirst("Authorization").orEmpty()

    private fun bearer(call: Call): String = authorization(call).removePrefix("Bearer ").takeIf { authorization(call).startsWith("Bearer ") }
        ?: throw HttpError(401, "Authorization required")

    internal fun requireApp(call: Call)
    {
        val token = bearer(call)
        if (token !in appTokens && token !in userTokens) throw HttpError(401, "Unknown app token")
    }

    internal fun currentMember(call: Call): JsonObject = members[userTokens[bearer(call)] ?: throw HttpError(401, "Your session has expired")]
        ?: throw HttpError(401, "Your session has expired")

    internal fun me(call: Call): Long = currentMember(call)["id"].asLong

    internal fun memberSpaces(member: JsonObject): Set<Long> = member["spaces"].asJsonArray.map { it.asLong }.toSet()

    internal fun memberOf(call: Call, spaceId: Long)
    {
        val space = requireSpace(spaceId)
        if (spaceId !in memberSpaces(currentMember(call)))
        {
            if (space["privacy"].asString == "paid") throw HttpError(402, "Join ${space["name"].asString} to see this.",
                                                                     mapOf("space_id" to spaceId, "space_type" to space["type"].asString))
            throw HttpError(403, "You are not a member of ${space["name"].asString}")
        }
    }

    private fun createAppToken(call: Call): JsonObject
    {
        if (authorization(call) != "Basic $basicToken") throw HttpError(401, "This app is not authorized")
        val token = "app-" + UUID.randomUUID()
        appTokens.add(token)
        return JsonObject().apply { addProperty("token", token) }
    }

    private fun configuration(call: Call): JsonObject
    {
        requireApp(call)
        return config.deepCopy().apply { addProperty("server_time", isoNow()) }
    }

    internal fun newUserToken(memberId: Long): String = ("user-" + UUID.randomUUID()).also { userTokens[it] = memberId }

    private fun signUp(call: Call): JsonObject
    {
        requireApp(call)
        val email = call.body["email"]?.asString?.trim()?.lowercase().orEmpty()
        val password = call.body["password"]?.asString.orEmpty()
        if (!email.contains('@')) throw HttpError(422, "Enter a valid email address")
        if (password.length < 6) throw HttpError(422, "The password needs at least 6 characters")
        if (members.values.any { it["email"].asString.equals(email, true) }) throw HttpError(409, "An account with this email already exists")
        val id = nextId++
        val member = JsonObject().apply {
            addProperty("id", id)
            addProperty("first_name", call.body["first_name"]?.asString.orEmpty())
            addProperty("last_name", call.body["last_name"]?.asString.orEmpty())
            addProperty("email", email)
            addProperty("password", password)
            addProperty("location", "")
            addProperty("mini_bio", "")
            add("spaces", JsonArray().apply { if (network["privacy"].asString == "public") add(network["id"].asLong) })
            add("host_of", JsonArray())
        }
        members[id] = member
        return userData(member, newUserToken(id))
    }

    private fun signIn(call: Call): JsonObject
    {
        requireApp(call)
        val email = call.body["email"]?.asString?.trim().orEmpty()
        val member = members.values.firstOrNull { it["email"].asString.equals(email, true) }
        if (member == null || member["password"].asString != call.body["password"]?.asString) throw HttpError(401, "Wrong email or password")
        return userData(member, newUserToken(member["id"].asLong))
    }

    // endregion

    // region Shapes

    internal fun list(items: List<JsonElement>, total: Int = items.size) = JsonObject().apply {
        add("items", JsonArray().apply { items.forEach { add(it) } })
        addProperty("total_count", total)
    }

    internal fun personThin(member: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "first_name", "last_name")) add(key, member[key])
        addProperty("avatar_url", "")
    }

    internal fun memberData(member: JsonObject, viewerId: Long) = personThin(member).apply {
        for (key in listOf("email", "location", "mini_bio")) add(key, member[key])
        for (key in listOf("introduction_text", "badges", "streaks")) member[key]?.let { add(key, it) }
        addProperty("is_followed", follows[viewerId]?.contains(member["id"].asLong) == true)
        addProperty("is_blacklisted", blacklists[viewerId]?.contains(member["id"].asLong) == true)
    }

    internal fun userData(member: JsonObject, token: String?) = memberData(member, member["id"].asLong).apply {
        if (token != null) addProperty("new_user_token", token)
        add("flex_space_ids", member["spaces"])
        add("host_of", member["host_of"])
        // The member's role in the network: its hosts host it, the others have no role.
        add("membership", JsonObject().apply { if (isHostOf(member, network["id"].asLong)) addProperty("role", "host") })
        add("saved_post_ids", gson.toJsonTree(saved[member["id"].asLong].orEmpty()))
        // A subscription whose renewal was not paid is past due.
        val pastDue = billing.purchases[member["id"].asLong]?.values?.firstOrNull { it["subscription"]?.asJsonObject?.get("status")?.asString == "past_due" }
        addProperty("has_past_due_subscription", pastDue != null)
        if (pastDue != null) add("past_due_bundle_name", pastDue["name"])
        addProperty("has_purchases_or_subscriptions", !billing.purchases[member["id"].asLong].isNullOrEmpty())
    }

    internal fun spaceData(space: JsonObject, viewer: JsonObject) = space.deepCopy().apply {
        val id = space["id"].asLong
        addProperty("is_member", id in memberSpaces(viewer))
        addProperty("is_host", viewer["host_of"]?.asJsonArray?.any { it.asLong == id } == true)
        addProperty("member_count", members.values.count { id in memberSpaces(it) })
        addProperty("notifications_enabled", notificationSettings[viewer["id"].asLong to id] ?: true)
        addProperty("table_of_contents_seen", (viewer["id"].asLong to id) in tableOfContentsSeen)
        add("last_seen_feed_ids", gson.toJsonTree(lastSeen[viewer["id"].asLong to id].orEmpty()))
        addProperty("invite_link", network["network_link"].asString + "join/" + id)
        // The plan the space is joined under: the first plan of the first bundle that opens it.
        val bundle = bundles.values.firstOrNull { b -> b["space_ids"]?.asJsonArray?.any { it.asLong == id } == true }
        bundle?.get("plans")?.asJsonArray?.firstOrNull()?.let { add("suggested_plan", it.deepCopy().asJsonObject.apply { add("bundle_id", bundle["id"]) }) }
    }

    internal fun postData(post: JsonObject, viewer: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "space_id", "type", "title", "text", "created_at")) add(key, post[key])
        addProperty("status", post["status"]?.asString ?: "posted")
        add("creator", personThin(requireMember(post["creator_id"].asLong)))
        val postId = post["id"].asLong
        addProperty("comment_count", comments.values.count { it["post_id"].asLong == postId })
        addProperty("root_comment_count", comments.values.count { it["post_id"].asLong == postId && it["reply_to_id"].asLong == -1L })
        addProperty("is_saved", saved[viewer["id"].asLong]?.contains(postId) == true)
        feed.decoratePost(this, post)
    }

    internal fun commentData(comment: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "post_id", "reply_to_id", "text")) add(key, comment[key])
        add("creator", personThin(requireMember(comment["creator_id"].asLong)))
        addProperty("num_replies", comments.values.count { it["reply_to_id"].asLong == comment["id"].asLong })
        feed.decorateComment(this, comment)
    }

    internal fun messageData(conversationId: Long, message: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "text")) add(key, message[key])
        addProperty("conversation_id", conversationId)
        addProperty("reply_to_id", message["reply_to_id"]?.asLong ?: -1L)
        add("user", personThin(requireMember(message["user_id"].asLong)))
        add("created_at", message["created_at"] ?: JsonNull.INSTANCE)
        chat.decorateMessage(this, message)
    }

    internal fun conversationData(call: Call, conversation: JsonObject, withMessages: Boolean) = JsonObject().apply {
        val id = conversation["id"].asLong
        addProperty("id", id)
        add("conversation_type", conversation["conversation_type"])
        add("members", JsonArray().apply { conversation["member_ids"].asJsonArray.forEach { add(personThin(requireMember(it.asLong))) } })
        val messages = conversation["messages"].asJsonArray.map { messageData(id, it.asJsonObject) }
        messages.lastOrNull()?.let { add("last_message", it) }
        if (withMessages) add("messages", JsonArray().apply { messages.forEach { add(it) } })
        chat.decorateConversation(call, this, conversation)
    }

    // endregion

    // region Lookups

    internal fun requireSpace(id: Long) = spaces[id] ?: throw HttpError(404, "This space does not exist")
    internal fun requireMember(id: Long) = members[id] ?: throw HttpError(404, "This member does not exist")

    internal fun readablePost(call: Call, id: Long): JsonObject
    {
        val post = posts[id] ?: throw HttpError(404, "This post has been removed")
        memberOf(call, post["space_id"].asLong)
        return post
    }

    internal fun requireConversation(call: Call, id: Long): JsonObject
    {
        val conversation = conversations[id] ?: throw HttpError(404, "This conversation does not exist")
        if (conversation["member_ids"].asJsonArray.none { it.asLong == me(call) }) throw HttpError(403, "You are not in this conversation")
        return conversation
    }

    internal fun isHostOf(member: JsonObject, spaceId: Long) = member["host_of"]?.asJsonArray?.any { it.asLong == spaceId } == true

    // endregion

    // region Posts

    private fun deletePost(call: Call, id: Long)
    {
        // An event's post has the event's id: deleting it deletes the whole event.
        if (id !in posts && id in events) return deleteEvent(call, id)
        val post = readablePost(call, id)
        val member = currentMember(call)
        if (post["creator_id"].asLong != member["id"].asLong && !isHostOf(member, post["space_id"].asLong)) throw HttpError(403, "You can't delete this post")
        posts.remove(id)
        comments.values.removeIf { it["post_id"].asLong == id }
        saved.values.forEach { it.remove(id) }
    }

    /** The event's creator or a host of its space deletes the event with all its occurrences. */
    private fun deleteEvent(call: Call, id: Long)
    {
        val event = events.getValue(id)
        memberOf(call, event["space_id"].asLong)
        val member = currentMember(call)
        if (event["creator_id"]?.asLong != member["id"].asLong && !isHostOf(member, event["space_id"].asLong)) throw HttpError(403, "You can't delete this event")
        events.remove(id)
    }

    private fun draftPost(call: Call, id: Long): JsonObject
    {
        val post = readablePost(call, id)
        if (post["creator_id"].asLong != me(call)) throw HttpError(403, "Only the author can move a post to drafts")
        post.addProperty("status", "draft")
        return postData(post, currentMember(call))
    }

    private fun deleteComment(call: Call, postId: Long, commentId: Long)
    {
        readablePost(call, postId)
        val comment = comments[commentId]?.takeIf { it["post_id"].asLong == postId } ?: throw HttpError(404, "This comment has been removed")
        val member = currentMember(call)
        if (comment["creator_id"].asLong != member["id"].asLong && !isHostOf(member, posts[postId]!!["space_id"].asLong)) throw HttpError(403, "You can't delete this comment")
        val removed = HashSet<Long>().apply { add(commentId) }
        do
        {
            val more = comments.values.filter { it["reply_to_id"].asLong in removed }.map { it["id"].asLong }.filter { removed.add(it) }
        }
        while (more.isNotEmpty())
        removed.forEach { comments.remove(it) }
    }

    private fun replies(call: Call, postId: Long, commentId: Long): JsonObject
    {
        readablePost(call, postId)
        var replies = comments.values.filter { it["post_id"].asLong == postId && it["reply_to_id"].asLong == commentId }.sortedBy { it["id"].asLong }
        call.param("before_id")?.toLong()?.let { before -> replies = replies.filter { it["id"].asLong < before } }
        call.param("after_id")?.toLong()?.let { after -> replies = replies.filter { it["id"].asLong > after } }
        if (call.param("order") == "desc") replies = replies.reversed()
        return list(replies.map { commentData(it) })
    }

    // endregion

    // region Chat

    private fun conversationList(call: Call): JsonObject
    {
        val page = call.int("page", 1).coerceAtLeast(1)
        val perPage = call.int("per_page", 20).coerceAtLeast(1)
        val search = call.param("search")?.lowercase()
        val mine = conversations.values.filter { c -> c["member_ids"].asJsonArray.any { it.asLong == me(call) } && chat.isListed(call, c) }
            .filter { c -> search == null || c["member_ids"].asJsonArray.any { requireMember(it.asLong).let { m -> "${m["first_name"].asString} ${m["last_name"].asString}".lowercase().contains(search) } } }
            .sortedByDescending { c -> c["messages"].asJsonArray.lastOrNull()?.asJsonObject?.get("id")?.asLong ?: c["id"].asLong }
        return list(mine.drop((page - 1) * perPage).take(perPage).map { conversationData(call, it, false) }, mine.size)
    }

    internal fun newMessage(call: Call): JsonObject
    {
        val text = call.body["text"]?.asString.orEmpty()
        if (text.isBlank()) throw HttpError(422, "A message can't be empty")
        return JsonObject().apply {
            addProperty("id", nextId++)
            addProperty("user_id", me(call))
            addProperty("text", text)
            call.body["reply_to_id"]?.takeUnless { it.isJsonNull }?.let { add("reply_to_id", it) }
            addProperty("created_at", Instant.now().toString())
        }
    }

    private fun sendMessage(call: Call, conversationId: Long): JsonObject
    {
        val conversation = requireConversation(call, conversationId)
        val message = newMessage(call)
        conversation["messages"].asJsonArray.add(message)
        chat.messageAdded(conversation, message)
        return messageData(conversationId, message)
    }

    private fun startConversation(call: Call): JsonObject
    {
        chat.startThread(call)?.let { return it }
        val recipients = call.body["recipient_ids"]?.asJsonArray?.map { requireMember(it.asLong)["id"].asLong }.orEmpty()
        if (recipients.isEmpty()) throw HttpError(422, "Choose who to write to")
        val memberIds = (listOf(me(call)) + recipients).distinct()
        val existing = conversations.values.firstOrNull { c -> c["conversation_type"].asString != "thread" && c["member_ids"].asJsonArray.map { it.asLong }.toSet() == memberIds.toSet() }
        val conversation = existing ?: JsonObject().apply {
            addProperty("id", nextId++)
            addProperty("conversation_type", if (memberIds.size == 2) "pair" else "group")
            add("member_ids", gson.toJsonTree(memberIds))
            add("messages", JsonArray())
        }.also { conversations[it["id"].asLong] = it }
        val message = newMessage(call)
        conversation["messages"].asJsonArray.add(message)
        chat.messageAdded(conversation, message)
        return conversationData(call, conversation, true)
    }

    // endregion

    // region Members

    private fun page(call: Call, all: List<JsonObject>, viewerId: Long): JsonObject
    {
        val page = call.int("page", 1).coerceAtLeast(1)
        val perPage = call.int("per_page", 20).coerceAtLeast(1)
        return list(all.drop((page - 1) * perPage).take(perPage).map { memberData(it, viewerId) }, all.size)
    }

    /** Members who share the most spaces with the given one. */
    private fun similarMembers(call: Call, memberId: Long): JsonObject
    {
        val member = requireMember(memberId)
        val spacesOf = memberSpaces(member)
        val similar = members.values.filter { it !== member }.map { it to (memberSpaces(it) intersect spacesOf).size }
            .filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
        return page(call, similar, me(call))
    }

    /** Members who gave the same location as the given one. */
    private fun nearbyMembers(call: Call, memberId: Long): JsonObject
    {
        val member = requireMember(memberId)
        val location = member["location"].asString
        val nearby = members.values.filter { it !== member && location.isNotBlank() && it["location"].asString.equals(location, true) }
        return page(call, nearby, me(call))
    }

    // endregion

    // region Events

    private fun eventInstances(call: Call, spaceId: Long, memberId: Long?): JsonObject
    {
        memberOf(call, spaceId)
        val now = Instant.now()
        val type = call.param("type") ?: "upcoming"
        var all = events.values.filter { it["space_id"].asLong == spaceId }.flatMap { event ->
            event["instances"].asJsonArray.map { event to it.asJsonObject }
        }.sortedBy { Instant.parse(it.second["starts_at"].asString) }
        all = when
        {
            memberId != null -> all.filter { (_, instance) -> instance["rsvps"].asJsonArray.any { it.asLong == memberId } }
            type == "past"   -> all.filter { Instant.parse(it.second["ends_at"].asString) < now }.reversed()
            type == "nearby" -> all.filter { (event, instance) -> Instant.parse(instance["ends_at"].asString) >= now && isNear(event, call.param("location")) }
            else             -> all.filter { Instant.parse(it.second["ends_at"].asString) >= now }
        }
        val offset = call.param("offset")?.toInt()?.plus(1) ?: 0
        val count = call.int("count", 10)
        val items = all.withIndex().drop(offset).take(count).map { (index, pair) ->
            val (event, instance) = pair
            JsonObject().apply {
                add("id", instance["id"])
                addProperty("index", index)
                // Its place among the event's occurrences by start, which the event's endpoints take.
                addProperty("instance_index", event["instances"].asJsonArray.sortedBy { it.asJsonObject["starts_at"].asString }.indexOf(instance))
                add("event_id", event["id"])
                add("space_id", event["space_id"])
                add("title", event["title"])
                add("event_type", event["event_type"])
                add("location", event["location"])
                addProperty("is_recurring", event["instances"].asJsonArray.size() > 1)
                add("starts_at", instance["starts_at"])
                add("ends_at", instance["ends_at"])
                addProperty("rsvp_count", instance["rsvps"].asJsonArray.size())
            }
        }
        return list(items, all.size)
    }

    /**
     * Whether [event]'s place (its `latitude` and `longitude`) is within 50 km of [location], given as
     * "latitude,longitude"; a location off the globe (the app's 1000,1000 when it has none) is near nothing.
     */
    private fun isNear(event: JsonObject, location: String?): Boolean
    {
        val (lat, lng) = location?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
            ?.takeIf { it.size == 2 && abs(it[0]) <= 90 && abs(it[1]) <= 180 } ?: return false
        val eventLat = event["latitude"]?.asDouble ?: return false
        val eventLng = event["longitude"]?.asDouble ?: return false
        val a = sin(Math.toRadians(eventLat - lat) / 2).pow(2) +
            cos(Math.toRadians(lat)) * cos(Math.toRadians(eventLat)) * sin(Math.toRadians(eventLng - lng) / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a)) <= 50
    }

    private fun exportEvent(call: Call, eventId: Long): JsonObject
    {
        val event = events[eventId] ?: throw HttpError(404, "This event does not exist")
        memberOf(call, event["space_id"].asLong)
        val next = event["instances"].asJsonArray.map { it.asJsonObject }.sortedBy { it["starts_at"].asString }
            .firstOrNull { Instant.parse(it["ends_at"].asString) >= Instant.now() } ?: event["instances"].asJsonArray.last().asJsonObject
        return JsonObject().apply {
            add("title", event["title"]); add("description", event["description"]); add("location", event["location"])
            add("starts_at", next["starts_at"]); add("ends_at", next["ends_at"])
            addProperty("url", network["network_link"].asString + "events/" + eventId)
        }
    }

    // endregion

    // region Spaces

    private fun referralLink(call: Call, spaceId: Long): JsonObject
    {
        memberOf(call, spaceId)
        val space = requireSpace(spaceId)
        return JsonObject().apply {
            addProperty("referral_link", network["network_link"].asString + "join/" + space["id"].asLong + "?referrer=" + me(call))
        }
    }

    private fun joinSpace(call: Call, spaceId: Long)
    {
        val space = requireSpace(spaceId)
        val member = currentMember(call)
        if (spaceId in memberSpaces(member)) return
        if (space["privacy"].asString == "paid") throw HttpError(402, "${space["name"].asString} needs a plan", mapOf("space_id" to spaceId, "space_type" to space["type"].asString))
        member["spaces"].asJsonArray.add(spaceId)
    }

    /** Leaving the network leaves every space of it. */
    private fun leaveSpace(call: Call, spaceId: Long)
    {
        memberOf(call, spaceId)
        val member = currentMember(call)
        val left = if (spaceId == network["id"].asLong) JsonArray() else JsonArray().apply { memberSpaces(member).filter { it != spaceId }.forEach { add(it) } }
        member.add("spaces", left)
    }

    private fun requestInvite(call: Call, spaceId: Long)
    {
        requireSpace(spaceId)
        if (spaceId in memberSpaces(currentMember(call))) throw HttpError(409, "You are already a member")
        if (!inviteRequests.add(me(call) to spaceId)) throw HttpError(409, "You have already asked to join")
    }

    /** The members who can be mentioned in the space, as the mentions text `@[id]` joined by spaces. */
    private fun validateMentions(call: Call, spaceId: Long): JsonObject
    {
        memberOf(call, spaceId)
        val valid = call.body["member_ids"].asJsonArray.map { it.asLong }.filter { id -> members[id]?.let { spaceId in memberSpaces(it) } == true }
        return JsonObject().apply { addProperty("mentions_text", valid.joinToString(" ") { "@[$it]" }) }
    }

    // endregion

    // region Analytics

    private fun logEvent(call: Call)
    {
        requireApp(call)
        if (call.body["name"]?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank() || call.body["action"]?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank())
        {
            throw HttpError(422, "An event needs a name and an action")
        }
        eventLog.add(call.body.deepCopy().apply {
            userTokens[bearer(call)]?.let { addProperty("member_id", it) }
            addProperty("logged_at", Instant.now().toString())
        })
    }

    // endregion

    companion object
    {
        /** The seed the stand-in starts from when none is named. */
        @JvmField
        val DEFAULT_SEED = File("stubs/standin/server/seed.json")

        /**
         * Starts a stand-in from [seedFile] on a free loopback port.
         */
        @JvmStatic
        @JvmOverloads
        fun start(seedFile: File = DEFAULT_SEED): StandInServer
        {
            val instance = StandInServer(JsonParser.parseString(seedFile.readText()).asJsonObject)
            instance.feed = FeedEndpoints(instance, File(seedFile.absoluteFile.parentFile, "feed_seed.json"))
            instance.chat = ChatEndpoints(instance, File(seedFile.absoluteFile.parentFile, "chat_seed.json"))
            instance.chat.realtime.startAndWait()
            instance.server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
                createContext("/") { instance.serve(it) }
                start()
            }
            return instance
        }

        /** Runs the stand-in until the process is stopped, printing its URL. */
        @JvmStatic
        fun main(args: Array<String>)
        {
            val server = start(args.firstOrNull()?.let { File(it) } ?: DEFAULT_SEED)
            println(server.url)
        }
    }
}
