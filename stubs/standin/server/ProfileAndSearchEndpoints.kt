// Stand-in for the search and about me endpoints of the app's server, which is not part of this
// project: what matches a term in a space (its members and its posts), on the in-memory state of
// StandInServer, the space's members grouped by where they live, and an about me put together from
// a member's answers to fixed questions, what two members have in common (spaces, location), and
// the places a member can pick as their location (a fixed list plus the ones members gave).
package standin.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Answers the endpoints of profiles, search and people; null for a request that is none of them.
 */
internal fun StandInServer.routeProfileAndSearch(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
    return when
    {
        m == "GET" && at("spaces", "*", "search") -> 200 to search(call, id(1))
        m == "GET" && at("about_me", "questions") -> 200 to aboutMeQuestions(call)
        m == "GET" && at("spaces", "*", "generated_segments") -> 200 to generatedSegments(call, id(1))
        m == "GET" && at("members", "*", "similarities") -> 200 to similarities(call, id(1))
        m == "GET" && at("locations") -> 200 to locations(call)
        m == "POST" && at("about_me", "generate") -> 200 to generateAboutMe(call)
        else -> null
    }
}

/**
 * The members of the space whose name or location holds the term, then its posts whose title or
 * text holds it, the comments on those spaces' posts whose text holds it and the events whose
 * title or description holds it, a page at a time. In the network, the posts of every space the member is in are
 * searched. A term starting with '#' finds no members. Posts are ordered by [sort] (relevance keeps
 * title matches first; created_at by date) in [order].
 */
private fun StandInServer.search(call: StandInServer.Call, spaceId: Long): JsonObject
{
    memberOf(call, spaceId)
    val viewer = currentMember(call)
    val term = call.param("q")?.trim().orEmpty()
    if (term.isEmpty()) throw StandInServer.HttpError(422, "Enter something to search for")
    val isNetwork = spaceId == network["id"].asLong
    val viewerSpaces = memberSpaces(viewer)
    val tagIds = call.params("tag_ids").mapNotNull { it.toLongOrNull() }.toSet()

    fun holds(value: JsonElement?): Boolean = value != null && !value.isJsonNull && value.asString.contains(term, ignoreCase = true)

    val results = ArrayList<JsonElement>()
    if (!term.startsWith("#"))
    {
        members.values
            .filter { spaceId in memberSpaces(it) }
            .filter { holds(JsonPrimitive(it["first_name"].asString + " " + it["last_name"].asString)) || holds(it["location"]) }
            .sortedBy { (it["first_name"].asString + " " + it["last_name"].asString).lowercase() }
            .forEach { member ->
                results.add(JsonObject().apply {
                    addProperty("type", "user")
                    add("user", memberData(member, viewer["id"].asLong))
                })
            }
    }
    var found = posts.values
        .filter { (it["status"]?.asString ?: "posted") == "posted" }
        .filter { post -> val postSpace = post["space_id"].asLong; if (isNetwork) postSpace in viewerSpaces else postSpace == spaceId }
        .filter { tagIds.isEmpty() || it["space_id"].asLong in tagIds }
        .filter { holds(it["title"]) || holds(it["text"]) }
    found = when (call.param("sort"))
    {
        "created_at" -> found.sortedBy { it["created_at"]?.asString.orEmpty() }
        else -> found.sortedBy { if (holds(it["title"])) 0 else 1 }
    }
    val ascending = call.param("order") == "asc"
    if (call.param("sort") == "created_at" && !ascending) found = found.reversed()
    found.forEach { post ->
        results.add(JsonObject().apply {
            addProperty("type", "post")
            add("post", postData(post, viewer))
        })
    }
    fun inScope(spaceOf: Long): Boolean = (if (isNetwork) spaceOf in viewerSpaces else spaceOf == spaceId) && (tagIds.isEmpty() || spaceOf in tagIds)
    comments.values
        .filter { comment -> posts[comment["post_id"].asLong]?.let { (it["status"]?.asString ?: "posted") == "posted" && inScope(it["space_id"].asLong) } == true && holds(comment["text"]) }
        .forEach { comment ->
            results.add(JsonObject().apply {
                addProperty("type", "comment")
                add("comment", commentData(comment))
            })
        }
    events.values
        .filter { inScope(it["space_id"].asLong) && (holds(it["title"]) || holds(it["description"])) }
        .forEach { event ->
            // The event at its next occurrence (its last one when all are past).
            val instances = event["instances"].asJsonArray.map { it.asJsonObject }.sortedBy { it["starts_at"].asString }
            val next = instances.firstOrNull { java.time.Instant.parse(it["ends_at"].asString) >= java.time.Instant.now() } ?: instances.last()
            val space = spaces[event["space_id"].asLong] ?: network
            results.add(JsonObject().apply {
                addProperty("type", "event")
                add("event", JsonObject().apply {
                    for (key in listOf("id", "space_id", "title", "event_type", "location")) add(key, event[key])
                    addProperty("type", "event")
                    add("text", event["description"])
                    add("starts_at", next["starts_at"]); add("ends_at", next["ends_at"])
                    add("current_instance", JsonObject().apply {
                        add("id", next["id"]); addProperty("index", instances.indexOf(next)); add("event_id", event["id"])
                        add("starts_at", next["starts_at"]); add("ends_at", next["ends_at"])
                    })
                    add("space_tag", JsonObject().apply { add("id", space["id"]); add("name", space["name"]); add("type", space["type"]) })
                })
            })
        }

    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", 20).coerceAtLeast(1)
    return list(results.drop((page - 1) * perPage).take(perPage), results.size)
}

/** The questions asked before an about me is written: the key an answer is sent under, and the text. */
private val aboutMeQuestionList = listOf(
    "passion" to "What are you passionate about?",
    "work" to "What do you do?",
    "goal" to "What would you like to get out of this community?",
)

private var nextAiInteractionId = 1L

private fun StandInServer.aboutMeQuestions(call: StandInServer.Call): JsonObject
{
    currentMember(call)
    return JsonObject().apply {
        add("questions", com.google.gson.JsonArray().apply {
            aboutMeQuestionList.forEach { (key, text) ->
                add(JsonObject().apply { addProperty("key", key); addProperty("text", text) })
            }
        })
    }
}

/**
 * An about me made of the member's answers, in the order of the questions; at least one answer is
 * needed.
 */
private fun StandInServer.generateAboutMe(call: StandInServer.Call): JsonObject
{
    val member = currentMember(call)
    val answers = call.body["answers"]?.takeIf { it.isJsonObject }?.asJsonObject
    val given = aboutMeQuestionList.mapNotNull { (key, _) -> answers?.get(key)?.asString?.trim()?.takeIf { it.isNotEmpty() }?.let { key to it } }
    if (given.isEmpty()) throw StandInServer.HttpError(422, "Answer at least one question")
    val sentences = given.map { (key, answer) ->
        when (key)
        {
            "passion" -> "I am passionate about $answer."
            "work" -> "I work as $answer."
            else -> "Here I hope to $answer."
        }
    }
    val text = "Hi, I'm ${member["first_name"].asString}. " + sentences.joinToString(" ")
    return JsonObject().apply {
        addProperty("text", text)
        addProperty("interaction_id", synchronized(lock) { nextAiInteractionId++ })
    }
}

/**
 * The space's members grouped by the location they gave, one segment per location shared by at
 * least two members, largest first.
 */
private fun StandInServer.generatedSegments(call: StandInServer.Call, spaceId: Long): JsonObject
{
    memberOf(call, spaceId)
    val groups = members.values
        .filter { spaceId in memberSpaces(it) && it["location"].asString.isNotBlank() }
        .groupBy { it["location"].asString.trim() }
        .filterValues { it.size >= 2 }
        .entries.sortedByDescending { it.value.size }
    val segments = groups.mapIndexed { index, (location, inGroup) ->
        JsonObject().apply {
            add("segment", JsonObject().apply {
                addProperty("id", spaceId * 1000 + index + 1)
                addProperty("title", location)
                addProperty("member_count", inGroup.size)
            })
            add("members", com.google.gson.JsonArray().apply { inGroup.forEach { add(personThin(it)) } })
        }
    }
    return list(segments)
}

/**
 * What the signed-in member has in common with [memberId]: the spaces (other than the network)
 * they are both in, and their location when it is the same; empty text when nothing.
 */
private fun StandInServer.similarities(call: StandInServer.Call, memberId: Long): JsonObject
{
    val viewer = currentMember(call)
    val other = requireMember(memberId)
    val networkId = network["id"].asLong
    val commonSpaces = (memberSpaces(viewer) intersect memberSpaces(other)).filter { it != networkId }
        .mapNotNull { spaces[it]?.get("name")?.asString }
    val parts = ArrayList<String>()
    if (commonSpaces.isNotEmpty()) parts.add("You are both in " + commonSpaces.joinToString(", ") + ".")
    val location = other["location"].asString.trim()
    if (location.isNotEmpty() && location.equals(viewer["location"].asString.trim(), ignoreCase = true)) parts.add("You both live in $location.")
    return JsonObject().apply { addProperty("text", parts.joinToString(" ")) }
}

/** Places offered besides the ones members already gave. */
private val knownPlaces = listOf("Amsterdam", "Berlin", "Lisbon", "London", "Lyon", "Madrid", "Montreal", "Paris", "Rome", "Vienna")

/**
 * The places whose name holds the search term (all without one), sorted by name, a page at a time.
 */
private fun StandInServer.locations(call: StandInServer.Call): JsonObject
{
    currentMember(call)
    val term = call.param("search")?.trim().orEmpty()
    val places = (knownPlaces + members.values.map { it["location"].asString.trim() })
        .filter { it.isNotEmpty() && it.contains(term, ignoreCase = true) }
        .distinctBy { it.lowercase() }
        .sortedBy { it.lowercase() }
    val page = call.int("page", 1).coerceAtLeast(1)
    val perPage = call.int("per_page", 20).coerceAtLeast(1)
    return list(places.drop((page - 1) * perPage).take(perPage).map { place ->
        JsonObject().apply {
            addProperty("unique_key", place.lowercase())
            addProperty("location", place)
        }
    }, places.size)
}
