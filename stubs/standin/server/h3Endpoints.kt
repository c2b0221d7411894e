// Stand-in for the app's server, which is not part of this project: the internal onboarding
// endpoints that the h3 glue calls, beside the ones of OnbchatEndpoints.kt, on the same in-memory
// state.
package standin.server

import com.google.gson.JsonElement

/**
 * Answers the internal onboarding endpoints of the h3 glue; null for a request that is none of
 * them.
 */
internal fun StandInServer.routeH3(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "DELETE" && at("bundles", "*", "membership_status") -> { cancelMembershipStatus(call, id(1)); 204 to null }
        else -> null
    }
}

/**
 * Drops the signed-in member's membership status of a bundle; a member who has none gets a 404.
 */
private fun StandInServer.cancelMembershipStatus(call: StandInServer.Call, bundleId: Long)
{
    val memberId = me(call)
    onbchat.membershipStatuses.remove(memberId to bundleId)
        ?: throw StandInServer.HttpError(404, "No membership status of this bundle")
}
