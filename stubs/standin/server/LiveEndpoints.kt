// Stand-in for the live broadcast endpoints of the app's server, which is not part of this
// project: a live session's record, starting one in a space, going on the air and stopping, the
// media meeting each session runs on (the meeting and attendee ids and join tokens the Amazon
// Chime stand-in takes), the session's attendees and their roles, inviting viewers to speak and
// answering those invitations, and the session's debug log. It extends StandInServer and keeps
// its own state per server beside the server's. Sessions going on or off the air are announced as
// the realtime events live_space_broadcast_started / _stopped on every member's own channel (see
// [liveEvents]).
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap

/** One member in a live session: the attendee id the meeting knows them by and their role. */
private class LiveAttendee(val id: Long, val memberId: Long, var role: String)
{
    /** The id the media meeting knows the attendee by. */
    val externalId: String = "attendee-$id"
}

/** A live session's media meeting and its attendees, by attendee id. */
private class LiveMeeting(val meetingId: String)
{
    val attendees = LinkedHashMap<Long, LiveAttendee>()
}

private class LiveState
{
    val meetings = HashMap<Long, LiveMeeting>()
    /** The realtime events sent out so far (event name and payload), oldest first. */
    val events = ArrayList<Pair<String, JsonObject>>()
    /** The debug log entries the app sent, by live session id. */
    val debugLogs = HashMap<Long, MutableList<JsonObject>>()
    var nextAttendeeId = 1L
}

private val liveStates = WeakHashMap<StandInServer, LiveState>()

private val StandInServer.live: LiveState
    get() = synchronized(liveStates) { liveStates.getOrPut(this) { LiveState() } }

/** The roles of a session's attendees, as the server writes them. */
private const val HOST = "host"
private const val INVITEE = "invitee"
private const val VIEWER = "viewer"

/**
 * Answers the live broadcast endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeLive(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "POST" && at("spaces", "*", "live_spaces")            -> 201 to createLiveSpace(call, id(1))
        m == "GET" && at("live_spaces", "*")                       -> 200 to liveSpaceData(call, id(1))
        m == "POST" && at("live_spaces", "*", "broadcast")         -> 200 to startBroadcast(call, id(1))
        m == "DELETE" && at("live_spaces", "*", "broadcast")       -> { stopBroadcast(call, id(1)); 204 to null }
        m == "POST" && at("live_spaces", "*", "attendees")         -> 200 to join(call, id(1))
        m == "GET" && at("live_spaces", "*", "attendees")          -> 200 to attendees(call, id(1))
        m == "DELETE" && at("live_spaces", "*", "attendees", "me") -> { leave(call, id(1)); 204 to null }
        m == "POST" && at("live_spaces", "*", "host_invites")      -> 200 to inviteHosts(call, id(1))
        m == "POST" && at("live_spaces", "*", "host_invites", "*", "resend") -> 200 to resendInvite(call, id(1), id(3))
        m == "DELETE" && at("live_spaces", "*", "host_invites", "*") -> 200 to cancelInvite(call, id(1), id(3))
        m == "POST" && at("live_spaces", "*", "host_invites", "*", "accept") -> 200 to answerInvite(call, id(1), id(3), true)
        m == "POST" && at("live_spaces", "*", "host_invites", "*", "decline") -> 200 to answerInvite(call, id(1), id(3), false)
        m == "DELETE" && at("live_spaces", "*", "hosts", "*")      -> 200 to removeHost(call, id(1), id(3))
        m == "POST" && at("live_spaces", "*", "debug_logs")        -> { debugLog(call, id(1)); 204 to null }
        else -> null
    }
}

// region What tests read

/** The realtime events the live endpoints sent out, oldest first: event name to payload. */
val StandInServer.liveEvents: List<Pair<String, JsonObject>>
    get() = synchronized(lock) { live.events.map { it.first to it.second.deepCopy() } }

/** The status of live session [liveSpaceId] (pending, live, ended), or null if there is none. */
fun StandInServer.liveStatus(liveSpaceId: Long): String? = synchronized(lock) { liveSpaces[liveSpaceId]?.get("status")?.asString }

/** The role (host, invitee, viewer) of member [memberId] in live session [liveSpaceId], or null if they are not in it. */
fun StandInServer.liveRole(liveSpaceId: Long, memberId: Long): String? = synchronized(lock) {
    live.meetings[liveSpaceId]?.attendees?.values?.firstOrNull { it.memberId == memberId }?.role
}

/** The debug log entries the app sent for live session [liveSpaceId]. */
fun StandInServer.liveDebugLog(liveSpaceId: Long): List<JsonObject> = synchronized(lock) { live.debugLogs[liveSpaceId].orEmpty().map { it.deepCopy() } }

// endregion

// region Sessions

private fun StandInServer.requireLiveSpace(call: StandInServer.Call, id: Long): JsonObject
{
    val liveSpace = liveSpaces[id] ?: throw StandInServer.HttpError(404, "This live session does not exist")
    memberOf(call, liveSpace["parent"].asJsonObject["id"].asLong)
    return liveSpace
}

private fun creatorId(liveSpace: JsonObject): Long = liveSpace["creator"].asJsonObject["id"].asLong

private fun StandInServer.meeting(liveSpace: JsonObject): LiveMeeting = live.meetings.getOrPut(liveSpace["id"].asLong) {
    LiveMeeting("meeting-" + UUID.randomUUID()).also { meeting ->
        // The creator of a session is its first host.
        val creator = creatorId(liveSpace)
        meeting.attendees[live.nextAttendeeId] = LiveAttendee(live.nextAttendeeId++, creator, HOST)
    }
}

/**
 * The session as the app reads it, with its current counts and viewers. Its stream address is
 * one of the stand-in's own, where no video is served (this stand-in has no media server).
 */
internal fun StandInServer.liveSpaceJson(liveSpace: JsonObject): JsonObject = liveSpace.deepCopy().apply {
    val attendees = meeting(liveSpace).attendees.values
    addProperty("url", "${url}live/${liveSpace["id"].asLong}/stream")
    addProperty("creator_id", creatorId(liveSpace))
    addProperty("member_count", attendees.size.coerceAtLeast(liveSpace["member_count"]?.asInt ?: 0))
    addProperty("host_count", attendees.count { it.role == HOST })
    add("viewers", JsonArray().apply { attendees.filter { it.role != HOST }.forEach { add(personThin(requireMember(it.memberId))) } })
}

internal fun StandInServer.liveSpaceData(call: StandInServer.Call, id: Long): JsonObject = liveSpaceJson(requireLiveSpace(call, id))

/**
 * A member who hosts the space [spaceId] starts a session there; it is pending until it goes on
 * the air, and its creator is already in its meeting as host.
 */
private fun StandInServer.createLiveSpace(call: StandInServer.Call, spaceId: Long): JsonObject
{
    val member = currentMember(call)
    memberOf(call, spaceId)
    if (member["host_of"]?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asLong == spaceId } != true) throw StandInServer.HttpError(403, "Only hosts can go live here")
    val space = requireSpace(spaceId)
    val id = nextId++
    val title = call.body["title"]?.asString?.takeIf { it.isNotBlank() } ?: throw StandInServer.HttpError(422, "A live session needs a title")
    val liveSpace = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "LiveSpace")
        addProperty("name", title)
        addProperty("status", "pending")
        addProperty("aspect_ratio", call.body["aspect_ratio"]?.asFloat ?: (16f / 9f))
        add("parent", JsonObject().apply {
            addProperty("id", spaceId)
            add("type", space["type"])
            add("name", space["name"])
        })
        add("creator", personThin(member))
        addProperty("created_at", isoNow())
    }
    liveSpaces[id] = liveSpace
    return meetingData(liveSpace, meeting(liveSpace).attendees.values.first())
}

/** What the app's media client joins the meeting with, and the session it belongs to. */
private fun StandInServer.meetingData(liveSpace: JsonObject, attendee: LiveAttendee) = JsonObject().apply {
    val meeting = meeting(liveSpace)
    addProperty("meeting_id", meeting.meetingId)
    addProperty("attendee_id", attendee.id)
    addProperty("external_attendee_id", attendee.externalId)
    addProperty("join_token", "join-${meeting.meetingId}-${attendee.id}")
    addProperty("media_region", "local")
    addProperty("audio_host_url", "${url}live/${liveSpace["id"].asLong}/audio")
    addProperty("role", attendee.role)
    add("live_space", liveSpaceJson(liveSpace))
}

/** The creator puts a session on the air; the network's members hear of it. */
private fun StandInServer.startBroadcast(call: StandInServer.Call, id: Long): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    if (creatorId(liveSpace) != me(call)) throw StandInServer.HttpError(403, "Only the creator can start this live session")
    if (liveSpace["status"].asString == "ended") throw StandInServer.HttpError(422, "This live session has ended")
    liveSpace.addProperty("status", "live")
    liveSpace.addProperty("title", call.body["title"]?.asString ?: liveSpace["name"].asString)
    call.body["title"]?.asString?.takeIf { it.isNotBlank() }?.let { liveSpace.addProperty("name", it) }
    sendLiveEvent("live_space_broadcast_started", liveSpaceJson(liveSpace))
    return meetingData(liveSpace, meeting(liveSpace).attendees.values.first { it.memberId == me(call) })
}

/** The creator takes a session off the air; everyone leaves its meeting. */
private fun StandInServer.stopBroadcast(call: StandInServer.Call, id: Long)
{
    val liveSpace = requireLiveSpace(call, id)
    if (creatorId(liveSpace) != me(call)) throw StandInServer.HttpError(403, "Only the creator can end this live session")
    liveSpace.addProperty("status", "ended")
    meeting(liveSpace).attendees.clear()
    sendLiveEvent("live_space_broadcast_stopped", JsonObject().apply { addProperty("id", id) })
}

/** The event goes out on the realtime channel of every member of the network. */
private fun StandInServer.sendLiveEvent(event: String, payload: JsonObject)
{
    live.events.add(event to payload)
    members.keys.forEach { realtime.publish(chat.userChannel(it), event, payload) }
}

// endregion

// region Attendees

/** The member joins the session's meeting (as a viewer, unless they are in it already). */
private fun StandInServer.join(call: StandInServer.Call, id: Long): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    val meeting = meeting(liveSpace)
    val memberId = me(call)
    if (liveSpace["status"].asString == "ended") throw StandInServer.HttpError(422, "This live session has ended")
    val attendee = meeting.attendees.values.firstOrNull { it.memberId == memberId }
        ?: LiveAttendee(live.nextAttendeeId++, memberId, VIEWER).also { meeting.attendees[it.id] = it }
    return meetingData(liveSpace, attendee)
}

private fun StandInServer.leave(call: StandInServer.Call, id: Long)
{
    val meeting = meeting(requireLiveSpace(call, id))
    val memberId = me(call)
    meeting.attendees.values.removeAll { it.memberId == memberId && it.memberId != creatorId(liveSpaces[id]!!) }
}

private fun StandInServer.attendeeJson(liveSpace: JsonObject, attendee: LiveAttendee) = JsonObject().apply {
    addProperty("id", attendee.id)
    addProperty("external_id", attendee.externalId)
    addProperty("role", attendee.role)
    // A viewer can be invited to speak; the creator and speakers cannot.
    addProperty("invitable", attendee.role == VIEWER && attendee.memberId != creatorId(liveSpace))
    add("user", personThin(requireMember(attendee.memberId)))
}

private fun StandInServer.attendees(call: StandInServer.Call, id: Long): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    val search = call.param("search")?.lowercase()
    val all = meeting(liveSpace).attendees.values.filter { attendee ->
        val member = requireMember(attendee.memberId)
        search == null || "${member["first_name"].asString} ${member["last_name"].asString}".lowercase().contains(search)
    }
    return list(all.map { attendeeJson(liveSpace, it) })
}

private fun StandInServer.requireCreator(call: StandInServer.Call, liveSpace: JsonObject)
{
    if (creatorId(liveSpace) != me(call)) throw StandInServer.HttpError(403, "Only the creator manages this live session's speakers")
}

private fun StandInServer.requireAttendee(liveSpace: JsonObject, attendeeId: Long): LiveAttendee =
    meeting(liveSpace).attendees[attendeeId] ?: throw StandInServer.HttpError(404, "This attendee is not in the live session")

/** The creator invites viewers ([attendee_ids]) to speak. */
private fun StandInServer.inviteHosts(call: StandInServer.Call, id: Long): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    requireCreator(call, liveSpace)
    val ids = call.body["attendee_ids"]?.asJsonArray?.map { it.asLong }.orEmpty()
    if (ids.isEmpty()) throw StandInServer.HttpError(422, "Nobody to invite")
    val invited = ids.map { requireAttendee(liveSpace, it) }
    invited.forEach { if (it.role != VIEWER) throw StandInServer.HttpError(422, "Only viewers can be invited to speak") }
    invited.forEach { it.role = INVITEE }
    return list(invited.map { attendeeJson(liveSpace, it) })
}

private fun StandInServer.resendInvite(call: StandInServer.Call, id: Long, attendeeId: Long): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    requireCreator(call, liveSpace)
    val attendee = requireAttendee(liveSpace, attendeeId)
    if (attendee.role != INVITEE) throw StandInServer.HttpError(422, "This attendee has no pending invitation")
    return attendeeJson(liveSpace, attendee)
}

private fun StandInServer.cancelInvite(call: StandInServer.Call, id: Long, attendeeId: Long): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    requireCreator(call, liveSpace)
    val attendee = requireAttendee(liveSpace, attendeeId)
    if (attendee.role != INVITEE) throw StandInServer.HttpError(422, "This attendee has no pending invitation")
    attendee.role = VIEWER
    return attendeeJson(liveSpace, attendee)
}

/** The invited member accepts (becomes a host) or declines (stays a viewer). */
private fun StandInServer.answerInvite(call: StandInServer.Call, id: Long, attendeeId: Long, accept: Boolean): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    val attendee = requireAttendee(liveSpace, attendeeId)
    if (attendee.memberId != me(call)) throw StandInServer.HttpError(403, "This invitation is someone else's")
    if (attendee.role != INVITEE) throw StandInServer.HttpError(422, "You have no pending invitation")
    attendee.role = if (accept) HOST else VIEWER
    return attendeeJson(liveSpace, attendee)
}

/** The creator removes a host, or a host leaves the hosts; either way they go back to viewing. */
private fun StandInServer.removeHost(call: StandInServer.Call, id: Long, attendeeId: Long): JsonObject
{
    val liveSpace = requireLiveSpace(call, id)
    val attendee = requireAttendee(liveSpace, attendeeId)
    if (attendee.memberId != me(call)) requireCreator(call, liveSpace)
    if (attendee.memberId == creatorId(liveSpace)) throw StandInServer.HttpError(422, "The creator stays a host")
    if (attendee.role != HOST) throw StandInServer.HttpError(422, "This attendee is not a host")
    attendee.role = VIEWER
    return attendeeJson(liveSpace, attendee)
}

private fun StandInServer.debugLog(call: StandInServer.Call, id: Long)
{
    requireLiveSpace(call, id)
    live.debugLogs.getOrPut(id) { ArrayList() }.add(call.body.deepCopy().apply { addProperty("member_id", me(call)) })
}

// endregion
