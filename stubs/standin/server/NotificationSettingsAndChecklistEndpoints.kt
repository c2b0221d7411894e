// Stand-in for the app's server, which is not part of this project: the endpoints of the welcome
// checklist and of the notification settings of the member's spaces, on the in-memory state of
// StandInServer.kt.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.WeakHashMap

/**
 * Answers the endpoints of this file; null for a request that is none of them.
 */
internal fun StandInServer.routeNotificationSettingsAndChecklist(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "GET" && at("users", "me", "space_notification_settings") -> 200 to spaceNotificationSettings(call)
        m == "GET" && at("welcome_checklist") -> 200 to welcomeChecklist(call)
        m == "PUT" && at("welcome_checklist", "items", "*") -> 200 to checkWelcomeChecklistItem(call, p[2].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found"))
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

/** The checklist items each member has done, by server. */
private val doneChecklistItems = WeakHashMap<StandInServer, MutableMap<Long, MutableSet<Long>>>()

/** The suggested step every checklist ends with: filling in the profile. */
private const val PROFILE_SUGGESTION_ID = 1L

/**
 * The member's welcome checklist: a visit to each flex space of the network, then the profile
 * suggestion. Item ids are the space ids, and [PROFILE_SUGGESTION_ID] for the suggestion.
 */
private fun StandInServer.welcomeChecklist(call: StandInServer.Call): JsonObject = synchronized(lock)
{
    val memberId = me(call)
    val done = doneChecklistItems.getOrPut(this) { HashMap() }.getOrPut(memberId) { HashSet() }
    val items = JsonArray()
    spaces.values.filter { it["type"]?.asString == "FlexSpace" }.forEach { space ->
        val id = space["id"].asLong
        items.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("type", "flex_space")
            addProperty("completed", id in done)
            add("space", spaceData(space, currentMember(call)))
        })
    }
    items.add(JsonObject().apply {
        addProperty("id", PROFILE_SUGGESTION_ID)
        addProperty("type", "suggestion")
        addProperty("completed", PROFILE_SUGGESTION_ID in done)
        add("suggestion", JsonObject().apply {
            addProperty("title", "Complete your profile")
            addProperty("image_url", "")
            addProperty("action_url", "/settings/profile")
        })
    })
    JsonObject().apply {
        add("items", items)
        addProperty("total_count", items.size())
        addProperty("total_completed_count", items.count { it.asJsonObject["completed"].asBoolean })
    }
}

/** Marks an item of the member's checklist done or not; answers the checklist as it is now. */
private fun StandInServer.checkWelcomeChecklistItem(call: StandInServer.Call, itemId: Long): JsonObject = synchronized(lock)
{
    val done = doneChecklistItems.getOrPut(this) { HashMap() }.getOrPut(me(call)) { HashSet() }
    if (call.body["completed"]?.asBoolean == true) done.add(itemId) else done.remove(itemId)
    welcomeChecklist(call)
}
