// Stand-in for the app's server, which is not part of this project: a member giving another a gift
// (SendGiftDialog), kept with the gifts of EventMessageAndGiftEndpoints.kt, and the feed's
// advertisements and profile prompts a member dismissed (AdvertisementCardAdapter; the home feed
// leaves a dismissed profile prompt out), beside the state of StandInServer.kt.
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

private var nextGiftTransactionId = 7000L

/** The prompts each member dismissed, by member id. */
internal val dismissedPrompts = HashMap<Long, MutableSet<String>>()

/**
 * Answers the endpoints of this file; null for a request that is none of them.
 */
internal fun StandInServer.routeGiftsAndPrompts(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "POST" && at("networks", "*", "gift_transactions") -> 200 to giveGift(call, id(1))
        m == "POST" && at("prompts", "*", "dismissal") -> { dismissPrompt(call, p[1]); 204 to null }
        else -> null
    }
}

/**
 * The member gives `recipient_id` the gift `gift_definition_id` of network [networkId]; the answer
 * is the gift given, which both members then find among their gift transactions.
 */
private fun StandInServer.giveGift(call: StandInServer.Call, networkId: Long): JsonObject = synchronized(lock) {
    if (networkId != network["id"].asLong) throw StandInServer.HttpError(404, "This community does not exist")
    memberOf(call, networkId)
    val sender = currentMember(call)
    val recipientId = call.body["recipient_id"]?.takeIf { it.isJsonPrimitive }?.asLong ?: -1L
    val recipient = members[recipientId] ?: throw StandInServer.HttpError(404, "This member does not exist")
    if (recipientId == sender["id"].asLong) throw StandInServer.HttpError(422, "A gift cannot be given to oneself")
    val giftId = call.body["gift_definition_id"]?.takeIf { it.isJsonPrimitive }?.asLong ?: -1L
    val gift = network["gift_definitions"]?.asJsonArray?.map { it.asJsonObject }?.firstOrNull { it["id"].asLong == giftId }
        ?: throw StandInServer.HttpError(404, "This gift does not exist")
    val transaction = JsonObject().apply {
        addProperty("id", nextGiftTransactionId++)
        addProperty("network_id", networkId)
        addProperty("from", sender["id"].asLong)
        addProperty("to", recipientId)
        add("gift_definition", gift.deepCopy())
        add("sender", personThin(sender))
        add("recipient", personThin(recipient))
        addProperty("message", call.body["message"]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty())
        add("points", gift["points"])
        addProperty("created_at", java.time.Instant.now().toString())
    }
    giftTransactions.add(transaction)
    transaction.deepCopy()
}

/** The member dismisses the prompt [promptId]; it is kept among the prompts they dismissed. */
private fun StandInServer.dismissPrompt(call: StandInServer.Call, promptId: String) = synchronized(lock) {
    if (promptId.isBlank()) throw StandInServer.HttpError(404, "Not found")
    dismissedPrompts.getOrPut(me(call)) { HashSet() }.add(promptId)
}
