package com.syrino.android.app.network

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.utils.AuthUtil
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.json.body.ChatMessageBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.chat.ConversationStarterData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.lang.reflect.Type
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * The app's calls to its server. Each sends one request through [CommandExecutor] and reports the
 * answer to `onSuccess` or, as a [CommandError], to `onError`, on the main thread while the
 * [SubscriptionHandler]'s view is there (always, without a handler).
 */
object NetworkPresenter
{
    private val POST = PostData::class.java
    private val MEMBER = MemberData::class.java
    private val CONVERSATION = ConversationData::class.java
    private val MEMBER_LIST: Type = object : TypeToken<ListData<MemberData>>() {}.type
    private val COMMENT_LIST: Type = object : TypeToken<ListData<CommentData>>() {}.type
    private val EVENT_INSTANCE_LIST: Type = object : TypeToken<ListData<EventInstanceData>>() {}.type
    private val CONVERSATION_LIST: Type = object : TypeToken<ListData<ConversationData>>() {}.type
    private val CHAT_MESSAGE_LIST: Type = object : TypeToken<ListData<ChatMessageData>>() {}.type

    // region Plumbing

    private fun <T> send(
        handler: SubscriptionHandler?,
        method: String,
        url: HttpUrl,
        authorization: String?,
        body: Any?,
        type: Type?,
        onSuccess: MNConsumer<in T>?,
        onError: MNConsumer<in CommandError>?
    ): Command = CommandExecutor.execute(handler, CommandExecutor.request(method, url, authorization, body), type, onSuccess, onError)

    /**
     * A request made as the signed-in member.
     */
    private fun <T> user(
        handler: SubscriptionHandler?,
        method: String,
        path: String,
        query: Map<String, Any?> = emptyMap(),
        body: Any? = null,
        type: Type?,
        onSuccess: MNConsumer<in T>?,
        onError: MNConsumer<in CommandError>?
    ): Command = send(handler, method, CommandExecutor.url(path, query), AuthUtil.getUserAuth(), body, type, onSuccess, onError)

    /**
     * A request whose answer is not read: [onSuccess] runs once the server has accepted it.
     */
    private fun userAction(
        handler: SubscriptionHandler?,
        method: String,
        path: String,
        body: Any? = null,
        onSuccess: MNAction?,
        onError: MNConsumer<in CommandError>?
    ): Command = user<Unit>(handler, method, path, emptyMap(), body, null, { onSuccess?.run() }, onError)

    /**
     * Hands the items of a list answer on as a plain list.
     */
    private fun <T> items(onSuccess: MNConsumer<in List<T>>): MNConsumer<ListData<T>> = MNConsumer { onSuccess.accept(it.items) }

    // endregion

    // region Posts

    @JvmStatic
    fun getPost(handler: SubscriptionHandler?, postId: Long, withDetails: Boolean,
                onSuccess: MNConsumer<in PostData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "posts/$postId", mapOf("with_details" to withDetails), null, POST, onSuccess, onError)

    @JvmStatic
    fun updatePostToDraft(handler: SubscriptionHandler?, postId: Long,
                          onSuccess: MNConsumer<in PostData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "posts/$postId/draft", type = POST, onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun deletePost(handler: SubscriptionHandler?, postId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "posts/$postId", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun savePost(handler: SubscriptionHandler?, postId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "posts/$postId/save", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun removeSavedPost(handler: SubscriptionHandler?, postId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "posts/$postId/save", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun deleteComment(handler: SubscriptionHandler?, postId: Long, commentId: Long,
                      onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "posts/$postId/comments/$commentId", onSuccess = onSuccess, onError = onError)

    /**
     * The replies under [commentId] (a reply to [replyToId]), optionally only those before or
     * after a reply id, oldest first when [ascending].
     */
    @JvmStatic
    fun getChildrenComments(handler: SubscriptionHandler?, postId: Long, commentId: Long, replyToId: Long,
                            beforeId: Long?, afterId: Long?, ascending: Boolean,
                            onSuccess: MNConsumer<in ListData<CommentData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "posts/$postId/comments/$commentId/replies",
             mapOf("reply_to_id" to replyToId, "before_id" to beforeId, "after_id" to afterId,
                   "order" to if (ascending) "asc" else "desc"),
             null, COMMENT_LIST, onSuccess, onError)

    // endregion

    // region Chat

    @JvmStatic
    fun getConversations(handler: SubscriptionHandler?, page: Int, perPage: Int, searchTerm: String?,
                         filters: Array<out String>?, onSuccess: MNConsumer<in List<ConversationData>>,
                         onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "conversations",
             mapOf("page" to page, "per_page" to perPage, "search" to searchTerm?.takeIf { it.isNotBlank() }, "filter" to filters?.toList()),
             null, CONVERSATION_LIST, items(onSuccess), onError)

    @JvmStatic
    fun getConversation(handler: SubscriptionHandler?, conversationId: Long,
                        onSuccess: MNConsumer<in ConversationData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "conversations/$conversationId", type = CONVERSATION, onSuccess = onSuccess, onError = onError)

    /**
     * Sends a message to a conversation; with a [messageId], as a reply in that message's thread.
     */
    @JvmStatic
    fun sendMessage(handler: SubscriptionHandler?, conversationId: Long, body: ChatMessageBody, messageId: Long?,
                    onSuccess: MNConsumer<in ChatMessageData>, onError: MNConsumer<in CommandError>): Command
    {
        if (messageId != null && messageId > 0) body.replyToId = messageId
        return user(handler, "POST", "conversations/$conversationId/messages", body = body,
                    type = ChatMessageData::class.java, onSuccess = onSuccess, onError = onError)
    }

    /**
     * Starts a conversation with the body's recipients by sending its first message.
     */
    @JvmStatic
    fun sendFirstPairMessage(handler: SubscriptionHandler?, body: ChatMessageBody,
                             onSuccess: MNConsumer<in ConversationData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "conversations", body = body, type = CONVERSATION, onSuccess = onSuccess, onError = onError)

    /**
     * A page of a conversation's messages, oldest first: the [perPage] messages before [beforeId],
     * or after [afterId], or the latest ones when neither is given.
     */
    @JvmStatic
    fun getConversationMessages(handler: SubscriptionHandler?, conversationId: Long, beforeId: Long?, afterId: Long?, perPage: Int,
                                onSuccess: MNConsumer<in ListData<ChatMessageData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "conversations/$conversationId/messages",
             mapOf("before_id" to beforeId, "after_id" to afterId, "per_page" to perPage), null, CHAT_MESSAGE_LIST, onSuccess, onError)

    @JvmStatic
    fun getChatMessage(handler: SubscriptionHandler?, conversationId: Long, messageId: Long,
                       onSuccess: MNConsumer<in ChatMessageData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "conversations/$conversationId/messages/$messageId", type = ChatMessageData::class.java,
             onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun deleteChatMessage(handler: SubscriptionHandler?, conversationId: Long, messageId: Long,
                          onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "conversations/$conversationId/messages/$messageId", onSuccess = onSuccess, onError = onError)

    /**
     * Marks every message of the conversation read by the signed-in member.
     */
    @JvmStatic
    fun markConversationRead(handler: SubscriptionHandler?, conversationId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "conversations/$conversationId/read", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun muteConversation(handler: SubscriptionHandler?, conversationId: Long, mute: Boolean,
                         onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, if (mute) "POST" else "DELETE", "conversations/$conversationId/mute", onSuccess = onSuccess, onError = onError)

    /**
     * Takes the conversation off the member's list until a new message comes in.
     */
    @JvmStatic
    fun archiveConversation(handler: SubscriptionHandler?, conversationId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "conversations/$conversationId/archive", onSuccess = onSuccess, onError = onError)

    /**
     * An opening line for writing to [memberId]; each call suggests the next one.
     */
    @JvmStatic
    fun getConversationStarter(handler: SubscriptionHandler?, memberId: Long,
                               onSuccess: MNConsumer<in String>, onError: MNConsumer<in CommandError>): Command =
        user<ConversationStarterData>(handler, "GET", "members/$memberId/conversation_starter", type = ConversationStarterData::class.java,
                                      onSuccess = { onSuccess.accept(it.text) }, onError = onError)

    // endregion

    // region Members

    @JvmStatic
    fun getMember(handler: SubscriptionHandler?, memberId: Long,
                  onSuccess: MNConsumer<in MemberData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "members/$memberId", type = MEMBER, onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun getSimilarMembers(forMemberId: Long, currentPage: Int, perPage: Int,
                          success: MNConsumer<in ListData<MemberData>>, failure: MNConsumer<in CommandError>): Command =
        user(null, "GET", "members/$forMemberId/similar", mapOf("page" to currentPage, "per_page" to perPage),
             null, MEMBER_LIST, success, failure)

    /**
     * Members near [memberId], by the locations the members gave.
     */
    @JvmStatic
    fun getNearbyMember(handler: SubscriptionHandler?, memberId: Long, page: Int, perPage: Int,
                        onSuccess: MNConsumer<in ListData<MemberData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "members/$memberId/nearby", mapOf("page" to page, "per_page" to perPage),
             null, MEMBER_LIST, onSuccess, onError)

    @JvmStatic
    fun followUser(handler: SubscriptionHandler?, memberId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "members/$memberId/follow", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun unFollowUser(handler: SubscriptionHandler?, memberId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "members/$memberId/follow", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun unBlacklistMember(handler: SubscriptionHandler?, memberId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "members/$memberId/blacklist", onSuccess = onSuccess, onError = onError)

    // endregion

    // region Events

    /**
     * A page of a space's event occurrences of the given list [type] (upcoming, past, ...), after
     * the occurrence at [offset].
     */
    @JvmStatic
    fun getSpaceEventInstances(handler: SubscriptionHandler?, spaceId: Long, type: String, offset: Int?, count: Int,
                               onSuccess: MNConsumer<in List<EventInstanceData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/event_instances", mapOf("type" to type, "offset" to offset, "count" to count),
             null, EVENT_INSTANCE_LIST, items(onSuccess), onError)

    /**
     * A page of the occurrences in a space that [memberId] has answered.
     */
    @JvmStatic
    fun getMemberEventInstances(handler: SubscriptionHandler?, spaceId: Long, memberId: Long, offset: Int?, count: Int,
                                onSuccess: MNConsumer<in List<EventInstanceData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/members/$memberId/event_instances", mapOf("offset" to offset, "count" to count),
             null, EVENT_INSTANCE_LIST, items(onSuccess), onError)

    @JvmStatic
    fun getEventExportData(handler: SubscriptionHandler?, eventId: Long,
                           onSuccess: MNConsumer<in EventExportData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "events/$eventId/export", type = EventExportData::class.java, onSuccess = onSuccess, onError = onError)

    // endregion

    // region Spaces

    @JvmStatic
    fun getReferralLink(parent: SubscriptionHandler?, networkId: Long,
                        success: MNConsumer<in String>, onError: MNConsumer<in CommandError>): Command =
        user<ReferralLinkData>(parent, "GET", "spaces/$networkId/referral_link", type = ReferralLinkData::class.java,
                               onSuccess = { success.accept(it.referralLink) }, onError = onError)

    /**
     * Tells the server the feed items last seen in a space.
     */
    @JvmStatic
    fun updateSpaceLastSeen(handler: SubscriptionHandler?, spaceId: Long, lastSeenFeedIds: List<String>,
                            onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "PUT", "spaces/$spaceId/last_seen", mapOf("feed_ids" to lastSeenFeedIds), onSuccess, onError)

    @JvmStatic
    fun updateSpaceNotificationSetting(handler: SubscriptionHandler?, spaceId: Long, enabled: Boolean,
                                       onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "PUT", "spaces/$spaceId/notification_setting", mapOf("enabled" to enabled), onSuccess, onError)

    @JvmStatic
    fun updateSpaceTableOfContentsSeen(handler: SubscriptionHandler?, spaceId: Long,
                                       onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "PUT", "spaces/$spaceId/table_of_contents_seen", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun joinFlexSpace(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "spaces/$spaceId/membership", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun requestInviteForSpace(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "spaces/$spaceId/invite_requests", onSuccess = onSuccess, onError = onError)

    /**
     * Checks the members mentioned in a post to a space; the answer is the mentions text with the
     * members who cannot be mentioned there left out.
     */
    @JvmStatic
    fun validateMemberIdsForMention(handler: SubscriptionHandler?, spaceId: Long, memberIds: List<Long>,
                                    onSuccess: MNConsumer<in String>, onError: MNConsumer<in CommandError>): Command =
        user<MentionsData>(handler, "POST", "spaces/$spaceId/mentions/validate", body = mapOf("member_ids" to memberIds),
                           type = MentionsData::class.java, onSuccess = { onSuccess.accept(it.mentionsText) }, onError = onError)

    private class MentionsData
    {
        @com.google.gson.annotations.SerializedName("mentions_text")
        var mentionsText: String = ""
    }

    // endregion

    // region Analytics

    /**
     * Adds an entry to the app's event log, as the signed-in member or, before sign-in, as the app.
     */
    @JvmStatic
    fun sendEventLog(body: EventLogBody, onSuccess: MNAction?, onError: MNConsumer<in CommandError>?): Command =
        send<Unit>(null, "POST", CommandExecutor.url("event_logs"), AuthUtil.getUserAuthWithFallback(), body, null,
                   { onSuccess?.run() }, onError)

    // endregion

    // region Session

    /**
     * The parameters the configuration request names the app with.
     */
    @JvmStatic
    fun configurationParams(): Map<String, String> = mapOf("platform" to "android")

    /**
     * Signs in with an email and password; the answer carries the member's new token.
     */
    @JvmStatic
    fun signIn(handler: SubscriptionHandler?, email: String, password: String,
               onSuccess: MNConsumer<in UserData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "POST", CommandExecutor.url("sessions"), AuthUtil.getAppAuth(),
             mapOf("email" to email, "password" to password), UserData::class.java, onSuccess, onError)

    @JvmStatic
    fun signUp(handler: SubscriptionHandler?, email: String, password: String, firstName: String, lastName: String,
               onSuccess: MNConsumer<in UserData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "POST", CommandExecutor.url("users"), AuthUtil.getAppAuth(),
             mapOf("email" to email, "password" to password, "first_name" to firstName, "last_name" to lastName),
             UserData::class.java, onSuccess, onError)

    @JvmStatic
    fun signOut(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "sessions", onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun getUser(handler: SubscriptionHandler?, onSuccess: MNConsumer<in UserData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "users/me", type = UserData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Loads a network; with [withFallback] as the app when no member is signed in.
     */
    @JvmStatic
    fun getNetwork(handler: SubscriptionHandler?, networkId: Long, withFallback: Boolean,
                   onSuccess: MNConsumer<in NetworkData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "GET", CommandExecutor.url("networks/$networkId"),
             if (withFallback) AuthUtil.getUserAuthWithFallback(networkId) else AuthUtil.getUserAuth(networkId),
             null, NetworkData::class.java, onSuccess, onError)

    @JvmStatic
    fun leaveNetwork(handler: SubscriptionHandler?, networkId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "spaces/$networkId/membership", onSuccess = onSuccess, onError = onError)

    // endregion

    // region App

    /**
     * Loads the maintenance message from [url] (absolute, or relative to the server). The
     * [callback] always gets a message: an empty one when it cannot be loaded.
     */
    @JvmStatic
    fun getMaintenanceMessage(handler: SubscriptionHandler?, url: String, callback: MNConsumer<String>): Command
    {
        val target = url.toHttpUrlOrNull() ?: CommandExecutor.url(url)
        return send<MaintenanceMessageData>(handler, "GET", target, null, null, MaintenanceMessageData::class.java,
                                            { callback.accept(it.message) },
                                            { error ->
                                                Timber.w("Could not load the maintenance message: %s", error.message)
                                                callback.accept("")
                                            })
    }

    // endregion
}
