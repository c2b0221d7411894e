// Stand-in for the app's server, which is not part of this project: the endpoint that cancels a
// member's subscription, on the in-memory state of StandInServer.kt and the purchases of
// BillingEndpoints.kt.
package standin.server

import com.google.gson.JsonElement

/**
 * Answers the subscription endpoint; null for a request that is not it.
 */
internal fun StandInServer.routeSubscriptions(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "DELETE" && at("users", "me", "bundles", "*", "subscription") ->
            { cancelSubscription(call, p[3].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")); 204 to null }
        else -> null
    }
}

/**
 * Cancels the member's subscription of a bundle: it is marked canceled and renews no more; the
 * purchase stays until the paid period ends.
 */
private fun StandInServer.cancelSubscription(call: StandInServer.Call, bundleId: Long) = synchronized(lock)
{
    val purchase = billing.purchases[me(call)]?.get(bundleId) ?: throw StandInServer.HttpError(404, "You don't have this bundle")
    val subscription = purchase["subscription"]?.asJsonObject ?: throw StandInServer.HttpError(422, "This purchase is not a subscription")
    if (subscription["status"]?.asString == "canceled") throw StandInServer.HttpError(409, "This subscription is already canceled")
    subscription.addProperty("status", "canceled")
}
