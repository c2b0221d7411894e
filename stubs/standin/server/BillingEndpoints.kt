// Stand-in for the bundle and purchase endpoints of the app's server, which is not part of this
// project. No payment can be made here: a plan that costs nothing is the member's at once, and
// every paid plan is answered "payment required" (402), as a store without a payment method
// would. A test can hand a member a paid plan with grantPurchase.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.WeakHashMap

internal class BillingState
{
    /** The purchases of each member: bundle id to the purchase. */
    val purchases = HashMap<Long, LinkedHashMap<Long, JsonObject>>()

    /** The purchases answered unpaid: member id to the bundle id. */
    val unpaid = ArrayList<Pair<Long, Long>>()
}

private val billingStates = WeakHashMap<StandInServer, BillingState>()

internal val StandInServer.billing: BillingState
    get() = synchronized(billingStates) { billingStates.getOrPut(this) { BillingState() } }

/**
 * Answers the bundle and purchase endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeBilling(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("bundles", "*")                       -> 200 to bundleData(requireBundle(id(1)))
        m == "GET" && at("bundles", "*", "members")            -> 200 to bundleMembers(call, id(1))
        m == "POST" && at("bundles", "*", "purchases")         -> 201 to buy(call, id(1))
        m == "GET" && at("users", "me", "bundles", "*")        -> 200 to purchaseOf(call, id(3))
        m == "PUT" && at("users", "me", "bundles", "*", "plan") -> { changePlan(call, id(3)); 204 to null }
        m == "GET" && at("users", "me", "purchases")           -> 200 to purchases(call)
        m == "GET" && at("users", "me", "upcoming_charges")    -> 200 to upcomingCharges(call)
        m == "POST" && at("users", "me", "imported_subscriptions", "verification") -> { currentMember(call); 204 to null }
        m == "POST" && at("users", "me", "imported_subscriptions", "finalize") ->
            { currentMember(call); throw StandInServer.HttpError(422, "There are no imported subscriptions to confirm") }
        else -> null
    }
}

private fun StandInServer.requireBundle(bundleId: Long): JsonObject =
    bundles[bundleId] ?: throw StandInServer.HttpError(404, "This bundle does not exist")

private fun plansOf(bundle: JsonObject): List<JsonObject> = bundle["plans"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

private fun isFree(plan: JsonObject) = (plan["amount"]?.asLong ?: 0L) == 0L && plan["token_gated"]?.asBoolean != true

private fun StandInServer.bundleData(bundle: JsonObject) = bundle.deepCopy().apply {
    add("plans", JsonArray().apply { plansOf(bundle).forEach { plan -> add(plan.deepCopy().apply { add("bundle_id", bundle["id"]) }) } })
    add("products", JsonArray().apply {
        bundle["space_ids"]?.asJsonArray?.mapNotNull { spaces[it.asLong] }?.forEach { space ->
            add(JsonObject().apply { add("id", space["id"]); add("type", space["type"]); add("name", space["name"]) })
        }
    })
}

private fun StandInServer.bundleMembers(call: StandInServer.Call, bundleId: Long): JsonObject
{
    requireBundle(bundleId)
    val viewerId = me(call)
    val buyers = billing.purchases.filterValues { bundleId in it }.keys.mapNotNull { members[it] }
    return list(buyers.map { memberData(it, viewerId) })
}

/**
 * A purchase of [plan]: a free plan's is complete at once; a paid plan's only when a test grants it.
 * It is the bundle as the member has it, so it has the bundle's id.
 */
private fun StandInServer.purchase(bundle: JsonObject, plan: JsonObject) = JsonObject().apply {
    add("id", bundle["id"])
    add("bundle_id", bundle["id"])
    add("name", bundle["name"])
    add("description", bundle["description"] ?: com.google.gson.JsonPrimitive(""))
    add("plan", plan.deepCopy().apply { add("bundle_id", bundle["id"]) })
    addProperty("purchased_at", isoNow())
    addProperty("amount", plan["amount"]?.asLong ?: 0L)
    add("currency", plan["currency"] ?: com.google.gson.JsonPrimitive("usd"))
    addProperty("status", "active")
    if (!plan["interval"]?.asString.isNullOrEmpty() && !isFree(plan))
    {
        add("subscription", JsonObject().apply {
            addProperty("id", nextId++)
            add("bundle_id", bundle["id"])
            addProperty("status", "active")
            add("plan", plan.deepCopy())
            addProperty("amount", plan["amount"]?.asLong ?: 0L)
            add("currency", plan["currency"] ?: com.google.gson.JsonPrimitive("usd"))
            addProperty("current_period_end", java.time.Instant.now().plus(30, java.time.temporal.ChronoUnit.DAYS)
                .truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
        })
    }
}

/** Opens the bundle's spaces to the member who has it. */
private fun StandInServer.openSpaces(member: JsonObject, bundle: JsonObject)
{
    val joined = memberSpaces(member)
    bundle["space_ids"]?.asJsonArray?.map { it.asLong }?.filter { it !in joined }?.forEach { member["spaces"].asJsonArray.add(it) }
}

private fun StandInServer.paymentRequired(bundle: JsonObject): Nothing
{
    val spaceId = bundle["space_ids"]?.asJsonArray?.firstOrNull()?.asLong ?: network["id"].asLong
    val space = requireSpace(spaceId)
    throw StandInServer.HttpError(402, "Add a payment method to buy ${bundle["name"].asString}.",
                                  mapOf("space_id" to spaceId, "space_type" to space["type"].asString))
}

private fun StandInServer.buy(call: StandInServer.Call, bundleId: Long): JsonObject
{
    val member = currentMember(call)
    val bundle = requireBundle(bundleId)
    val planId = call.body["plan_id"]?.asLong ?: throw StandInServer.HttpError(422, "Choose a plan")
    val plan = plansOf(bundle).firstOrNull { it["id"].asLong == planId } ?: throw StandInServer.HttpError(404, "This plan does not exist")
    if (billing.purchases[member["id"].asLong]?.containsKey(bundleId) == true) throw StandInServer.HttpError(409, "You already have ${bundle["name"].asString}")
    if (!isFree(plan)) paymentRequired(bundle.also { billing.unpaid.add(member["id"].asLong to bundleId) })
    val purchase = purchase(bundle, plan)
    billing.purchases.getOrPut(member["id"].asLong) { LinkedHashMap() }[bundleId] = purchase
    openSpaces(member, bundle)
    return purchase
}

private fun StandInServer.purchaseOf(call: StandInServer.Call, bundleId: Long): JsonObject =
    billing.purchases[me(call)]?.get(bundleId)?.deepCopy() ?: throw StandInServer.HttpError(404, "You don't have this bundle")

private fun StandInServer.changePlan(call: StandInServer.Call, bundleId: Long)
{
    val purchase = billing.purchases[me(call)]?.get(bundleId) ?: throw StandInServer.HttpError(404, "You don't have this bundle")
    val bundle = requireBundle(bundleId)
    val plan = plansOf(bundle).firstOrNull { it["id"].asLong == call.body["plan_id"]?.asLong } ?: throw StandInServer.HttpError(404, "This plan does not exist")
    if (!isFree(plan)) paymentRequired(bundle)
    purchase.add("plan", plan.deepCopy().apply { add("bundle_id", bundle["id"]) })
    purchase.remove("subscription")
}

/**
 * One kind of the member's purchases: `subscriptions` (recurring), `purchases` (paid once), `free`,
 * `token_gated`, `installments`, `past_subscriptions`, `imported`, `pending` and `other`.
 */
private fun StandInServer.purchases(call: StandInServer.Call): JsonObject
{
    val kind = call.param("kind") ?: "purchases"
    val all = billing.purchases[me(call)]?.values.orEmpty()
    val matching = all.filter { purchase ->
        val plan = purchase["plan"].asJsonObject
        when (kind)
        {
            "subscriptions" -> purchase.has("subscription")
            "purchases"     -> !purchase.has("subscription") && !isFree(plan)
            "free"          -> isFree(plan)
            "token_gated"   -> plan["token_gated"]?.asBoolean == true
            else            -> false
        }
    }
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = 20
    val shown = matching.drop((page - 1) * perPage).take(perPage)
    return list(shown.map { it.deepCopy() }, matching.size).apply {
        addProperty("total_count_after", (matching.size - page * perPage).coerceAtLeast(0))
    }
}

private fun StandInServer.upcomingCharges(call: StandInServer.Call): JsonObject
{
    val subscriptions = billing.purchases[me(call)]?.values.orEmpty().mapNotNull { it["subscription"]?.asJsonObject?.deepCopy() }
    return list(subscriptions).apply { addProperty("total_count_after", 0) }
}

/**
 * Gives the member with [email] a plan of a bundle, paid or not, as a completed payment would.
 */
fun StandInServer.grantPurchase(email: String, bundleId: Long, planId: Long)
{
    synchronized(lock) {
        val member = members.values.firstOrNull { it["email"].asString.equals(email, true) } ?: throw IllegalArgumentException("No member $email")
        val bundle = requireBundle(bundleId)
        val plan = plansOf(bundle).first { it["id"].asLong == planId }
        billing.purchases.getOrPut(member["id"].asLong) { LinkedHashMap() }[bundleId] = purchase(bundle, plan)
        openSpaces(member, bundle)
    }
}
