// Stand-in for the app's server, which is not part of this project: the endpoints that the
// onboarding and settings glue calls, beside the ones of StandInServer.kt, on the same in-memory
// state.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The categories a network being created can be about.
 */
private val CREATOR_CATEGORIES = listOf("Business", "Education", "Health and wellness", "Arts and culture",
                                        "Technology", "Sports", "Faith", "Hobbies")

/**
 * Answers the endpoints of the onboarding and settings glue; null for a request that is none of
 * them.
 */
internal fun StandInServer.routeG3(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "GET" && at("onboarding_data") -> 200 to onboardingData()
        m == "POST" && at("users", "password_reset") -> { passwordReset(call); 204 to null }
        else -> null
    }
}

private fun onboardingData(): JsonObject = JsonObject().apply {
    add("creator_categories", JsonArray().apply { CREATOR_CATEGORIES.forEach { add(it) } })
}

/** A reset link is sent to an address only when a member has it; the answer is the same either way. */
private fun StandInServer.passwordReset(call: StandInServer.Call)
{
    val email = call.body["email"]?.asString.orEmpty()
    if (email.isBlank()) throw StandInServer.HttpError(422, "Enter your email address")
}
