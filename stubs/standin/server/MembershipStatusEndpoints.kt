// Stand-in for the internal onboarding endpoints of the app's server, which is not part of this
// project: the membership status a member opens for a bundle when they start to join it through
// its gates (questions, approval, payment), and drops again. It extends StandInServer and keeps its
// own state per server beside the server's.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.WeakHashMap

internal class MembershipState
{
    /** The membership status of each member in each bundle: (member id, bundle id) to the status. */
    val membershipStatuses = HashMap<Pair<Long, Long>, JsonObject>()
}

private val membershipStates = WeakHashMap<StandInServer, MembershipState>()

internal val StandInServer.membership: MembershipState
    get() = synchronized(membershipStates) { membershipStates.getOrPut(this) { MembershipState() } }

/**
 * Answers the internal onboarding endpoint that opens a membership status; null for a request that
 * is not it.
 */
internal fun StandInServer.routeMembershipStatus(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "POST" && at("bundles", "*", "membership_status") -> 201 to createMembershipStatus(call, id(1))
        else -> null
    }
}

/**
 * Opens the signed-in member's membership status of a bundle for the plan the body names, in
 * place of any earlier one. Nothing of it is answered or approved yet.
 */
private fun StandInServer.createMembershipStatus(call: StandInServer.Call, bundleId: Long): JsonObject
{
    val memberId = me(call)
    val bundle = bundles[bundleId] ?: throw StandInServer.HttpError(404, "This bundle does not exist")
    val planId = call.body["plan_id"]?.takeIf { !it.isJsonNull }?.asLong ?: throw StandInServer.HttpError(422, "A plan is required")
    val plans = bundle["plans"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
    if (plans.none { it["id"].asLong == planId }) throw StandInServer.HttpError(422, "This plan is not sold with the bundle")
    val questions = bundle["profile_questions"]?.asJsonArray ?: JsonArray()
    val status = JsonObject().apply {
        addProperty("id", nextId++)
        addProperty("plan_id", planId)
        add("bundle", bundle.deepCopy().apply {
            add("plans", JsonArray().apply { plans.forEach { plan -> add(plan.deepCopy().apply { addProperty("bundle_id", bundleId) }) } })
        })
        addProperty("profile_questions_gate_required", questions.size() > 0)
        addProperty("approval_gate_required", bundle["approval_required"]?.asBoolean == true)
        addProperty("profile_questions_answered", false)
        add("invite_request", JsonObject().apply { addProperty("status", "") })
    }
    membership.membershipStatuses[memberId to bundleId] = status
    return status.deepCopy()
}

/**
 * Answers the internal onboarding endpoint that drops a membership status; null for a request that
 * is not it.
 */
internal fun StandInServer.routeMembershipStatusCancel(call: StandInServer.Call): Pair<Int, JsonElement?>?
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
    membership.membershipStatuses.remove(memberId to bundleId)
        ?: throw StandInServer.HttpError(404, "No membership status of this bundle")
}
