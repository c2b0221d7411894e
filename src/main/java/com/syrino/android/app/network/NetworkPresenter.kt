package com.syrino.android.app.network

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.utils.AuthUtil
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.data.constants.EventListType
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.constants.SpaceType
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.DeepLinkData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.InviteData
import com.syrino.android.data.json.LinkedInTokenData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeData
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeQuestionsData
import com.syrino.android.features.profile.data.SimilaritiesData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.body.ChatMessageBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.chat.ConversationStarterData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.RequestAccessQuestionData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.data.json.space.FlexSpaceCollectionData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.json.space.SpaceData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.emailverification.data.requests.SendVerificationEmailBody
import com.syrino.android.features.emailverification.data.requests.ValidateVerificationCodeBody
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.features.search.data.HighlightedHashtagData
import com.syrino.android.features.hashtags.json.data.HashtagData
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.media.data.FileInfo
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.json.OnboardingData
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.features.onboarding.external.models.rest.response.ExternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessAnswerListData
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessStatusData
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.presenters.network.InputStreamRequestBody
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.lang.reflect.Type
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MultipartBody
import timber.log.Timber
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.features.content.composer.adapters.MentionedMember
import com.syrino.android.features.media.data.ExternalFileInfo
import com.syrino.android.features.reactions.data.UpdatedReactionsData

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
    private val NETWORK_LIST: Type = object : TypeToken<ListData<NetworkData>>() {}.type
    private val QUESTION_LIST: Type = object : TypeToken<ListData<RequestAccessQuestionData>>() {}.type
    private val SUBSCRIPTION_LIST: Type = object : TypeToken<ListData<SubscriptionData>>() {}.type
    private val PURCHASE_LIST: Type = object : TypeToken<ListData<PurchasedBundleTinyData>>() {}.type
    private val TAG_LIST: Type = object : TypeToken<ListData<TagData>>() {}.type
    private val FEED_LIST: Type = object : TypeToken<ListData<FeedData>>() {}.type
    private val LIVE_SPACE_LIST: Type = object : TypeToken<ListData<LiveSpaceData>>() {}.type
    private val COLLECTION_LIST: Type = object : TypeToken<ListData<FlexSpaceCollectionData>>() {}.type
    private val GIFT_LIST: Type = object : TypeToken<ListData<GiftDefinitionData>>() {}.type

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

    // region Feed

    /**
     * A page of the feed [query] names (the next page, or the first one again to [refresh] it),
     * as cards. The query learns whether more pages follow before [onSuccess] gets the cards.
     */
    @JvmStatic
    fun getFeed(handler: SubscriptionHandler?, query: FeedQuery, refresh: Boolean,
                onSuccess: MNConsumer<in List<FeedCard>>, onError: MNConsumer<in CommandError>): Command
    {
        if (refresh) query.reset()
        return user<ListData<FeedData>>(handler, "GET", query.path,
                                        query.queryParameters() + mapOf("page" to query.page, "per_page" to query.pageSize),
                                        null, FEED_LIST, { page ->
            query.onPageLoaded(page.items.size)
            onSuccess.accept(page.items.map { FeedCard.createFromFeedData(it) })
        }, onError)
    }

    /**
     * The first page of the feed [query] names, for a space's about page.
     */
    @JvmStatic
    fun getFeedForAboutPage(handler: SubscriptionHandler?, query: FeedQuery,
                            onSuccess: MNConsumer<in List<FeedCard>>, onError: MNConsumer<in CommandError>): Command =
        getFeed(handler, query, true, onSuccess, onError)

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

    /**
     * A page of a post's top-level comments after the comment [afterId] (from the first, without
     * one), oldest first.
     */
    @JvmStatic
    fun getComments(handler: SubscriptionHandler?, postId: Long, afterId: Long?, perPage: Int,
                    onSuccess: MNConsumer<in ListData<CommentData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "posts/$postId/comments", mapOf("after_id" to afterId?.takeIf { it > 0 }, "per_page" to perPage),
             null, COMMENT_LIST, onSuccess, onError)

    /**
     * Comments on a post, or answers the comment [replyToId] (-1 for a top-level comment), with
     * an uploaded asset ([assetId]) attached when given.
     */
    @JvmStatic
    fun createComment(handler: SubscriptionHandler?, postId: Long, replyToId: Long, text: String, assetId: Long?,
                      onSuccess: MNConsumer<in CommentData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "posts/$postId/comments",
             body = mapOf("reply_to_id" to replyToId, "text" to text, "asset_id" to assetId?.takeIf { it > 0 }),
             type = CommentData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Changes a comment's text and attachment: a new asset replaces the old one, and
     * [deleteExistingAttachment] removes it.
     */
    @JvmStatic
    fun updateComment(handler: SubscriptionHandler?, postId: Long, commentId: Long, text: String, assetId: Long?,
                      deleteExistingAttachment: Boolean, onSuccess: MNConsumer<in CommentData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "PUT", "posts/$postId/comments/$commentId",
             body = mapOf("text" to text, "asset_id" to assetId?.takeIf { it > 0 }, "delete_attachment" to deleteExistingAttachment),
             type = CommentData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Posts a quick post (or a question) from a draft, or saves the changes of the post it edits.
     * The draft's uploaded image or video and its resolved link go with it.
     */
    @JvmStatic
    fun commitDraftQuickPost(handler: SubscriptionHandler?, draft: DraftQuickPost,
                             onSuccess: MNConsumer<in PostData>, onError: MNConsumer<in CommandError>): Command
    {
        val spaceId = draft.owningSpaceTagWithFallback.id.takeIf { it > 0 } ?: Network.current().id
        val body = mapOf(
            "type" to draft.postType,
            "text" to draft.content,
            "space_id" to spaceId,
            "tag_ids" to draft.tagsList.filter { it.isNotEmpty && !it.isOwnableSpaceType }.map { it.id },
            "asset_id" to draft.attachedAsset?.id?.takeIf { it > 0 },
            "video_asset_id" to draft.attachedVideoAsset?.id?.takeIf { it > 0 },
            "link" to draft.embeddedLinkData.url.takeIf { it.isNotBlank() },
            "image_aspect_ratio" to draft.imageAspectRatio.takeIf { it > 0 },
            "delete_attachment" to draft.deleteExistingAttachment,
            "notify_all_members" to draft.notifyAllMembers,
            "mentioned_member_ids" to draft.mentions.mentionSpans.mapNotNull { (it.mention as? MentionedMember)?.memberId })
        return if (draft.isEditing)
            user(handler, "PUT", "posts/${draft.originalPost.postId}", body = body, type = POST, onSuccess = onSuccess, onError = onError)
        else
            user(handler, "POST", "spaces/$spaceId/posts", body = body, type = POST, onSuccess = onSuccess, onError = onError)
    }

    /**
     * Uploads a file the user picked (an image, a video, any file) for a post, a comment or a
     * message; [style] says what it is for (how the server sizes an image). The answer is the
     * stored asset.
     */
    @JvmStatic
    fun uploadAsset(handler: SubscriptionHandler?, file: FileInfo, style: String,
                    onSuccess: MNConsumer<in AssetData>, onError: MNConsumer<in CommandError>): Command?
    {
        if (file is ExternalFileInfo)
        {
            return user(handler, "POST", "assets", body = mapOf("style" to style, "url" to file.url, "content_type" to file.mimeType, "source" to file.source),
                        type = AssetData::class.java, onSuccess = onSuccess, onError = onError)
        }
        if (file !is LocalFileInfo)
        {
            onError.accept(CommandError.genericError())
            return null
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("style", style)
            .addFormDataPart("file", file.fileName.ifBlank { "upload" }, InputStreamRequestBody(file))
            .build()
        return user(handler, "POST", "assets", body = body, type = AssetData::class.java, onSuccess = onSuccess, onError = onError)
    }

    /**
     * Tags a post of [postType] can carry in the spaces [spaceIds]: the spaces themselves and
     * their topics, matching [searchTerm]; with [spacesOnly], only spaces.
     */
    @JvmStatic
    fun getTags(handler: SubscriptionHandler?, spaceIds: LongArray, postType: String, spacesOnly: Boolean, searchTerm: String?,
                page: Int, perPage: Int, onSuccess: MNConsumer<in ListData<TagData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "tags",
             mapOf("space_ids" to spaceIds, "post_type" to postType, "spaces_only" to spacesOnly,
                   "search" to searchTerm?.takeIf { it.isNotBlank() }, "page" to page, "per_page" to perPage),
             null, TAG_LIST, onSuccess, onError)

    /**
     * What the server finds at a link: its title, description and image, for a preview; [linkType]
     * says what the link is for (a post's link, a personal link of a profile).
     */
    @JvmStatic
    fun resolveEmbeddedLink(handler: SubscriptionHandler?, url: String, linkType: String,
                            onSuccess: MNConsumer<in EmbeddedLinkData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "embedded_links", body = mapOf("url" to url, "link_type" to linkType),
             type = EmbeddedLinkData::class.java, onSuccess = onSuccess, onError = onError)

    // endregion

    // region Reactions and polls

    /**
     * Reacts with [emoji] (of the kind [baseEmoji]) to a post or comment, or takes the reaction
     * back; the answer holds the reactions it has now.
     */
    @JvmStatic
    fun updateReaction(handler: SubscriptionHandler?, type: TargetableType, targetId: Long, baseEmoji: String, emoji: String,
                       removing: Boolean, onSuccess: MNConsumer<in UpdatedReactionsData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, if (removing) "DELETE" else "POST", "reactions",
             body = mapOf("targetable_type" to type.name.lowercase(), "targetable_id" to targetId, "base_emoji" to baseEmoji, "emoji" to emoji),
             type = UpdatedReactionsData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Answers a poll with the choice [choiceId] (and, on a scale, the [value] picked); the answer
     * is the poll with the votes it has now.
     */
    @JvmStatic
    fun answerPoll(handler: SubscriptionHandler?, postId: Long, choiceId: Long, value: String,
                   onSuccess: MNConsumer<in PostData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "posts/$postId/poll_answers", body = mapOf("choice_id" to choiceId, "value" to value.takeIf { it.isNotBlank() }), type = POST,
             onSuccess = onSuccess, onError = onError)

    /**
     * GIFs for [query] (all of them when it is blank), from [position] on.
     */
    @JvmStatic
    fun searchGifs(handler: SubscriptionHandler?, query: String, position: String,
                   onSuccess: MNConsumer<in TenorGifData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "gifs/search", mapOf("q" to query.takeIf { it.isNotBlank() }, "pos" to position.takeIf { it.isNotBlank() }),
             null, TenorGifData::class.java, onSuccess, onError)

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

    /**
     * A page of a space's members matching [options], optionally only those whose name matches
     * [searchTerm] or who are in the segment [segmentId].
     */
    @JvmStatic
    fun getSpaceAllMembers(handler: SubscriptionHandler?, spaceId: Long, page: Int, perPage: Int, options: MemberQueryOptions,
                           searchTerm: String?, segmentId: Long?,
                           onSuccess: MNConsumer<in ListData<MemberData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/members",
             options.toQuery() + mapOf("page" to page, "per_page" to perPage, "search" to searchTerm?.takeIf { it.isNotBlank() },
                                       "segment_id" to segmentId?.takeIf { it > 0 }),
             null, MEMBER_LIST, onSuccess, onError)

    /**
     * A page of the members who bought a bundle, matching [options].
     */
    @JvmStatic
    fun getBundlesMembers(handler: SubscriptionHandler?, bundleId: Long, page: Int, perPage: Int, options: MemberQueryOptions,
                          onSuccess: MNConsumer<in ListData<MemberData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "bundles/$bundleId/members", options.toQuery() + mapOf("page" to page, "per_page" to perPage),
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
        user(handler, "GET", "spaces/$spaceId/event_instances", mapOf("type" to type, "offset" to offset, "count" to count,
             // The nearby events are those near the device's last location.
             "location" to LocationTracker.getLocationString().takeIf { type == EventListType.NEARBY }),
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

    /**
     * Loads any kind of space (network, flex space, live space, segment); the answer's `type`
     * says which data class it is read into. An invite or referral token lets a member who was
     * invited see a space they are not in yet.
     */
    @JvmStatic
    fun getSpace(handler: SubscriptionHandler?, spaceId: Long, inviteToken: String?, referralToken: String?,
                 onSuccess: MNConsumer<in SpaceData>, onError: MNConsumer<in CommandError>): Command =
        user<JsonObject>(handler, "GET", "spaces/$spaceId",
                         mapOf("invite_token" to inviteToken?.takeIf { it.isNotBlank() }, "referral_token" to referralToken?.takeIf { it.isNotBlank() }),
                         null, JsonObject::class.java, { json ->
            val data = spaceData(json)
            if (data != null) onSuccess.accept(data) else onError.accept(CommandError.genericError(ErrorCode.GENERIC_SERVER_ERROR))
        }, onError)

    /**
     * The data class of a space's JSON, by its `type`; null for a type this app does not know.
     */
    @JvmStatic
    fun spaceData(json: JsonObject): SpaceData?
    {
        val type = json.get("type")?.takeUnless { it.isJsonNull }?.asString
        val dataClass = when (type)
        {
            SpaceType.NETWORK    -> NetworkData::class.java
            SpaceType.FLEX_SPACE -> FlexSpaceData::class.java
            "LiveSpace"          -> LiveSpaceData::class.java
            "Segment"            -> SegmentData::class.java
            else                 -> return null
        }
        return CommandExecutor.gson.fromJson(json, dataClass)
    }

    /**
     * The live sessions running in the network now.
     */
    @JvmStatic
    fun getOnlineLiveSpaces(handler: SubscriptionHandler?, networkId: Long,
                            onSuccess: MNConsumer<in List<LiveSpaceData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "networks/$networkId/live_spaces", type = LIVE_SPACE_LIST, onSuccess = items(onSuccess), onError = onError)

    @JvmStatic
    fun getFlexSpaceCollections(handler: SubscriptionHandler?, networkId: Long,
                                onSuccess: MNConsumer<in List<FlexSpaceCollectionData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "networks/$networkId/flex_space_collections", type = COLLECTION_LIST, onSuccess = items(onSuccess), onError = onError)

    @JvmStatic
    fun getGiftDefinitions(handler: SubscriptionHandler?, networkId: Long,
                           onSuccess: MNConsumer<in List<GiftDefinitionData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "networks/$networkId/gift_definitions", type = GIFT_LIST, onSuccess = items(onSuccess), onError = onError)

    /**
     * What is new for the member in a space: unseen feed posts, events, coursework and messages.
     */
    @JvmStatic
    fun getIndicators(handler: SubscriptionHandler?, spaceId: Long,
                      onSuccess: MNConsumer<in IndicatorData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/indicators", type = IndicatorData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Tells the server the member has seen the space's new events.
     */
    @JvmStatic
    fun updateSpaceEventsSeen(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "PUT", "spaces/$spaceId/events_seen", onSuccess = onSuccess, onError = onError)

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

    // region Links and invitations

    /**
     * Where a link to the community leads, as the server resolves it.
     */
    @JvmStatic
    fun getDeepLink(handler: SubscriptionHandler?, url: String,
                    onSuccess: MNConsumer<in DeepLinkData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "GET", CommandExecutor.url("deep_links", mapOf("url" to url)), AuthUtil.getUserAuthWithFallback(),
             null, DeepLinkData::class.java, onSuccess, onError)

    /**
     * The invitation an invite link carries ([inviteToken], sent as the query parameter
     * [inviteTokenParam] names): who invited, to which network or space, and as what.
     */
    @JvmStatic
    fun getInviteToken(handler: SubscriptionHandler?, inviteToken: String, inviteTokenParam: String,
                       onSuccess: MNConsumer<in InviteData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "GET", CommandExecutor.url("invites", mapOf(inviteTokenParam.ifBlank { "invite_token" } to inviteToken)),
             AuthUtil.getUserAuthWithFallback(), null, InviteData::class.java, onSuccess, onError)

    // endregion

    // region Onboarding

    /**
     * The member's standing in the network: member or not, and which gates (screening questions,
     * a host's approval) stand before them. A 404 means they have not asked to join yet.
     */
    @JvmStatic
    fun getMembershipStatus(handler: SubscriptionHandler?, networkId: Long,
                            onSuccess: MNConsumer<in ExternalMembershipStatusData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "GET", CommandExecutor.url("networks/$networkId/membership_status"), AuthUtil.getUserAuth(networkId),
             null, ExternalMembershipStatusData::class.java, onSuccess, onError)

    @JvmStatic
    fun getRequestAccessQuestions(handler: SubscriptionHandler?, networkId: Long,
                                  onSuccess: MNConsumer<in List<RequestAccessQuestionData>>, onError: MNConsumer<in CommandError>): Command =
        send<ListData<RequestAccessQuestionData>>(handler, "GET", CommandExecutor.url("networks/$networkId/screening_questions"),
                                                  AuthUtil.getActiveAuthWithFallback(), null, QUESTION_LIST, items(onSuccess), onError)

    /**
     * Asks to join a network that a host admits, with the answers to its screening questions (by
     * question id).
     */
    @JvmStatic
    fun requestNetworkAccess(handler: SubscriptionHandler?, networkId: Long, answers: Map<String, String>,
                             onSuccess: MNConsumer<in RequestAccessStatusData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "networks/$networkId/access_requests", body = mapOf("answers" to answers),
             type = RequestAccessStatusData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Where the member's request to join stands.
     */
    @JvmStatic
    fun getInviteRequestUpdate(handler: SubscriptionHandler?, networkId: Long,
                               onSuccess: MNConsumer<in InviteRequestUpdateData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "networks/$networkId/access_request", type = InviteRequestUpdateData::class.java,
             onSuccess = onSuccess, onError = onError)

    /**
     * Saves the member's answers to the questions a bundle asks its buyers.
     */
    @JvmStatic
    fun submitProfileQuestionAnswers(handler: SubscriptionHandler?, bundleId: Long, answers: Map<String, String>,
                                     onSuccess: MNConsumer<in RequestAccessAnswerListData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "bundles/$bundleId/profile_question_answers", body = mapOf("answers" to answers),
             type = RequestAccessAnswerListData::class.java, onSuccess = onSuccess, onError = onError)

    @JvmStatic
    fun fetchProfileQuestionAnswers(handler: SubscriptionHandler?, bundleId: Long,
                                    onSuccess: MNConsumer<in RequestAccessAnswerListData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "bundles/$bundleId/profile_question_answers", type = RequestAccessAnswerListData::class.java,
             onSuccess = onSuccess, onError = onError)

    /**
     * The networks whose name matches [searchTerm].
     */
    @JvmStatic
    fun searchNetworks(handler: SubscriptionHandler?, searchTerm: String,
                       onSuccess: MNConsumer<in List<NetworkData>>, onError: MNConsumer<in CommandError>): Command =
        send<ListData<NetworkData>>(handler, "GET", CommandExecutor.url("networks", mapOf("search" to searchTerm)), AuthUtil.getAppAuth(),
                                    null, NETWORK_LIST, items(onSuccess), onError)

    /**
     * Trades a LinkedIn authorization code for an access token (the server holds the app's
     * LinkedIn secret).
     */
    @JvmStatic
    fun getLinkedInToken(handler: SubscriptionHandler?, code: String, redirectUri: String,
                         onSuccess: MNConsumer<in LinkedInTokenData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "POST", CommandExecutor.url("auth/linkedin/token"), AuthUtil.getAppAuth(),
             mapOf("code" to code, "redirect_uri" to redirectUri), LinkedInTokenData::class.java, onSuccess, onError)

    /**
     * Sends a code to the email address in [body], to prove that it is the member's.
     */
    @JvmStatic
    fun sendVerificationEmail(handler: SubscriptionHandler?, body: SendVerificationEmailBody,
                              onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "email_verifications", body, onSuccess, onError)

    @JvmStatic
    fun validateVerificationCode(handler: SubscriptionHandler?, body: ValidateVerificationCodeBody,
                                 onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "email_verifications/validate", body, onSuccess, onError)

    // endregion

    // region Bundles and purchases

    /**
     * A bundle with its plans and the spaces it opens.
     */
    @JvmStatic
    fun getBundle(handler: SubscriptionHandler?, bundleId: Long,
                  callback: MNConsumer<in BundleData>, dataCallback: MNConsumer<in CommandError>): Command =
        send(handler, "GET", CommandExecutor.url("bundles/$bundleId"), AuthUtil.getUserAuthWithFallback(),
             null, BundleData::class.java, callback, dataCallback)

    /**
     * The member's purchase of a bundle, with its subscription.
     */
    @JvmStatic
    fun getPurchasedBundle(handler: SubscriptionHandler?, bundleId: Long,
                           onSuccess: MNConsumer<in PurchasedBundleData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "users/me/bundles/$bundleId", type = PurchasedBundleData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Buys a bundle under one of its plans: a plan that costs nothing is the member's at once; a
     * paid one needs a payment, which the server refuses here (402) until it has one.
     */
    @JvmStatic
    fun buyBundle(handler: SubscriptionHandler?, bundleId: Long, planId: Long, bundleToken: String?, paymentMethodId: String?,
                  promoCode: String, onSuccess: MNConsumer<in PurchasedBundleData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "bundles/$bundleId/purchases",
             body = mapOf("plan_id" to planId, "bundle_token" to bundleToken, "payment_method_id" to paymentMethodId,
                          "promo_code" to promoCode.takeIf { it.isNotBlank() }),
             type = PurchasedBundleData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Moves the member's subscription of a bundle to another of its plans.
     */
    @JvmStatic
    fun changeBundlePlan(handler: SubscriptionHandler?, bundleId: Long, planId: Long,
                         onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "PUT", "users/me/bundles/$bundleId/plan", mapOf("plan_id" to planId), onSuccess, onError)

    @JvmStatic
    fun getUpcomingCharges(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                           onError: MNConsumer<in CommandError>): Command =
        user<ListData<SubscriptionData>>(handler, "GET", "users/me/upcoming_charges", type = SUBSCRIPTION_LIST,
                                         onSuccess = { page -> onSuccess.accept(page.items.map { SettingsPurchase(it) }) }, onError = onError)

    @JvmStatic
    fun getSubscriptions(handler: SubscriptionHandler?, page: Int, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                         onError: MNConsumer<in CommandError>): Command = purchases(handler, "subscriptions", page, onSuccess, onError)

    @JvmStatic
    fun getImportedSubscriptions(handler: SubscriptionHandler?, page: Int, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                                 onError: MNConsumer<in CommandError>): Command = purchases(handler, "imported", page, onSuccess, onError)

    @JvmStatic
    fun getPastSubscriptions(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                             onError: MNConsumer<in CommandError>): Command = purchases(handler, "past_subscriptions", null, onSuccess, onError)

    @JvmStatic
    fun getInstallments(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                        onError: MNConsumer<in CommandError>): Command = purchases(handler, "installments", null, onSuccess, onError)

    @JvmStatic
    fun getPurchases(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                     onError: MNConsumer<in CommandError>): Command = purchases(handler, "purchases", null, onSuccess, onError)

    @JvmStatic
    fun getFree(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                onError: MNConsumer<in CommandError>): Command = purchases(handler, "free", null, onSuccess, onError)

    @JvmStatic
    fun getTokenGated(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                      onError: MNConsumer<in CommandError>): Command = purchases(handler, "token_gated", null, onSuccess, onError)

    @JvmStatic
    fun getOtherPurchases(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                          onError: MNConsumer<in CommandError>): Command = purchases(handler, "other", null, onSuccess, onError)

    @JvmStatic
    fun getPendingBundles(handler: SubscriptionHandler?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                          onError: MNConsumer<in CommandError>): Command = purchases(handler, "pending", null, onSuccess, onError)

    /**
     * One kind of the member's purchases ([kind]), one [page] of it for the paged kinds.
     */
    private fun purchases(handler: SubscriptionHandler?, kind: String, page: Int?, onSuccess: MNConsumer<in List<SettingsPurchase>>,
                          onError: MNConsumer<in CommandError>): Command =
        user<ListData<PurchasedBundleTinyData>>(handler, "GET", "users/me/purchases", mapOf("kind" to kind, "page" to page),
                                                null, PURCHASE_LIST,
                                                { list -> onSuccess.accept(list.items.map { SettingsPurchase(it) }) }, onError)

    /**
     * Sends the member a link to confirm that the subscriptions bought elsewhere (and brought
     * into the network) are theirs.
     */
    @JvmStatic
    fun sendImportedSubscriptionsVerificationEmail(handler: SubscriptionHandler?, onSuccess: MNAction,
                                                   onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "users/me/imported_subscriptions/verification", onSuccess = onSuccess, onError = onError)

    /**
     * Makes the member's imported subscriptions theirs, once their email is confirmed.
     */
    @JvmStatic
    fun finalizeImportedSubscriptions(handler: SubscriptionHandler?, onSuccess: MNAction,
                                      onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "users/me/imported_subscriptions/finalize", onSuccess = onSuccess, onError = onError)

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

    /**
     * Signs in with what a sign-in service ([service]: google, linkedin or facebook) issued for the
     * user; the answer carries the member's new token.
     */
    @JvmStatic
    fun signInWithService(handler: SubscriptionHandler?, service: String, token: String,
                          onSuccess: MNConsumer<in UserData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "POST", CommandExecutor.url("sessions/social"), AuthUtil.getAppAuth(),
             mapOf("service" to service, "token" to token), UserData::class.java, onSuccess, onError)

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
     * Saves changes to the member's profile and settings ([changes]: the server's field names and
     * their new values); the answer is the member as saved.
     */
    @JvmStatic
    fun updateUser(handler: SubscriptionHandler?, changes: Map<String, Any?>,
                   onSuccess: MNConsumer<in UserData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "PUT", "users/me", body = changes, type = UserData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Registers the device's push token for the member (as the app before sign-in).
     */
    @JvmStatic
    fun registerDeviceToken(handler: SubscriptionHandler?, token: String, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        send<Unit>(handler, "PUT", CommandExecutor.url("devices/${token.ifBlank { "none" }}"), AuthUtil.getUserAuthWithFallback(),
                   mapOf("platform" to "android"), null, { onSuccess.run() }, onError)

    @JvmStatic
    fun unregisterDeviceToken(handler: SubscriptionHandler?, token: String, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        send<Unit>(handler, "DELETE", CommandExecutor.url("devices/$token"), AuthUtil.getUserAuthWithFallback(),
                   null, null, { onSuccess.run() }, onError)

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

    // region Onboarding and chat

    /**
     * Opens the member's membership status of the bundle [bundleId] for the plan [planId], as
     * internal onboarding does when it starts on the bundle's gates; [bundleInviteToken] is the
     * invite that opens the bundle, when the member came with one.
     */
    @JvmStatic
    fun createInternalMembershipStatus(handler: SubscriptionHandler?, bundleId: Long, planId: Long, bundleInviteToken: String?,
                                       onSuccess: MNConsumer<in InternalMembershipStatusData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "bundles/$bundleId/membership_status",
             body = mapOf("plan_id" to planId, "bundle_invite_token" to bundleInviteToken),
             type = InternalMembershipStatusData::class.java, onSuccess = onSuccess, onError = onError)
    // region Profile, search and people

    private val SEARCH_RESULT_LIST: Type = object : TypeToken<ListData<SearchResultData>>() {}.type

    /**
     * A page of the places whose name matches [searchTerm], nearest to [latitude]/[longitude]
     * first when the device position is known. [type] is the list type the answer is read into.
     */
    @JvmStatic
    fun <T> getLocations(handler: SubscriptionHandler?, searchTerm: String, latitude: Double?, longitude: Double?,
                         page: Int, perPage: Int, type: Type,
                         onSuccess: MNConsumer<in ListData<T>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "locations",
             mapOf("search" to searchTerm.takeIf { it.isNotBlank() }, "lat" to latitude, "lng" to longitude,
                   "page" to page, "per_page" to perPage),
             type = type, onSuccess = onSuccess, onError = onError)

    /**
     * A page of what matches [searchTerm] in the space [spaceId] (members, posts, spaces), ordered
     * by [sort] in [order], only under the tags [tagIds] when there are any.
     */
    @JvmStatic
    fun search(handler: SubscriptionHandler?, spaceId: Long, searchTerm: String, sort: String, order: String, tagIds: LongArray,
               page: Int, perPage: Int,
               onSuccess: MNConsumer<in ListData<SearchResultData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/search",
             mapOf("q" to searchTerm, "sort" to sort, "order" to order, "tag_ids" to tagIds.toList().takeIf { it.isNotEmpty() },
                   "page" to page, "per_page" to perPage),
             type = SEARCH_RESULT_LIST, onSuccess = onSuccess, onError = onError)


    /**
     * The questions the server asks a member before it writes their about me.
     */
    @JvmStatic
    fun getAboutMeQuestions(handler: SubscriptionHandler?, onSuccess: MNConsumer<in AboutMeQuestionsData>,
                            onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "about_me/questions", type = AboutMeQuestionsData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Has the server write an about me from the member's [answers] (by question key).
     */
    @JvmStatic
    fun generateAboutMe(handler: SubscriptionHandler?, answers: Map<String, String>, onSuccess: MNConsumer<in AboutMeData>,
                        onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "about_me/generate", body = mapOf("answers" to answers), type = AboutMeData::class.java,
             onSuccess = onSuccess, onError = onError)

    /**
     * The groups of members the server puts together for the space [spaceId]: members who gave the
     * same answer to a profile question. [type] is the list type the answer is read into.
     */
    @JvmStatic
    fun <T> getGeneratedSegments(handler: SubscriptionHandler?, spaceId: Long, type: Type,
                                 onSuccess: MNConsumer<in ListData<T>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/generated_segments", type = type, onSuccess = onSuccess, onError = onError)
    // region Live (live broadcasts: attendees and speakers of a live session)

    private val LIVE_ATTENDEE_LIST: Type = object : TypeToken<ListData<com.syrino.android.features.live.data.LiveAttendeeData>>() {}.type

    /**
     * The attendees of live session [liveSpaceId] whose names hold [search] (everyone when blank).
     */
    @JvmStatic
    fun getLiveAttendees(handler: SubscriptionHandler?, liveSpaceId: Long, search: String?,
                         onSuccess: MNConsumer<in List<com.syrino.android.features.live.data.LiveAttendeeData>>,
                         onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "live_spaces/$liveSpaceId/attendees", mapOf("search" to search?.takeIf { it.isNotBlank() }),
             type = LIVE_ATTENDEE_LIST, onSuccess = items(onSuccess), onError = onError)

    /**
     * The creator invites the attendees [attendeeIds] of live session [liveSpaceId] to speak.
     */
    @JvmStatic
    fun inviteLiveHosts(handler: SubscriptionHandler?, liveSpaceId: Long, attendeeIds: List<Long>,
                        onSuccess: MNConsumer<in List<com.syrino.android.features.live.data.LiveAttendeeData>>,
                        onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "live_spaces/$liveSpaceId/host_invites", body = mapOf("attendee_ids" to attendeeIds),
             type = LIVE_ATTENDEE_LIST, onSuccess = items(onSuccess), onError = onError)

    /**
     * A change of one attendee's speaker state: [action] is resend, cancel, accept, decline or
     * remove; the answer is the attendee with their new role.
     */
    @JvmStatic
    fun updateLiveHost(handler: SubscriptionHandler?, liveSpaceId: Long, attendeeId: Long, action: String,
                       onSuccess: MNConsumer<in com.syrino.android.features.live.data.LiveAttendeeData>,
                       onError: MNConsumer<in CommandError>): Command
    {
        val (method, path) = when (action)
        {
            "resend"  -> "POST" to "live_spaces/$liveSpaceId/host_invites/$attendeeId/resend"
            "cancel"  -> "DELETE" to "live_spaces/$liveSpaceId/host_invites/$attendeeId"
            "accept"  -> "POST" to "live_spaces/$liveSpaceId/host_invites/$attendeeId/accept"
            "decline" -> "POST" to "live_spaces/$liveSpaceId/host_invites/$attendeeId/decline"
            else      -> "DELETE" to "live_spaces/$liveSpaceId/hosts/$attendeeId"
        }
        return user(handler, method, path, type = com.syrino.android.features.live.data.LiveAttendeeData::class.java,
                    onSuccess = onSuccess, onError = onError)
    }

    /**
     * A host of space [spaceId] starts a live session there, named [title]; it stays off the air
     * until the host goes live. The answer is the meeting the host joins.
     */
    @JvmStatic
    fun createLiveSpace(handler: SubscriptionHandler?, spaceId: Long, title: String,
                        onSuccess: MNConsumer<in com.syrino.android.features.live.data.ChimeMeetingData>,
                        onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "spaces/$spaceId/live_spaces", body = mapOf("title" to title),
             type = com.syrino.android.features.live.data.ChimeMeetingData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * The current member joins the meeting of live session [liveSpaceId].
     */
    @JvmStatic
    fun joinLiveSpace(handler: SubscriptionHandler?, liveSpaceId: Long,
                      onSuccess: MNConsumer<in com.syrino.android.features.live.data.ChimeMeetingData>,
                      onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "live_spaces/$liveSpaceId/attendees",
             type = com.syrino.android.features.live.data.ChimeMeetingData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * The current member leaves the meeting of live session [liveSpaceId].
     */
    @JvmStatic
    fun leaveLiveSpace(handler: SubscriptionHandler?, liveSpaceId: Long, onSuccess: MNAction?, onError: MNConsumer<in CommandError>?): Command =
        userAction(handler, "DELETE", "live_spaces/$liveSpaceId/attendees/me", onSuccess = onSuccess, onError = onError)

    /**
     * Adds [body] to the debug log of live session [liveSpaceId].
     */
    @JvmStatic
    fun sendLivestreamDebugLog(handler: SubscriptionHandler?, liveSpaceId: Long, body: Any, onError: MNConsumer<in CommandError>?): Command =
        userAction(handler, "POST", "live_spaces/$liveSpaceId/debug_logs", body = body, onSuccess = null, onError = onError)

    /**
     * The creator puts live session [liveSpaceId] on the air as [title]; the answer is the meeting
     * the creator joins as host.
     */
    @JvmStatic
    fun startLiveBroadcast(handler: SubscriptionHandler?, liveSpaceId: Long, title: String,
                           onSuccess: MNConsumer<in com.syrino.android.features.live.data.ChimeMeetingData>,
                           onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "live_spaces/$liveSpaceId/broadcast", body = mapOf("title" to title),
             type = com.syrino.android.features.live.data.ChimeMeetingData::class.java, onSuccess = onSuccess, onError = onError)

    // endregion

    // region Notifications

    private val NOTIFICATION_LIST: Type = object : TypeToken<ListData<com.syrino.android.data.json.NotificationData>>() {}.type

    /**
     * Page [page] of the member's notifications, newest first.
     */
    @JvmStatic
    fun getNotifications(handler: SubscriptionHandler?, page: Int, perPage: Int,
                         onSuccess: MNConsumer<in ListData<com.syrino.android.data.json.NotificationData>>,
                         onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "users/me/notifications", mapOf("page" to page, "per_page" to perPage),
             type = NOTIFICATION_LIST, onSuccess = onSuccess, onError = onError)

    /**
     * Marks the member's notification [notificationId] read.
     */
    @JvmStatic
    fun markNotificationRead(handler: SubscriptionHandler?, notificationId: Long, onSuccess: MNAction?,
                             onError: MNConsumer<in CommandError>?): Command =
        userAction(handler, "PUT", "users/me/notifications/$notificationId/read", onSuccess = onSuccess, onError = onError)

    /**
     * Marks every notification of the member read.
     */
    @JvmStatic
    fun markAllNotificationsRead(handler: SubscriptionHandler?, onSuccess: MNAction?, onError: MNConsumer<in CommandError>?): Command =
        userAction(handler, "PUT", "users/me/notifications/read", onSuccess = onSuccess, onError = onError)

    // endregion

    // region Events (who answered an event)

    /**
     * The members who gave [response] to occurrence [instanceIndex] of event [eventId] (the next
     * occurrence when blank), [count] after [offset].
     */
    @JvmStatic
    fun getEventRsvps(handler: SubscriptionHandler?, eventId: Long, instanceIndex: String?, response: String, offset: Int, count: Int,
                      onSuccess: MNConsumer<in List<MemberData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "events/$eventId/rsvps",
             mapOf("instance" to instanceIndex?.takeIf { it.isNotBlank() }, "response" to response, "offset" to offset, "count" to count),
             type = MEMBER_LIST, onSuccess = items(onSuccess), onError = onError)
    // region Settings, payments, spaces, welcome checklist, invite

    /**
     * Deletes the member's account for good; their session ends with it.
     */
    @JvmStatic
    fun deleteAccount(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "users/me", onSuccess = onSuccess, onError = onError)

    /**
     * What the signed-in member has in common with the member [memberId].
     */
    @JvmStatic
    fun getMemberSimilarities(handler: SubscriptionHandler?, memberId: Long, onSuccess: MNConsumer<in SimilaritiesData>,
                              onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "members/$memberId/similarities", type = SimilaritiesData::class.java, onSuccess = onSuccess, onError = onError)

    // endregion

    // The members who picked a choice of a poll, and those who reacted to a post, comment or chat message

    /**
     * The members who picked choice [choiceId] of the poll [postId] (polls whose answers are
     * public), [count] after [offset].
     */
    @JvmStatic
    fun getPollChoiceAnswerers(handler: SubscriptionHandler?, postId: Long, choiceId: Long, offset: Int, count: Int,
                               onSuccess: MNConsumer<in List<MemberData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "posts/$postId/poll_answers/$choiceId/members", mapOf("offset" to offset, "count" to count),
             type = MEMBER_LIST, onSuccess = items(onSuccess), onError = onError)

    /**
     * A page of the members who reacted to the [targetType] (post, comment, chat) [targetId], each
     * with their reaction, read as [type] (a list of the reactions' data).
     */
    @JvmStatic
    fun getReactionUsers(handler: SubscriptionHandler?, targetType: TargetableType, targetId: Long, page: Int, perPage: Int, type: Type,
                         onSuccess: MNConsumer<in ListData<*>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "reactions/users",
             mapOf("targetable_type" to targetType.name.lowercase(), "targetable_id" to targetId, "page" to page, "per_page" to perPage),
             null, type, onSuccess, onError)
    // The message a host sends to the members who answered an event

    /**
     * Sends [message] to the members who gave one of [responses] (yes, maybe, no) to occurrence
     * [instanceIndex] of event [eventId] (every occurrence when null).
     */
    @JvmStatic
    fun messageEventAttendees(handler: SubscriptionHandler?, eventId: Long, instanceIndex: String?, responses: List<String>, message: String,
                              onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "events/$eventId/attendee_messages",
                   mapOf("instance" to instanceIndex, "responses" to responses, "message" to message), onSuccess = onSuccess, onError = onError)

    /**
     * Page [page] (from 1) of the gifts the signed-in member sent or received in network
     * [networkId], newest first, [perPage] a page; [type] is the list's type, to read its items.
     */
    @JvmStatic
    fun <T> getGiftTransactions(handler: SubscriptionHandler?, networkId: Long, page: Int, perPage: Int, type: Type,
                                onSuccess: MNConsumer<in ListData<T>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "networks/$networkId/gift_transactions", mapOf("page" to page, "per_page" to perPage),
             type = type, onSuccess = onSuccess, onError = onError)
    // Calls of the onboarding and settings glue

    /**
     * What onboarding offers a member who creates a network: the categories a network can be about.
     */
    @JvmStatic
    fun getOnboardingData(handler: SubscriptionHandler?, onSuccess: MNConsumer<in OnboardingData>,
                          onError: MNConsumer<in CommandError>): Command =
        send(handler, "GET", CommandExecutor.url("onboarding_data"), AuthUtil.getActiveAuthWithFallback(), null,
             OnboardingData::class.java, onSuccess, onError)

    /**
     * Asks the server to email [email] a link to set a new password.
     */
    @JvmStatic
    fun requestPasswordReset(handler: SubscriptionHandler?, email: String, onSuccess: MNAction,
                             onError: MNConsumer<in CommandError>): Command =
        send<Unit>(handler, "POST", CommandExecutor.url("users/password_reset"), AuthUtil.getActiveAuthWithFallback(),
                   mapOf("email" to email), null, { onSuccess.run() }, onError)

    /**
     * Deletes one occurrence, [instanceId], of the recurring event [eventId]; the other occurrences
     * stay.
     */
    @JvmStatic
    fun deleteEventInstance(handler: SubscriptionHandler?, eventId: Long, instanceId: Long, onSuccess: MNAction,
                            onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "events/$eventId/instances/$instanceId", onSuccess = onSuccess, onError = onError)

    /**
     * Tells the hosts about the member [memberId], or with [postId] about that post.
     */
    @JvmStatic
    fun report(handler: SubscriptionHandler?, memberId: Long?, postId: Long?, onSuccess: MNAction,
               onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "reports", mapOf("member_id" to memberId, "post_id" to postId), onSuccess, onError)

    /**
     * The member's billing customer record.
     */
    @JvmStatic
    fun getCustomerData(handler: SubscriptionHandler?, onSuccess: MNConsumer<in CustomerData>,
                        onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "users/me/billing/customer", type = CustomerData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Turns off the member's two-step verification, so that it is set up again at their next
     * sign-in.
     */
    @JvmStatic
    fun resetMfa(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "users/me/mfa", onSuccess = onSuccess, onError = onError)

    /**
     * The pass to the event [eventId] when it is sold elsewhere: the link to the event's own page.
     */
    @JvmStatic
    fun getEventPass(handler: SubscriptionHandler?, eventId: Long, onSuccess: MNConsumer<in EventPassData>,
                     onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "events/$eventId/event_pass", type = EventPassData::class.java, onSuccess = onSuccess, onError = onError)

    // endregion
    // Crypto wallets of the member (web3), an occurrence of a recurring event, a new network

    private val WALLET_LIST: Type = object : TypeToken<ListData<com.syrino.android.features.web3.models.json.Wallet>>() {}.type

    /**
     * The wallets linked to the signed-in member's account, all in one list.
     */
    @JvmStatic
    fun getWallets(handler: SubscriptionHandler?, onSuccess: MNConsumer<in ListData<com.syrino.android.features.web3.models.json.Wallet>>,
                   onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "users/me/wallets", type = WALLET_LIST, onSuccess = onSuccess, onError = onError)

    /**
     * Links the wallet that signed the message in [body] to the member's account; [onSuccess] gets
     * the wallet as the server keeps it.
     */
    @JvmStatic
    fun createWallet(handler: SubscriptionHandler?, body: com.syrino.android.features.web3.models.json.body.CreateWalletBody,
                     onSuccess: MNConsumer<in com.syrino.android.features.web3.models.json.Wallet>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "users/me/wallets", body = body, type = com.syrino.android.features.web3.models.json.Wallet::class.java,
             onSuccess = onSuccess, onError = onError)

    /**
     * Unlinks [wallet] from the member's account.
     */
    @JvmStatic
    fun unlinkWallet(handler: SubscriptionHandler?, wallet: com.syrino.android.features.web3.models.json.Wallet, onSuccess: MNAction,
                     onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "users/me/wallets/${wallet.id}", onSuccess = onSuccess, onError = onError)

    /**
     * Occurrence [index] of the recurring event [eventId].
     */
    @JvmStatic
    fun getEventInstance(handler: SubscriptionHandler?, eventId: Long, index: String,
                         onSuccess: MNConsumer<in EventInstanceData>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "events/$eventId/instances/$index", type = EventInstanceData::class.java, onSuccess = onSuccess, onError = onError)
    // Hashtags

    private val HIGHLIGHTED_HASHTAG_LIST: Type = object : TypeToken<ListData<HighlightedHashtagData>>() {}.type

    /**
     * The hashtags space [spaceId] highlights, page [page] (from 1) of [pageSize].
     */
    @JvmStatic
    fun getHighlightedHashtags(handler: SubscriptionHandler?, spaceId: Long, page: Int, pageSize: Int,
                               onSuccess: MNConsumer<in List<HighlightedHashtagData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/highlighted_hashtags", mapOf("page" to page, "per_page" to pageSize),
             type = HIGHLIGHTED_HASHTAG_LIST, onSuccess = items(onSuccess), onError = onError)

    private val HASHTAG_LIST: Type = object : TypeToken<ListData<HashtagData>>() {}.type

    /**
     * The hashtags of the network that start with [query] (without the '#'), most used first.
     */
    @JvmStatic
    fun searchHashtags(handler: SubscriptionHandler?, query: String,
                       onSuccess: MNConsumer<in List<HashtagData>>, onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "hashtags", mapOf("query" to query), type = HASHTAG_LIST, onSuccess = items(onSuccess), onError = onError)

    // Course progress, course data, RSVP answers, AI chat completions, quizzes

    /**
     * The course of space [spaceId] in full: its table of contents and the member's progress.
     */
    @JvmStatic
    fun getCourse(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNConsumer<in com.syrino.android.features.course.data.CourseData>,
                  onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "spaces/$spaceId/course", type = com.syrino.android.features.course.data.CourseData::class.java,
             onSuccess = onSuccess, onError = onError)

    /**
     * Clears what the member completed in the course of space [spaceId].
     */
    @JvmStatic
    fun resetCourseProgress(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "spaces/$spaceId/course/progress", onSuccess = onSuccess, onError = onError)

    /**
     * Gives the signed-in member's answer [response] (yes, maybe, no, none) to occurrence
     * [instanceId] of event [eventId], or to every occurrence when it is null.
     */
    @JvmStatic
    fun answerEvent(handler: SubscriptionHandler?, eventId: Long, instanceId: Long?, response: String, onSuccess: MNAction,
                    onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "events/$eventId/rsvps", mapOf("response" to response, "instance_id" to instanceId),
                   onSuccess = onSuccess, onError = onError)

    /**
     * An AI chat completion: the text answering [userInput] under [systemPrompt], at most
     * [tokenCount] tokens long when given.
     */
    @JvmStatic
    fun getAiChatCompletion(handler: SubscriptionHandler?, systemPrompt: String, userInput: String, tokenCount: Int?,
                            onSuccess: MNConsumer<in com.syrino.android.features.ai.json.response.AiChatTextData>,
                            onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "ai/chat_completions",
             body = mapOf("system_prompt" to systemPrompt, "user_input" to userInput, "max_tokens" to tokenCount),
             type = com.syrino.android.features.ai.json.response.AiChatTextData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * An AI chat completion answering with a list of [itemCount] texts.
     */
    @JvmStatic
    fun getAiChatCompletionItems(handler: SubscriptionHandler?, systemPrompt: String, userInput: String, itemCount: Int,
                                 tokenCount: Int?, onSuccess: MNConsumer<in com.syrino.android.features.ai.json.response.AiChatArrayData>,
                                 onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "ai/chat_completions/items",
             body = mapOf("system_prompt" to systemPrompt, "user_input" to userInput, "count" to itemCount, "max_tokens" to tokenCount),
             type = com.syrino.android.features.ai.json.response.AiChatArrayData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * An AI chat completion answering yes or no.
     */
    @JvmStatic
    fun getAiChatCompletionYesNo(handler: SubscriptionHandler?, systemPrompt: String, userInput: String,
                                 onSuccess: MNConsumer<in com.syrino.android.features.ai.json.response.AiChatBooleanData>,
                                 onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "ai/chat_completions/yes_no",
             body = mapOf("system_prompt" to systemPrompt, "user_input" to userInput),
             type = com.syrino.android.features.ai.json.response.AiChatBooleanData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * The questions of the quiz post [postId], in order: each a post whose choices are the
     * answers to pick from.
     */
    @JvmStatic
    fun getQuizQuestions(handler: SubscriptionHandler?, postId: Long, onSuccess: MNConsumer<in List<FeedData>>,
                         onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "posts/$postId/quiz/questions", type = FEED_LIST, onSuccess = items(onSuccess), onError = onError)

    /**
     * Hands in the member's [answers] (question post id to the answer picked) to the quiz post
     * [postId]; the server answers with their marking.
     */
    @JvmStatic
    fun submitQuizAnswers(handler: SubscriptionHandler?, postId: Long, answers: Map<Long, String>,
                          onSuccess: MNConsumer<in com.syrino.android.features.quiz.data.QuizAttemptData>,
                          onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "posts/$postId/quiz/attempts",
             body = mapOf("answers" to answers.map { (id, answer) -> mapOf("question_id" to id, "answer" to answer) }),
             type = com.syrino.android.features.quiz.data.QuizAttemptData::class.java, onSuccess = onSuccess, onError = onError)

    // Notification settings of the member's spaces, the welcome checklist

    private val NOTIFICATION_SETTING_LIST: Type = object : TypeToken<ListData<com.syrino.android.data.json.NotificationSettingsData>>() {}.type

    /**
     * One page ([page] from 1, [count] a page) of the notification settings of the member's spaces.
     */
    @JvmStatic
    @JvmOverloads
    fun getSpaceNotificationSettings(handler: SubscriptionHandler?, onSuccess: MNConsumer<in ListData<com.syrino.android.data.json.NotificationSettingsData>>,
                                     onError: MNConsumer<in CommandError>, page: Int = 1, count: Int = 20): Command =
        user(handler, "GET", "users/me/space_notification_settings", mapOf("page" to page, "count" to count),
             type = NOTIFICATION_SETTING_LIST, onSuccess = onSuccess, onError = onError)

    /**
     * The welcome checklist of the current network for the member.
     */
    @JvmStatic
    fun getWelcomeChecklist(handler: SubscriptionHandler?, onSuccess: MNConsumer<in com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData>,
                            onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "welcome_checklist", type = com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData::class.java,
             onSuccess = onSuccess, onError = onError)

    /**
     * Marks item [itemId] of the welcome checklist done (or not); the answer holds the new progress.
     */
    @JvmStatic
    fun updateWelcomeChecklistItem(handler: SubscriptionHandler?, itemId: Long, completed: Boolean,
                                   onSuccess: MNConsumer<in com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData>,
                                   onError: MNConsumer<in CommandError>): Command =
        user(handler, "PUT", "welcome_checklist/items/$itemId", body = mapOf("completed" to completed),
             type = com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData::class.java,
             onSuccess = onSuccess, onError = onError)

    // Badges

    /**
     * The badge [badgeId] as the server has it: its name, what it is given for and its image.
     */
    @JvmStatic
    fun getBadge(handler: SubscriptionHandler?, badgeId: Long, onSuccess: MNConsumer<in com.syrino.android.features.badges.data.BadgeData>,
                 onError: MNConsumer<in CommandError>): Command =
        user(handler, "GET", "badges/$badgeId", type = com.syrino.android.features.badges.data.BadgeData::class.java,
             onSuccess = onSuccess, onError = onError)

    // endregion

    /**
     * Creates a network named [name], filed under [categories], for the user onboarding as its
     * creator; [onSuccess] gets the new network.
     */
    @JvmStatic
    fun createNetwork(handler: SubscriptionHandler?, name: String, categories: List<String>,
                      onSuccess: MNConsumer<in NetworkData>, onError: MNConsumer<in CommandError>): Command =
        send(handler, "POST", CommandExecutor.url("networks"), AuthUtil.getActiveAuthWithFallback(),
             mapOf("name" to name, "categories" to categories), NetworkData::class.java, onSuccess, onError)

    // The list of a member's networks sent to their email
    /**
     * Asks the server to email [email] the list of the networks that address belongs to.
     */
    @JvmStatic
    fun sendNetworkList(handler: SubscriptionHandler?, email: String, onSuccess: MNAction,
                        onError: MNConsumer<in CommandError>): Command =
        send<Unit>(handler, "POST", CommandExecutor.url("users/network_list"), AuthUtil.getActiveAuthWithFallback(),
                   mapOf("email" to email), null, { onSuccess.run() }, onError)

    /**
     * Rates the AI interaction [interactionId] with [sentiment], for what it produced: the
     * [targetableType] [targetableId].
     */
    @JvmStatic
    fun rateAiInteraction(handler: SubscriptionHandler?, interactionId: Long,
                          sentiment: com.syrino.android.features.ai.constants.AiSentiment,
                          targetableType: com.syrino.android.data.constants.TargetableType, targetableId: Long,
                          onSuccess: MNConsumer<in Unit>, onError: MNConsumer<in CommandError>): Command =
        send<Unit>(handler, "POST", CommandExecutor.url("ai_interactions/$interactionId/rating"), AuthUtil.getActiveAuthWithFallback(),
                   mapOf("sentiment" to sentiment, "targetable_type" to targetableType, "targetable_id" to targetableId),
                   null, { onSuccess.accept(Unit) }, onError)

    // Internal onboarding

    /**
     * Drops the member's membership status of the bundle [bundleId]: the progress made in joining
     * it through its gates (answers, access request, chosen plan).
     */
    @JvmStatic
    fun cancelInternalMembershipStatus(handler: SubscriptionHandler?, bundleId: Long,
                                       onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "bundles/$bundleId/membership_status", onSuccess = onSuccess, onError = onError)
    // A gift given to a member, a prompt dismissed
    /**
     * Gives member [recipientId] the gift [giftDefinitionId] of network [networkId]; [source]
     * names where it was given from. [onSuccess] gets the gift given.
     */
    @JvmStatic
    fun sendGift(handler: SubscriptionHandler?, networkId: Long, recipientId: Long, giftDefinitionId: Long, source: String,
                 onSuccess: MNConsumer<in com.syrino.android.features.gamification.data.GiftTransactionData>,
                 onError: MNConsumer<in CommandError>): Command =
        user(handler, "POST", "networks/$networkId/gift_transactions",
             body = mapOf("recipient_id" to recipientId, "gift_definition_id" to giftDefinitionId, "source" to source),
             type = com.syrino.android.features.gamification.data.GiftTransactionData::class.java, onSuccess = onSuccess, onError = onError)

    /**
     * Dismisses the prompt [promptId] (an advertisement of the feed) for the signed-in member: the
     * server stops sending it.
     */
    @JvmStatic
    fun dismissPrompt(handler: SubscriptionHandler?, promptId: String, onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "prompts/$promptId/dismissal", onSuccess = onSuccess, onError = onError)
    // Answering an event
    /**
     * Sends the member's answer [response] (yes, maybe, no) to occurrence [instanceIndex] of event
     * [eventId] (by its position in time; null: the event itself, or its next occurrence).
     */
    @JvmStatic
    fun rsvpEvent(handler: SubscriptionHandler?, eventId: Long, instanceIndex: Int?, response: String,
                  onSuccess: MNAction, onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "POST", "events/$eventId/rsvps", mapOf("instance" to instanceIndex, "response" to response), onSuccess, onError)
    // Cancelling the member's subscription of a bundle
    /**
     * Cancels the member's subscription of the bundle [bundleId]: it renews no more, and the
     * access it gave ends with the period already paid.
     */
    @JvmStatic
    fun cancelBundleSubscription(handler: SubscriptionHandler?, bundleId: Long, onSuccess: MNAction,
                                 onError: MNConsumer<in CommandError>): Command =
        userAction(handler, "DELETE", "users/me/bundles/$bundleId/subscription", null, onSuccess, onError)
    // The second step (MFA) of a sign-in

    /**
     * Has the server check the authenticator [code] for the sign-in whose [token] allows only the
     * second step; [onSuccess] hears once the code passed.
     */
    @JvmStatic
    fun verifyMfaCode(handler: SubscriptionHandler?, token: String, code: String,
                      onSuccess: MNConsumer<in Unit>, onError: MNConsumer<in CommandError>): Command =
        send<Unit>(handler, "POST", CommandExecutor.url("mfa/verifications"), AuthUtil.formatBearer(token),
                   mapOf("code" to code), null, { onSuccess.accept(Unit) }, onError)
}
