// Stand-in for the notification endpoints of the app's server, which is not part of this project:
// each member's notifications (the seed's, then one for each comment on their posts and each
// mention of them), newest first, read one by one or all at once, on the in-memory state of
// StandInServer.kt.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers the notification endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeNotifications(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "GET" && at("users", "me", "notifications") -> 200 to notificationPage(call)
        m == "PUT" && at("users", "me", "notifications", "read") -> { notificationsOf(me(call)).forEach { it.addProperty("is_read", true) }; 204 to null }
        m == "PUT" && at("users", "me", "notifications", "*", "read") -> {
            val id = p[3].toLongOrNull()
            val notification = notificationsOf(me(call)).firstOrNull { it["id"].asLong == id } ?: throw StandInServer.HttpError(404, "This notification does not exist")
            notification.addProperty("is_read", true)
            204 to null
        }
        else -> null
    }
}

/** The notifications of [memberId], newest first. */
internal fun StandInServer.notificationsOf(memberId: Long): List<JsonObject> =
    notifications.filter { it["member_id"].asLong == memberId }.sortedByDescending { it["created_at"].asString }

/** How many of the notifications of [memberId] are unread. */
internal fun StandInServer.unreadNotificationCount(memberId: Long): Int = notificationsOf(memberId).count { !it["is_read"].asBoolean }

/** Tells [memberId] what happened ([text]) and where it is ([link]), unless they did it themselves ([actorId]). */
internal fun StandInServer.notify(memberId: Long, actorId: Long, text: String, link: String)
{
    if (memberId == actorId) return
    notifications.add(JsonObject().apply {
        addProperty("id", nextId++)
        addProperty("member_id", memberId)
        addProperty("text", text)
        addProperty("link", link)
        addProperty("created_at", isoNow())
        addProperty("is_read", false)
    })
}

/** A page of the member's notifications; the total counts those from this page on. */
private fun StandInServer.notificationPage(call: StandInServer.Call): JsonObject
{
    val all = notificationsOf(me(call))
    val perPage = call.int("per_page", 20).coerceAtLeast(1)
    val from = (call.int("page", 1).coerceAtLeast(1) - 1) * perPage
    return list(all.drop(from).take(perPage).map { notification ->
        notification.deepCopy().apply { remove("member_id") }
    }, (all.size - from).coerceAtLeast(0))
}
