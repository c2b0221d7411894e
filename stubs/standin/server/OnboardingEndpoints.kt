// Stand-in for the onboarding endpoints of the app's server, which is not part of this project:
// sign-in through Google, LinkedIn and Facebook (redeeming what the sign-in service stand-ins of
// standin.signin issued), the network's screening questions, access requests and their approval,
// the membership status, the network search, and email verification codes. It extends
// StandInServer, keeping its own state per server beside the server's.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.WeakHashMap
import standin.signin.SignInAccount
import standin.signin.SignInAccounts

/** A member's request to join the network: its answers and whether a host decided on it. */
private class AccessRequest(val id: Long, var status: String, val answers: Map<String, String>)

private class OnboardingState
{
    /** Access requests to the network, by member id. */
    val accessRequests = HashMap<Long, AccessRequest>()
    /** Answers to the profile questions of a bundle, by member id and bundle id. */
    val profileAnswers = HashMap<Pair<Long, Long>, Map<String, String>>()
    /** The last verification code sent to each member, with the address it was sent to. */
    val verificationCodes = HashMap<Long, Pair<String, String>>()
}

private val onboardingStates = WeakHashMap<StandInServer, OnboardingState>()

private val random = SecureRandom()

private val StandInServer.onboarding: OnboardingState
    get() = synchronized(onboardingStates) { onboardingStates.getOrPut(this) { OnboardingState() } }

/**
 * Answers the onboarding endpoints; null for a request that is none of them.
 */
internal fun StandInServer.routeOnboarding(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun networkAt(index: Int): JsonObject
    {
        if (p[index].toLongOrNull() != network["id"].asLong) throw StandInServer.HttpError(404, "This community does not exist")
        return network
    }
    return when
    {
        m == "POST" && at("sessions", "social")       -> 200 to socialSignIn(call)
        m == "POST" && at("auth", "linkedin", "token") -> 200 to linkedInToken(call)
        m == "GET" && at("networks")                  -> 200 to searchNetworks(call)
        m == "GET" && at("networks", "*", "screening_questions") -> 200 to list(questions(networkAt(1)))
        m == "POST" && at("networks", "*", "access_requests") -> 201 to requestAccess(call, networkAt(1))
        m == "GET" && at("networks", "*", "access_request") -> 200 to accessRequestUpdate(call, networkAt(1))
        m == "GET" && at("networks", "*", "membership_status") -> 200 to membershipStatus(call, networkAt(1))
        m == "POST" && at("bundles", "*", "profile_question_answers") -> 200 to saveProfileAnswers(call, p[1].toLongOrNull()
            ?: throw StandInServer.HttpError(404, "This bundle does not exist"))
        m == "POST" && at("email_verifications")      -> { sendVerificationCode(call); 204 to null }
        m == "POST" && at("email_verifications", "validate") -> { validateVerificationCode(call); 204 to null }
        else -> null
    }
}

// region Sign-in services

/**
 * Signs in with what a sign-in service issued for the user's account there, making an account for
 * an address the server does not know yet.
 */
private fun StandInServer.socialSignIn(call: StandInServer.Call): JsonObject
{
    requireApp(call)
    val service = call.body["service"]?.asString.orEmpty()
    val token = call.body["token"]?.asString.orEmpty()
    if (service !in listOf("google", "linkedin", "facebook")) throw StandInServer.HttpError(422, "Unknown sign-in service")
    // A Google server auth code is good for one sign-in; LinkedIn and Facebook access tokens last.
    val account = SignInAccounts.redeem(service, token, once = service == "google")
        ?: throw StandInServer.HttpError(401, "The sign-in could not be verified")
    val member = members.values.firstOrNull { it["email"].asString.equals(account.email, true) } ?: createMember(account)
    return userData(member, newUserToken(member["id"].asLong))
}

private fun StandInServer.createMember(account: SignInAccount): JsonObject
{
    val id = nextId++
    val member = JsonObject().apply {
        addProperty("id", id)
        addProperty("first_name", account.firstName)
        addProperty("last_name", account.lastName)
        addProperty("email", account.email.lowercase())
        // Without a password, the account signs in only through its service.
        addProperty("password", "")
        addProperty("location", "")
        addProperty("mini_bio", "")
        add("spaces", JsonArray().apply { if (network["privacy"].asString == "public") add(network["id"].asLong) })
        add("host_of", JsonArray())
    }
    members[id] = member
    return member
}

/**
 * Exchanges a LinkedIn authorization code for an access token, as the app's server does with
 * LinkedIn.
 */
private fun StandInServer.linkedInToken(call: StandInServer.Call): JsonObject
{
    requireApp(call)
    val account = SignInAccounts.redeem("linkedin-code", call.body["code"]?.asString.orEmpty(), once = true)
        ?: throw StandInServer.HttpError(401, "The LinkedIn authorization code is not valid")
    return JsonObject().apply {
        addProperty("token", SignInAccounts.issue("linkedin", account))
        addProperty("expires_in", LINKEDIN_TOKEN_LIFETIME_SECONDS)
    }
}

private const val LINKEDIN_TOKEN_LIFETIME_SECONDS = 60L * 24 * 60 * 60

// endregion

// region Networks and access requests

private fun StandInServer.searchNetworks(call: StandInServer.Call): JsonObject
{
    requireApp(call)
    val term = call.param("search")?.trim()?.lowercase().orEmpty()
    val matches = if (term.isNotEmpty() && network["name"].asString.lowercase().contains(term)) listOf(network.deepCopy()) else emptyList()
    return list(matches)
}

private fun isPrivate(network: JsonObject) = network["privacy"].asString == "private"

private fun questions(network: JsonObject): List<JsonObject> =
    network["screening_questions"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

/**
 * A member asks to join the private network, answering its screening questions; a host decides
 * later. Every required question needs an answer.
 */
private fun StandInServer.requestAccess(call: StandInServer.Call, network: JsonObject): JsonObject
{
    val member = currentMember(call)
    val memberId = member["id"].asLong
    if (memberId in spacesOf(member)) throw StandInServer.HttpError(409, "You are already a member")
    val answers = call.body["answers"]?.asJsonObject?.entrySet()?.associate { it.key to it.value.asString.trim() } ?: emptyMap()
    for (question in questions(network))
    {
        if (question["is_required"]?.asBoolean == true && answers[question["id"].asString].isNullOrBlank())
            throw StandInServer.HttpError(422, "Please answer: ${question["text"].asString}")
    }
    val request = AccessRequest(nextId++, "pending", answers)
    onboarding.accessRequests[memberId] = request
    return accessRequestData(network, request)
}

private fun accessRequestData(network: JsonObject, request: AccessRequest) = JsonObject().apply {
    addProperty("id", request.id)
    addProperty("status", request.status)
    add("questions_and_answers", JsonArray().apply {
        questions(network).forEach { question ->
            add(JsonObject().apply {
                add("question", question)
                addProperty("text", request.answers[question["id"].asString].orEmpty())
            })
        }
    })
}

/**
 * Where the member's access request stands, as the realtime update about it says.
 */
private fun StandInServer.accessRequestUpdate(call: StandInServer.Call, network: JsonObject): JsonObject
{
    val request = onboarding.accessRequests[currentMember(call)["id"].asLong]
        ?: throw StandInServer.HttpError(404, "No access request")
    return JsonObject().apply {
        addProperty("status", request.status)
        addProperty("private_host_approval", isPrivate(network))
        addProperty("paid_host_approval", network["privacy"].asString == "paid")
    }
}

private fun StandInServer.membershipStatus(call: StandInServer.Call, network: JsonObject): JsonObject
{
    val member = currentMember(call)
    val request = onboarding.accessRequests[member["id"].asLong]
    return JsonObject().apply {
        addProperty("network_id", network["id"].asLong)
        addProperty("is_member", network["id"].asLong in spacesOf(member))
        addProperty("profile_questions_gate_required", isPrivate(network) && questions(network).isNotEmpty())
        addProperty("approval_gate_required", isPrivate(network))
        addProperty("profile_questions_answered", request != null)
        addProperty("invite_request_status", request?.status.orEmpty())
    }
}

private fun spacesOf(member: JsonObject): Set<Long> = member["spaces"].asJsonArray.map { it.asLong }.toSet()

private fun StandInServer.saveProfileAnswers(call: StandInServer.Call, bundleId: Long): JsonObject
{
    val memberId = currentMember(call)["id"].asLong
    val answers = call.body["answers"]?.asJsonObject?.entrySet()?.associate { it.key to it.value.asString.trim() } ?: emptyMap()
    onboarding.profileAnswers[memberId to bundleId] = answers
    return JsonObject().apply {
        add("answers", JsonArray().apply {
            answers.forEach { (questionId, text) ->
                add(JsonObject().apply {
                    add("question", JsonObject().apply { addProperty("id", questionId) })
                    addProperty("text", text)
                })
            }
        })
    }
}

/**
 * A host of the network approves the access request of the member with [email]: the member joins.
 */
fun StandInServer.approveAccessRequest(email: String) = decideAccessRequest(email, "approved")

fun StandInServer.declineAccessRequest(email: String) = decideAccessRequest(email, "rejected")

private fun StandInServer.decideAccessRequest(email: String, status: String)
{
    synchronized(lock) {
        val member = members.values.firstOrNull { it["email"].asString.equals(email, true) }
            ?: throw IllegalArgumentException("No member $email")
        val request = onboarding.accessRequests[member["id"].asLong] ?: throw IllegalStateException("$email has not asked to join")
        request.status = status
        if (status == "approved" && network["id"].asLong !in spacesOf(member)) member["spaces"].asJsonArray.add(network["id"].asLong)
    }
}

// endregion

// region Email verification

/**
 * Sends a six-digit code to the address (here: keeps it for [sentVerificationCode]).
 */
private fun StandInServer.sendVerificationCode(call: StandInServer.Call)
{
    val memberId = currentMember(call)["id"].asLong
    val email = call.body["email"]?.asString?.trim().orEmpty()
    if (!email.contains('@')) throw StandInServer.HttpError(422, "Enter a valid email address")
    val code = (0 until 6).joinToString("") { random.nextInt(10).toString() }
    onboarding.verificationCodes[memberId] = email to code
}

/**
 * The code sent last verifies its address, which becomes the member's email; any other code is
 * refused.
 */
private fun StandInServer.validateVerificationCode(call: StandInServer.Call)
{
    val member = currentMember(call)
    val sent = onboarding.verificationCodes[member["id"].asLong] ?: throw StandInServer.HttpError(422, "No code was sent")
    if (call.body["code"]?.asString?.trim() != sent.second) throw StandInServer.HttpError(422, "The code is incorrect.")
    onboarding.verificationCodes.remove(member["id"].asLong)
    member.addProperty("email", sent.first)
}

/**
 * The code last sent to [email], as the member would read it in their mail; null when none was.
 */
fun StandInServer.sentVerificationCode(email: String): String? = synchronized(lock) {
    onboarding.verificationCodes.values.lastOrNull { it.first.equals(email, true) }?.second
}

// endregion
