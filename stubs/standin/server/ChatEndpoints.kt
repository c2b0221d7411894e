// Stand-in for the chat side of the app's server, which is not part of this project, beside the
// conversation endpoints of StandInServer.kt and on the same in-memory state: message pages,
// threads, read state and unread counts, muting and archiving, conversation starters, and the
// realtime events a new message raises (through RealtimeServer, whose channels POST pusher/auth
// authorizes). More conversations, the read state and the realtime app key start from
// chat_seed.json.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URLDecoder

/**
 * The chat endpoints of [server]. [route] answers the calls it knows and returns null for the
 * others; StandInServer calls the other members where its own conversation endpoints need them.
 */
internal class ChatEndpoints(private val server: StandInServer, seedFile: File)
{
    private val gson = Gson()
    private val seed: JsonObject = if (seedFile.exists()) JsonParser.parseString(seedFile.readText()).asJsonObject else JsonObject()

    /** The realtime stand-in the chat events go out on. */
    val realtime = RealtimeServer(seed["realtime_key"]?.asString ?: "stand-in-key")

    /** The id of the last message each member has read, by member id and conversation id. */
    private val lastRead = HashMap<Pair<Long, Long>, Long>()
    private val muted = HashSet<Pair<Long, Long>>()
    private val archived = HashSet<Pair<Long, Long>>()
    /** How many starters each member was given for each other member, so the next one differs. */
    private val starterTurns = HashMap<Pair<Long, Long>, Int>()
    /** The members who turned private chat off. */
    private val privateChatDisabled = HashSet<Long>()

    init
    {
        seed["conversations"]?.asJsonArray?.forEach { server.conversations[it.asJsonObject["id"].asLong] = it.asJsonObject }
        seed["last_read"]?.asJsonArray?.forEach {
            val read = it.asJsonObject
            lastRead[read["member_id"].asLong to read["conversation_id"].asLong] = read["message_id"].asLong
        }
    }

    fun route(call: StandInServer.Call): Pair<Int, JsonElement?>?
    {
        val p = call.parts
        val m = call.method
        fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        fun id(index: Int): Long = p[index].toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found")
        return when
        {
            m == "GET" && at("conversations", "*", "messages") -> 200 to messages(call, id(1))
            m == "GET" && at("conversations", "*", "messages", "*") -> 200 to server.messageData(id(1), message(call, id(1), id(3)))
            m == "DELETE" && at("conversations", "*", "messages", "*") -> { removeMessage(call, id(1), id(3)); 204 to null }
            m == "POST" && at("conversations", "*", "read") -> { markRead(call, id(1)); 204 to null }
            m == "POST" && at("conversations", "*", "mute") -> { muted.add(me(call) to server.requireConversation(call, id(1))["id"].asLong); 204 to null }
            m == "DELETE" && at("conversations", "*", "mute") -> { muted.remove(me(call) to server.requireConversation(call, id(1))["id"].asLong); 204 to null }
            m == "POST" && at("conversations", "*", "archive") -> { archived.add(me(call) to server.requireConversation(call, id(1))["id"].asLong); 204 to null }
            m == "GET" && at("chat", "unread_count") -> 200 to JsonObject().apply { addProperty("network_unread_message_count", networkUnreadCount(me(call))) }
            m == "GET" && at("members", "*", "conversation_starter") -> 200 to conversationStarter(call, id(1))
            m == "PUT" && at("users", "me", "private_chat") -> { togglePrivateChat(call); 204 to null }
            m == "POST" && at("pusher", "auth") -> 200 to authorizeChannel(call)
            else -> null
        }
    }

    private fun me(call: StandInServer.Call): Long = server.currentMember(call)["id"].asLong

    // region Shapes

    /**
     * Adds what the chat screens read to a message of StandInServer's shape: its kind, its HTML
     * text, its attachment and, for a message a thread was started on, the thread and its size.
     */
    fun decorateMessage(data: JsonObject, message: JsonObject)
    {
        val text = message["text"]?.asString.orEmpty()
        for (key in listOf("link", "file_name", "thumbnail_url")) message[key]?.let { data.add(key, it) }
        data.addProperty("html_text", html(text))
        data.addProperty("message_type", messageType(message))
        if (!data.has("link") && messageType(message) == "link") data.addProperty("link", text.trim())
        threadOf(message["id"].asLong)?.let { thread ->
            data.addProperty("thread_conversation_id", thread["id"].asLong)
            data.addProperty("reply_count", thread["messages"].asJsonArray.size())
        }
    }

    private fun messageType(message: JsonObject): String = when
    {
        message.has("thumbnail_url") -> "image"
        message.has("file_name")     -> "file"
        else                         ->
        {
            val text = message["text"]?.asString.orEmpty().trim()
            when
            {
                text.matches(Regex("https?://\\S+"))                       -> "link"
                text.isNotEmpty() && text.codePoints().allMatch { isEmoji(it) } -> "emoji"
                else                                                         -> "text"
            }
        }
    }

    private fun isEmoji(codePoint: Int): Boolean =
        Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() || codePoint == 0xFE0F || codePoint == 0x200D || Character.isWhitespace(codePoint)

    private fun html(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>")

    /**
     * Adds what the chat screens read to a conversation of StandInServer's shape, as [call]'s member
     * sees it: its title, unread count and mute state, and for a thread the conversation and
     * message it hangs from.
     */
    fun decorateConversation(call: StandInServer.Call, data: JsonObject, conversation: JsonObject)
    {
        val viewer = me(call)
        val id = conversation["id"].asLong
        data.addProperty("title", conversation["title"]?.asString.orEmpty())
        data.addProperty("member_count", conversation["member_ids"].asJsonArray.size())
        data.addProperty("unread_count", unreadCount(viewer, conversation))
        data.addProperty("is_muted", (viewer to id) in muted)
        data.add("private_chat_disabled_member_ids", gson.toJsonTree(conversation["member_ids"].asJsonArray.map { it.asLong }.filter { privateChatOff(it) }))
        conversation["messages"].asJsonArray.lastOrNull()?.asJsonObject?.get("created_at")?.takeUnless { it.isJsonNull }?.let { data.add("updated_at", it) }
        conversation["space_id"]?.let { data.add("space_id", it) }
        if (conversation["conversation_type"].asString == "thread")
        {
            data.addProperty("root_conversation_id", conversation["root_conversation_id"].asLong)
            data.addProperty("message_id", conversation["message_id"].asLong)
            server.conversations[conversation["root_conversation_id"].asLong]?.let { root ->
                root["messages"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asLong == conversation["message_id"].asLong }
                    ?.let { data.add("root_message", server.messageData(root["id"].asLong, it)) }
            }
        }
    }

    // endregion

    // region Conversations

    /**
     * Whether [conversation] is on [call]'s member's list: archived ones never are, muted ones not
     * with the `exclude_muted` filter, threads only with the `threads` filter, and with
     * `only_private` only the conversations of two members.
     */
    fun isListed(call: StandInServer.Call, conversation: JsonObject): Boolean
    {
        val viewer = me(call)
        val id = conversation["id"].asLong
        val filters = call.params("filter") + call.query["filter"].orEmpty()
        val type = conversation["conversation_type"].asString
        return (viewer to id) !in archived
            && !("exclude_muted" in filters && (viewer to id) in muted)
            && (type != "thread" || "threads" in filters)
            && (type == "pair" || "only_private" !in filters)
    }

    /**
     * Starts the thread of the message the body replies to, with its first reply, when the body
     * names no recipients; null for a conversation between members.
     */
    fun startThread(call: StandInServer.Call): JsonObject?
    {
        val recipients = call.body["recipient_ids"]?.takeUnless { it.isJsonNull }?.asJsonArray
        val rootMessageId = call.body["reply_to_id"]?.takeUnless { it.isJsonNull }?.asLong ?: return null
        if (recipients != null && recipients.size() > 0) return null
        val root = server.conversations.values.firstOrNull { c ->
            c["conversation_type"].asString != "thread" && c["messages"].asJsonArray.any { it.asJsonObject["id"].asLong == rootMessageId }
        } ?: throw StandInServer.HttpError(404, "This message has been removed")
        server.requireConversation(call, root["id"].asLong)
        val thread = threadOf(rootMessageId) ?: JsonObject().apply {
            addProperty("id", server.nextId++)
            addProperty("conversation_type", "thread")
            addProperty("root_conversation_id", root["id"].asLong)
            addProperty("message_id", rootMessageId)
            add("member_ids", root["member_ids"].deepCopy())
            add("messages", JsonArray())
        }.also { server.conversations[it["id"].asLong] = it }
        val message = server.newMessage(call)
        thread["messages"].asJsonArray.add(message)
        messageAdded(thread, message)
        return server.conversationData(call, thread, true)
    }

    private fun threadOf(messageId: Long): JsonObject? = server.conversations.values.firstOrNull {
        it["conversation_type"].asString == "thread" && it["message_id"].asLong == messageId
    }

    // endregion

    // region Messages

    /**
     * A page of a conversation's messages, oldest first: the [per_page] before `before_id`, or
     * after `after_id`, or the latest.
     */
    private fun messages(call: StandInServer.Call, conversationId: Long): JsonObject
    {
        val conversation = server.requireConversation(call, conversationId)
        val perPage = call.int("per_page", 20).coerceAtLeast(1)
        val all = conversation["messages"].asJsonArray.map { it.asJsonObject }.sortedBy { it["id"].asLong }
        val before = call.param("before_id")?.toLong()
        val after = call.param("after_id")?.toLong()
        val page = when
        {
            after != null  -> all.filter { it["id"].asLong > after }.take(perPage)
            before != null -> all.filter { it["id"].asLong < before }.takeLast(perPage)
            else           -> all.takeLast(perPage)
        }
        return server.list(page.map { server.messageData(conversationId, it) }, all.size)
    }

    private fun message(call: StandInServer.Call, conversationId: Long, messageId: Long): JsonObject =
        server.requireConversation(call, conversationId)["messages"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["id"].asLong == messageId } ?: throw StandInServer.HttpError(404, "This message has been removed")

    private fun removeMessage(call: StandInServer.Call, conversationId: Long, messageId: Long)
    {
        val message = message(call, conversationId, messageId)
        if (message["user_id"].asLong != me(call)) throw StandInServer.HttpError(403, "You can only remove your own messages")
        server.conversations[conversationId]!!["messages"].asJsonArray.remove(message)
        realtime.publish(conversationChannel(conversationId), "message_removed", JsonObject().apply {
            addProperty("conversation_id", conversationId)
            addProperty("message_id", messageId)
        })
    }

    private fun markRead(call: StandInServer.Call, conversationId: Long)
    {
        val conversation = server.requireConversation(call, conversationId)
        val latest = conversation["messages"].asJsonArray.map { it.asJsonObject["id"].asLong }.maxOrNull() ?: return
        lastRead[me(call) to conversationId] = latest
        publishUnreadCount(me(call), conversation)
    }

    private fun unreadCount(memberId: Long, conversation: JsonObject): Int
    {
        val read = lastRead[memberId to conversation["id"].asLong] ?: -1L
        return conversation["messages"].asJsonArray.map { it.asJsonObject }.count { it["user_id"].asLong != memberId && it["id"].asLong > read }
    }

    private fun networkUnreadCount(memberId: Long): Int = server.conversations.values
        .filter { c -> c["member_ids"].asJsonArray.any { it.asLong == memberId } && (memberId to c["id"].asLong) !in archived }
        .sumOf { unreadCount(memberId, it) }

    /**
     * A message was added to [conversation]: its sender has read it, the conversation's channel
     * gets it, every other member gets their new unread counts, and a thread's root conversation
     * and members hear of the new reply.
     */
    fun messageAdded(conversation: JsonObject, message: JsonObject)
    {
        val conversationId = conversation["id"].asLong
        val sender = message["user_id"].asLong
        lastRead[sender to conversationId] = message["id"].asLong
        archived.removeIf { it.second == conversationId }
        realtime.publish(conversationChannel(conversationId), "new_message", JsonObject().apply {
            addProperty("is_new_message", true)
            add("message", server.messageData(conversationId, message))
        })
        val memberIds = conversation["member_ids"].asJsonArray.map { it.asLong }
        memberIds.filter { it != sender }.forEach { publishUnreadCount(it, conversation) }
        if (conversation["conversation_type"].asString == "thread")
        {
            val reply = JsonObject().apply {
                addProperty("conversation_id", conversation["root_conversation_id"].asLong)
                addProperty("message_id", conversation["message_id"].asLong)
                addProperty("conversation_thread_id", conversationId)
                addProperty("reply_count", conversation["messages"].asJsonArray.size())
                add("last_reply", server.messageData(conversationId, message))
            }
            realtime.publish(conversationChannel(conversation["root_conversation_id"].asLong), "new_reply", reply)
            memberIds.forEach { realtime.publish(userChannel(it), "chat_replies_updated", reply) }
        }
    }

    private fun publishUnreadCount(memberId: Long, conversation: JsonObject)
    {
        realtime.publish(userChannel(memberId), "chat_unread_count", JsonObject().apply {
            addProperty("conversation_id", conversation["id"].asLong)
            addProperty("unread_count", unreadCount(memberId, conversation))
            addProperty("network_unread_message_count", networkUnreadCount(memberId))
        })
    }

    /** Whether [memberId] turned private chat off, here or in their saved record. */
    private fun privateChatOff(memberId: Long): Boolean =
        memberId in privateChatDisabled || server.members[memberId]?.let { server.userRecord(it)["private_chat_enabled"]?.takeUnless { v -> v.isJsonNull }?.asBoolean == false } == true

    /**
     * The member turns private chat on or off; everybody who shares a conversation of two with
     * them hears of it on their own channel.
     */
    private fun togglePrivateChat(call: StandInServer.Call)
    {
        val memberId = me(call)
        val enabled = call.body["enabled"]?.takeUnless { it.isJsonNull }?.asBoolean ?: throw StandInServer.HttpError(422, "Say whether private chat is on")
        if (enabled) privateChatDisabled.remove(memberId) else privateChatDisabled.add(memberId)
        val event = JsonObject().apply {
            addProperty("user_id", memberId)
            addProperty("enabled", enabled)
        }
        server.conversations.values.filter { c -> c["conversation_type"].asString == "pair" && c["member_ids"].asJsonArray.any { it.asLong == memberId } }
            .flatMap { c -> c["member_ids"].asJsonArray.map { it.asLong } }.toSet()
            .forEach { realtime.publish(userChannel(it), "private_chat_toggled", event) }
    }

    // endregion

    // region Conversation starters

    /**
     * An opening line for writing to [memberId], made from what the member's profile and the spaces
     * both members share say; each call gives the next of them.
     */
    private fun conversationStarter(call: StandInServer.Call, memberId: Long): JsonObject
    {
        val viewer = server.currentMember(call)
        val member = server.requireMember(memberId)
        val name = member["first_name"].asString
        val shared = server.memberSpaces(member).intersect(server.memberSpaces(viewer)).filter { it != server.network["id"].asLong }
            .map { server.requireSpace(it)["name"].asString }
        val starters = buildList {
            member["mini_bio"]?.asString?.takeIf { it.isNotBlank() }?.let { add("Hi $name! Your profile says \"${it.trim()}\" Tell me more?") }
            member["location"]?.asString?.takeIf { it.isNotBlank() }?.let { add("Hi $name! How are things in ${it.trim()}?") }
            shared.forEach { add("Hi $name! What brought you to $it?") }
            add("Hi $name! What do you enjoy most about ${server.network["name"].asString}?")
        }
        val turn = starterTurns.merge(viewer["id"].asLong to memberId, 1, Int::plus)!! - 1
        return JsonObject().apply { addProperty("text", starters[turn % starters.size]) }
    }

    // endregion

    // region Realtime

    fun userChannel(memberId: Long) = "private-user-$memberId"

    fun conversationChannel(conversationId: Long) = "presence-conversation-$conversationId"

    /**
     * Signs a channel subscription for [call]'s member, who may only hear their own user channel
     * and the conversations they are in.
     */
    private fun authorizeChannel(call: StandInServer.Call): JsonObject
    {
        val member = server.currentMember(call)
        val memberId = member["id"].asLong
        val form = String(call.raw, Charsets.UTF_8).split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val socketId = form["socket_id"] ?: throw StandInServer.HttpError(422, "socket_id is missing")
        val channel = form["channel_name"] ?: throw StandInServer.HttpError(422, "channel_name is missing")
        when
        {
            channel == userChannel(memberId) -> Unit
            channel.startsWith("presence-conversation-") ->
                server.requireConversation(call, channel.removePrefix("presence-conversation-").toLongOrNull() ?: throw StandInServer.HttpError(404, "Not found"))
            else -> throw StandInServer.HttpError(403, "You can't listen to $channel")
        }
        return JsonObject().apply {
            if (channel.startsWith("presence-"))
            {
                val channelData = gson.toJson(JsonObject().apply {
                    addProperty("user_id", memberId.toString())
                    add("user_info", server.personThin(member))
                })
                addProperty("auth", realtime.sign(socketId, channel, channelData))
                addProperty("channel_data", channelData)
            }
            else addProperty("auth", realtime.sign(socketId, channel, null))
        }
    }

    // endregion
}
