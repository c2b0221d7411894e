// Stand-in for the app's server, which is not part of this project: the endpoints the helper g7's
// screens call (the notification settings of the member's spaces), on the in-memory state of
// StandInServer.kt.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Answers g7's endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeG7(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "GET" && at("users", "me", "space_notification_settings") -> 200 to spaceNotificationSettings(call)
        else -> null
    }
}

/**
 * A page of the member's spaces with whether each one notifies them (on until they turn it off).
 */
private fun StandInServer.spaceNotificationSettings(call: StandInServer.Call): JsonObject = synchronized(lock)
{
    val member = currentMember(call)
    val memberId = member["id"].asLong
    val page = call.int("page", 1).coerceAtLeast(1)
    val count = call.int("count", 20).coerceAtLeast(1)
    val spaceIds = memberSpaces(member).filter { spaces.containsKey(it) }
    JsonObject().apply {
        add("items", JsonArray().apply {
            spaceIds.drop((page - 1) * count).take(count).forEach { id ->
                add(JsonObject().apply {
                    addProperty("id", id.toString())
                    addProperty("label", spaces.getValue(id)["name"].asString)
                    addProperty("value", notificationSettings[memberId to id] ?: true)
                })
            }
        })
        addProperty("total_count", spaceIds.size)
    }
}
