// Stand-in for the account endpoints of the app's server that the settings call, which are not
// part of this project, on the in-memory state of StandInServer.kt.
package standin.server

import com.google.gson.JsonElement

/**
 * Answers the settings' account endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeAccount(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "DELETE" && at("users", "me") -> { deleteAccount(call); 204 to null }
        else -> null
    }
}

/** The member is gone: their session no longer finds them. */
private fun StandInServer.deleteAccount(call: StandInServer.Call)
{
    val member = currentMember(call)
    members.remove(member["id"].asLong)
}
