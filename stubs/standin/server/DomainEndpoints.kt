// Stand-in for the domain endpoints of the app's server, which is not part of this project: topics
// (tags) and links, the network's live sessions, flex space collections and gifts, activity
// indicators, the member's own record and devices, deep links and invitations. It extends StandInServer and keeps its own state per server
// beside the server's.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.WeakHashMap

private class DomainState
{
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
        m == "GET" && at("tags")                           -> 200 to tags(call)
        m == "POST" && at("embedded_links")                -> 200 to embeddedLink(call)
        m == "GET" && at("networks", "*", "live_spaces")   -> 200 to liveSpaces(call, id(1))
        m == "GET" && at("networks", "*", "flex_space_collections") -> 200 to collections(call, id(1))
        m == "GET" && at("networks", "*", "gift_definitions") -> 200 to gifts(call, id(1))
        m == "GET" && at("spaces", "*", "indicators")      -> 200 to indicators(call, id(1))
        m == "PUT" && at("spaces", "*", "events_seen")     -> { memberOf(call, id(1)); domain.eventsSeen.add(me(call) to id(1)); 204 to null }
        m == "PUT" && at("users", "me")                    -> 200 to updateUser(call)
        m == "PUT" && at("devices", "*")                   -> { registerDevice(call, p[1]); 204 to null }
        m == "DELETE" && at("devices", "*")                -> { domain.devices.remove(p[1]); 204 to null }
        m == "GET" && at("deep_links")                     -> 200 to deepLink(call)
        m == "GET" && at("invites")                        -> 200 to invite(call)
        else -> null
    }
}

// region Tags and links

private fun StandInServer.page(call: StandInServer.Call, items: List<JsonElement>): JsonObject
{
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", 10).coerceAtLeast(1)
    return list(items.drop((page - 1) * perPage).take(perPage), items.size)
}

private fun text(call: StandInServer.Call, name: String = "text"): String =
    call.body[name]?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()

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
    return list(liveSpaces.values.filter { it["status"]?.asString == "live" }.map { it.deepCopy() })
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

// endregion

// region The member

private val EDITABLE = listOf("first_name", "last_name", "mini_bio", "introduction_text", "private_chat_enabled",
                              "gif_autoplay_enabled", "notification_delivery_settings")

/**
 * Saves the changes a member made to their own record and answers with the record.
 */
private fun StandInServer.updateUser(call: StandInServer.Call): JsonObject
{
    val member = currentMember(call)
    val memberId = member["id"].asLong
    val first = call.body["first_name"]
    if (first != null && !first.isJsonNull && first.asString.isBlank()) throw StandInServer.HttpError(422, "Your first name can't be empty")
    for (key in listOf("first_name", "last_name", "mini_bio")) call.body[key]?.takeUnless { it.isJsonNull }?.let { member.add(key, it) }
    val profile = domain.profiles.getOrPut(memberId) { JsonObject() }
    for (key in EDITABLE) call.body[key]?.takeUnless { it.isJsonNull }?.let { profile.add(key, it) }
    if (call.body["clear_avatar"]?.asBoolean == true) member.addProperty("avatar_url", "")
    return userRecord(member)
}

/** The member's record with the changes they saved. */
internal fun StandInServer.userRecord(member: JsonObject): JsonObject = userData(member, null).apply {
    domain.profiles[member["id"].asLong]?.entrySet()?.forEach { (key, value) -> add(key, value) }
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
