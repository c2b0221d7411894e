package com.syrino.android.features.chat.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.BaseObservable
import app.chat.conversation.ConversationMessageConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.Realtime
import com.syrino.android.app.realtime.RealtimeChannel
import com.syrino.android.app.realtime.RealtimeEvent
import com.syrino.android.app.realtime.constants.PusherSubscriptionType
import com.syrino.android.app.utils.AuthUtil
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.PersonTinyData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.ChatUnreadCountData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.chat.component.detail.ChatTypingModel
import com.syrino.android.features.chat.realtime.ChatActivityEvent
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCase
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCase
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.CurrentUserReactionsResponse
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A conversation the member takes part in, or is about to start, and its messages loaded so far,
 * oldest first. Older messages come in through [previousPageLoadStrategy], newer ones through
 * [nextPageLoadStrategy] and its realtime channel, which [registerReceiver] subscribes.
 *
 * A thread is a conversation too: the replies to [messageData], a message of the conversation
 * [rootConversationId]. A conversation or thread the server does not hold yet has the id -1; its
 * first message starts it.
 */
class Conversation private constructor(
    data: ConversationData,
    val getMessagesUseCase: GetMessagesUseCase,
    val getConversationStarterUseCase: GetConversationStarterUseCase
) : BaseObservable(), IndexablePageableModel<ChatMessageData>, Serializable
{
    /**
     * Where a conversation should open: at [messageId] instead of at its latest message.
     */
    class GoToMessageData(val messageId: Long) : Serializable
    {
        fun isEmpty(): Boolean = messageId < 0

        fun isNotEmpty(): Boolean = !isEmpty()

        companion object
        {
            @JvmField
            val EMPTY = GoToMessageData(-1L)
        }
    }

    /** What the server last said about the conversation. */
    var data: ConversationData = data
        private set

    var goToMessageData: GoToMessageData = GoToMessageData.EMPTY

    /** The loaded messages, oldest first. */
    @Transient
    val messages: SnapshotStateList<ChatMessageData> = mutableStateListOf()

    /** Who is writing in the conversation now. */
    @Transient
    val typingModel: ChatTypingModel = ChatTypingModel()

    @delegate:Transient
    var typingRevision: Int by mutableIntStateOf(0)
        private set

    @delegate:Transient
    var unreadCount: Int by mutableIntStateOf(data.unreadCount)
        private set

    @delegate:Transient
    var lastMessage: ChatMessageData by mutableStateOf(data.lastMessage.markedForCurrentUser())
        private set

    @delegate:Transient
    private var muted: Boolean by mutableStateOf(data.isMuted)

    /** Set while a screen shows the conversation, so its new messages count as read. */
    var isConversationActive: Boolean = false

    private val privateChatDisabledUserIds: MutableSet<Long> = data.privateChatDisabledMemberIds.toMutableSet()

    private var dataUpdatedEventListener: MNAction? = null

    override val previousPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchPrevious() }

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    @Transient
    private var realtimeChannel: RealtimeChannel? = null

    init
    {
        messages.addAll(data.messages.map { it.markedForCurrentUser() })
        if (isNew())
        {
            previousPageLoadStrategy.hasMore = false
            nextPageLoadStrategy.hasMore = false
        }
    }

    /*
    *****************************
    region // Public Getters Region
    *****************************
     */

    val id: Long
        get() = data.id

    val type: ConversationType
        get() = ConversationType.from(data.conversationType)

    fun isEmpty(): Boolean = data.isEmpty() && data.users.isEmpty() && !isThread()

    /** Whether the server does not hold the conversation yet: its first message starts it. */
    fun isNew(): Boolean = id < 0

    fun isNewThread(): Boolean = isThread() && isNew()

    fun isSingleUser(): Boolean = type == ConversationType.PAIR

    fun isGroupChat(): Boolean = type == ConversationType.GROUP

    fun isAllMemberChat(): Boolean = type == ConversationType.NETWORK || type == ConversationType.FLEX_SPACE

    fun isThread(): Boolean = type == ConversationType.THREAD

    fun isMuted(): Boolean = muted

    val isLiveSpaceChat: Boolean
        get() = type == ConversationType.LIVE_SPACE

    val isFlexSpaceAllMemberChat: Boolean
        get() = type == ConversationType.FLEX_SPACE

    /** The members other than the signed-in one. */
    val pairedMembers: List<PersonThinData>
        get() = data.users.filter { it.id != currentUserId() }

    /** The other member of a conversation of two. */
    val pairedMember: PersonThinData?
        get() = if (isSingleUser()) pairedMembers.firstOrNull() else null

    /** Who a message goes to when it starts a conversation of two (-1 for other conversations). */
    val recipientId: Long
        get() = pairedMember?.id ?: -1L

    val memberCount: Int
        get() = if (data.memberCount > 0) data.memberCount else data.users.size

    /** The conversation's name: its title, or else the other members' names. */
    val title: String
        get() = data.title.ifBlank { pairedMembers.joinToString(", ") { it.getFullName() } }

    val avatarUrls: List<String>
        get() = pairedMembers.map { it.avatarUrl }.filter { it.isNotEmpty() }

    val lastMessageUserAvatarUrl: String
        get() = if (lastMessage.isEmpty() || lastMessage.isCurrentUser) "" else lastMessage.user.avatarUrl

    /** The latest message as the chat toast shows it: the sender's name, bold, and the text. */
    val latestMessageToastText: String
        get() = "<b>${lastMessage.user.getFullName()}</b>: ${lastMessage.htmlText.ifEmpty { lastMessage.text }}"

    /** The message a thread hangs from (an empty message for other conversations). */
    val messageData: ChatMessageData
        get() = data.rootMessage

    /** The id of the message a thread hangs from; null for other conversations. */
    val messageId: Long?
        get() = data.messageId.takeIf { it > 0 } ?: data.rootMessage.id.takeIf { isThread() && it > 0 }

    val rootConversationId: Long
        get() = data.rootConversationId

    /** The key the conversation's draft is kept under in the draft repository. */
    val draftRepositoryKey: String
        get() = when
        {
            !isNew()   -> "chat_conversation_$id"
            isThread() -> "chat_thread_$messageId"
            else       -> "chat_members_" + pairedMembers.map { it.id }.sorted().joinToString("_")
        }

    /** Seconds since the latest message (or the last change) of the conversation; the age of a new one is 0. */
    val updatedAtAgeInSeconds: Long
        get()
        {
            val stamp = lastMessage.createdAt.ifEmpty { data.updatedAt }
            if (stamp.isEmpty()) return if (isNew()) 0L else Long.MAX_VALUE
            return try
            {
                (System.currentTimeMillis() - Instant.parse(stamp).toEpochMilli()) / 1000L
            }
            catch (e: DateTimeParseException)
            {
                Long.MAX_VALUE
            }
        }

    /**
     * Whether private chat is off for this conversation of two: the other member or the signed-in
     * one turned it off.
     */
    val isPrivateChatDisabled: Boolean
        get() = isSingleUser() && ((pairedMember?.id ?: -1L) in privateChatDisabledUserIds || !User.current().isPrivateChatEnabled)

    /**
     * Whether private chat is off where the conversation lives: for a thread, in the conversation
     * it hangs from.
     */
    val isPrivateChatDisabledInRoot: Boolean
        get() = if (isThread()) Conversations.findLoadedConversationById(rootConversationId)?.isPrivateChatDisabled ?: false
                else isPrivateChatDisabled

    override val count: Int
        get() = messages.size

    override fun getItem(index: Int): ChatMessageData = messages[index]

    override fun getItemPosition(item: ChatMessageData): Int = messages.indexOfFirst { it.id == item.id }

    override fun getItemId(item: ChatMessageData): String = item.id.toString()

    override fun iterator(): Iterator<ChatMessageData> = ArrayList(messages).iterator()

    /*
    *****************************
    endregion // Public Getters Region
    *****************************
     */

    /*
    *****************************
    region // Messages Region... Paging through the messages.
    *****************************
     */

    override fun clear()
    {
        messages.clear()
        previousPageLoadStrategy.clear()
        nextPageLoadStrategy.clear()
        if (isNew())
        {
            previousPageLoadStrategy.hasMore = false
            nextPageLoadStrategy.hasMore = false
        }
    }

    /**
     * Loads the page of messages before the oldest one loaded; with none loaded, the latest page,
     * or the page ending at [goToMessageData]'s message.
     */
    suspend fun fetchPrevious(): PageLoadResult
    {
        if (isNew()) return PageLoadResult.Success(0, true)
        val oldest = messages.firstOrNull()
        val beforeId = when
        {
            oldest != null                -> oldest.id
            goToMessageData.isNotEmpty()  -> goToMessageData.messageId + 1
            else                          -> null
        }
        return when (val result = getMessagesUseCase(id, beforeId, null, MESSAGE_PAGE_SIZE))
        {
            is SimpleResult.Failure -> PageLoadResult.Error(result.error)
            is SimpleResult.Success ->
            {
                val page = result.data.map { it.markedForCurrentUser() }.filter { message -> messages.none { it.id == message.id } }
                messages.addAll(0, page)
                // A first page loaded at the latest message leaves nothing newer to load.
                if (oldest == null && goToMessageData.isEmpty()) nextPageLoadStrategy.hasMore = false
                notifyDataUpdated()
                PageLoadResult.Success(page.size, result.data.size < MESSAGE_PAGE_SIZE)
            }
        }
    }

    /**
     * Loads the page of messages after the newest one loaded; with none loaded, the latest page.
     */
    suspend fun fetchNext(): PageLoadResult
    {
        if (isNew()) return PageLoadResult.Success(0, true)
        // With a chosen message, the page ending at it says nothing of newer pages.
        val newest = messages.lastOrNull() ?: return fetchPrevious().let { result ->
            if (goToMessageData.isEmpty()) result.also { nextPageLoadStrategy.hasMore = false }
            else if (result is PageLoadResult.Success) PageLoadResult.Success(result.itemCount, false)
            else result
        }
        return when (val result = getMessagesUseCase(id, null, newest.id, MESSAGE_PAGE_SIZE))
        {
            is SimpleResult.Failure -> PageLoadResult.Error(result.error)
            is SimpleResult.Success ->
            {
                val page = result.data.map { it.markedForCurrentUser() }.filter { message -> messages.none { it.id == message.id } }
                messages.addAll(page)
                page.lastOrNull()?.let { lastMessage = it }
                notifyDataUpdated()
                PageLoadResult.Success(page.size, result.data.size < MESSAGE_PAGE_SIZE)
            }
        }
    }

    /**
     * Drops the loaded messages and loads the page to show first again.
     */
    suspend fun refresh(): PageLoadResult
    {
        clear()
        return previousPageLoadStrategy.fetchMore()
    }

    /*
    *****************************
    endregion // Messages Region
    *****************************
     */

    /*
    *****************************
    region // Actions Region... What the member does with the conversation.
    *****************************
     */

    /**
     * Marks the conversation read on the server; the member's unread count drops by its unread
     * messages.
     */
    fun markRead(handler: SubscriptionHandler?)
    {
        if (isNew()) return
        NetworkPresenter.markConversationRead(handler, id, {
            val user = User.current()
            user.updateNetworkUnreadMessageCount((user.unreadChatCount - unreadCount).coerceAtLeast(0))
            unreadCount = 0
            notifyDataUpdated()
        }, { Timber.w("Could not mark conversation $id read: ${it.message}") })
    }

    /**
     * Mutes the conversation, or unmutes a muted one; [onComplete] runs once the server took it.
     */
    fun toggleMute(handler: SubscriptionHandler, onComplete: MNAction)
    {
        val mute = !isMuted()
        NetworkPresenter.muteConversation(handler, id, mute, { handleActionComplete(this, mute, onComplete) }, { DialogUtil.showError(it) })
    }

    /**
     * Takes the conversation off the member's list; [onComplete] runs once it is gone.
     */
    fun archive(handler: SubscriptionHandler, onComplete: MNAction)
    {
        NetworkPresenter.archiveConversation(handler, id, {
            Conversations.removeConversationById(id)
            Conversations.forceUpdate()
            onComplete.run()
        }, { DialogUtil.showError(it) })
    }

    /**
     * Tells the other members that the signed-in member started or stopped writing.
     */
    fun sendTypingEvent(typing: Boolean)
    {
        val channel = realtimeChannel ?: return
        val me = User.current()
        val writer = PersonTinyData().apply {
            id = me.id
            name = me.toPersonThin().getFullName()
        }
        val event = TypingEventData().apply {
            conversationId = this@Conversation.id
            user = writer
            this.typing = typing
        }
        channel.trigger(TYPING_EVENT, JsonConverter.toJson(event))
    }

    /**
     * Records that member [userId] turned private chat on or off.
     */
    fun updatePrivateChatUserFlag(userId: Long, enabled: Boolean)
    {
        if (enabled) privateChatDisabledUserIds.remove(userId) else privateChatDisabledUserIds.add(userId)
        notifyDataUpdated()
    }

    /**
     * Puts the signed-in member's reaction [emoji] on message [messageId], or takes it off when it
     * is there already; null takes every reaction of the member off the message.
     */
    fun updateMessageReaction(messageId: Long, emoji: String?)
    {
        val current = UserReactionsRepository.getReactionsByTypeAndId(TargetableType.CHAT, messageId)
        val updated = when
        {
            emoji == null                   -> emptyList()
            current.any { it.emoji == emoji } -> current.filter { it.emoji != emoji }
            else                            -> current + CurrentUserEmojiReactionData(emoji, emoji).apply {
                targetableId = messageId
                targetableType = TargetableType.CHAT
            }
        }
        UserReactionsRepository.setReactions(TargetableType.CHAT, messageId, updated)
        notifyDataUpdated()
    }

    fun setDataUpdatedEventListener(listener: MNAction)
    {
        dataUpdatedEventListener = listener
    }

    /*
    *****************************
    endregion // Actions Region
    *****************************
     */

    /*
    *****************************
    region // Realtime Region... Updates from the conversation's channel and the member's.
    *****************************
     */

    /**
     * Listens on the conversation's realtime channel (and, through the member's own channel, to its
     * unread count), connecting the realtime client first when it is not.
     */
    fun registerReceiver()
    {
        if (isNew() || realtimeChannel != null) return
        val channel = RealtimeChannel("presence-conversation-$id", PusherSubscriptionType.PRESENCE, listOf(ConversationEvents(this)))
        realtimeChannel = channel
        Realtime.addUserEvent(ChatActivityEvent)
        if (!Realtime.isConnected) Realtime.connect(AuthUtil.getUserAuth(), currentUserId())
        Realtime.subscribe(channel)
    }

    fun unregisterReceiver()
    {
        realtimeChannel?.let { Realtime.unsubscribe(it) }
        realtimeChannel = null
    }

    /**
     * The conversation's unread count changed on the server; an open conversation is read at once.
     */
    fun updateFromRealtime(payload: ChatUnreadCountData)
    {
        unreadCount = payload.unreadCount
        if (isConversationActive && unreadCount > 0) markRead(null)
        notifyDataUpdated()
    }

    /**
     * A reply came into this thread.
     */
    fun updateRepliesFromRealtime(payload: ChatMessageReplyData)
    {
        if (!payload.lastReply.isEmpty()) lastMessage = payload.lastReply.markedForCurrentUser()
        notifyDataUpdated()
    }

    fun onMessageRemoved(data: ChatRemovedData)
    {
        messages.removeAll { it.id == data.messageId }
        if (lastMessage.id == data.messageId) lastMessage = messages.lastOrNull() ?: ChatMessageData()
        notifyDataUpdated()
    }

    /**
     * A reply came into the thread of one of this conversation's messages: the message shows the
     * thread's size now.
     */
    fun onReplyReceived(data: ChatMessageReplyData)
    {
        val index = messages.indexOfFirst { it.id == data.messageId }
        if (index >= 0)
        {
            messages[index] = copyOf(messages[index]).apply {
                replyCount = data.replyCount
                threadConversationId = data.conversationThreadId
            }
        }
        notifyDataUpdated()
    }

    /**
     * Another member started or stopped writing; a writer who goes quiet is dropped after
     * [TYPING_TIMEOUT_MILLIS].
     */
    fun onTypingEvent(data: TypingEventData)
    {
        if (data.user.id == currentUserId()) return
        typingModel.processTypingEvent(data)
        typingRevision++
        if (data.typing)
        {
            val user = data.user
            AppUtil.runAfterDelay(TYPING_TIMEOUT_MILLIS) {
                if (typingModel.getTypingUsers().any { it === user })
                {
                    typingModel.removeTypingUser(user)
                    typingRevision++
                }
            }
        }
    }

    /**
     * A message whose payload was too large for the channel was fetched in full.
     */
    fun onFullMessageReceived(payload: ChatMessagePayload)
    {
        onMessageReceived(this, payload)
    }

    private fun notifyDataUpdated()
    {
        notifyChange()
        MNCallback.safeInvoke(dataUpdatedEventListener)
    }

    /*
    *****************************
    endregion // Realtime Region
    *****************************
     */

    override fun toString(): String = "Conversation($id, $type)"

    /**
     * The events of a conversation's channel, handed to [ConversationMessageConsumer] by kind.
     */
    private class ConversationEvents(private val conversation: Conversation) : RealtimeEvent()
    {
        override fun getEvents(): Array<String> = arrayOf(NEW_MESSAGE_EVENT, MESSAGE_REMOVED_EVENT, NEW_REPLY_EVENT, TYPING_EVENT)

        override fun parseAndProcess(eventName: String, json: String)
        {
            when (eventName)
            {
                NEW_MESSAGE_EVENT     -> JsonConverter.deserializeInto(json, ChatMessagePayload::class.java)?.let { onMessagePayload(conversation, it) }
                MESSAGE_REMOVED_EVENT -> JsonConverter.deserializeInto(json, ChatRemovedData::class.java)?.let { onChatRemoved(conversation, it) }
                NEW_REPLY_EVENT       -> JsonConverter.deserializeInto(json, ChatMessageReplyData::class.java)?.let { onReplyUpdated(it, conversation) }
                TYPING_EVENT          -> JsonConverter.deserializeInto(json, TypingEventData::class.java)?.let { onTypingEvent(conversation, it) }
            }
        }
    }

    companion object
    {
        /** How many messages a page holds. */
        const val MESSAGE_PAGE_SIZE = 20

        /** How long a member counts as writing after their last typing event. */
        const val TYPING_TIMEOUT_MILLIS = 6_000L

        const val NEW_MESSAGE_EVENT = "new_message"
        const val MESSAGE_REMOVED_EVENT = "message_removed"
        const val NEW_REPLY_EVENT = "new_reply"
        const val TYPING_EVENT = "client-typing"

        @JvmStatic
        fun create(
            data: ConversationData,
            getMessagesUseCase: GetMessagesUseCase,
            getConversationStarterUseCase: GetConversationStarterUseCase
        ): Conversation = Conversation(data, getMessagesUseCase, getConversationStarterUseCase)

        @JvmStatic
        fun empty(): Conversation = create(ConversationData())

        private fun create(data: ConversationData): Conversation =
            create(data, GetMessagesUseCaseImpl(ChatMessagesServiceImpl()), GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl()))

        /**
         * A conversation of the signed-in member with [members] that the server does not hold yet;
         * one other member makes it a conversation of two.
         */
        @JvmStatic
        fun createPartial(members: List<PersonThinData>): Conversation = create(ConversationData().apply {
            conversationType = if (members.size == 1) ConversationType.PAIR.value else ConversationType.GROUP.value
            users = listOf(User.current().toPersonThin()) + members
            memberCount = users.size
        })

        /**
         * The thread of [message], a message of [root]: the one the server holds, or a new one
         * that its first reply starts.
         */
        @JvmStatic
        fun createThread(root: Conversation, message: ChatMessageData): Conversation = create(ConversationData().apply {
            id = message.threadConversationId
            conversationType = ConversationType.THREAD.value
            users = root.data.users
            memberCount = root.memberCount
            rootConversationId = root.id
            messageId = message.id
            rootMessage = message
        })

        /**
         * Opens [conversation].
         */
        @JvmStatic
        fun onConversationAction(conversation: Conversation)
        {
            sendNavigationCommand(NavigateToChat(conversation))
        }

        /**
         * A message arrived: a new one is added after the loaded ones (unless newer pages are
         * still to load), a changed one replaces its loaded copy.
         */
        @JvmStatic
        fun onMessageReceived(conversation: Conversation, payload: ChatMessagePayload)
        {
            val message = payload.data.markedForCurrentUser()
            val index = conversation.messages.indexOfFirst { it.id == message.id }
            when
            {
                index >= 0                                              -> conversation.messages[index] = message
                payload.isNewMessage && !conversation.nextPageLoadStrategy.hasMore -> conversation.messages.add(message)
            }
            if (payload.isNewMessage && message.id >= conversation.lastMessage.id) conversation.lastMessage = message
            // The member does not see what arrives while somebody is writing, so the writer is done.
            conversation.typingModel.removeTypingUser(PersonTinyData().apply { id = message.user.id })
            conversation.typingRevision++
            if (conversation.isConversationActive && !message.isCurrentUser) conversation.markRead(null)
            conversation.notifyDataUpdated()
        }

        /**
         * A message payload came in on the channel: an overflowed one is fetched first.
         */
        @JvmStatic
        fun onMessagePayload(conversation: Conversation, payload: ChatMessagePayload)
        {
            if (!payload.isOverflowed)
            {
                ConversationMessageConsumer(conversation, 0).accept(payload)
                return
            }
            MBApplication.scope.launch {
                when (val result = conversation.getMessagesUseCase.getMessage(conversation.id, payload.data.id))
                {
                    is SimpleResult.Success -> ConversationMessageConsumer(conversation, 4).accept(ChatMessagePayload(payload.isNewMessage, result.data))
                    is SimpleResult.Failure -> Timber.w("Could not fetch overflowed message: " + result.error.message)
                }
            }
        }

        @JvmStatic
        fun onTypingEvent(conversation: Conversation, data: TypingEventData)
        {
            ConversationMessageConsumer(conversation, 3).accept(data)
        }

        @JvmStatic
        fun onReplyUpdated(data: ChatMessageReplyData, conversation: Conversation)
        {
            ConversationMessageConsumer(conversation, 2).accept(data)
        }

        @JvmStatic
        fun onChatRemoved(conversation: Conversation, data: ChatRemovedData)
        {
            ConversationMessageConsumer(conversation, 1).accept(data)
        }

        /**
         * The reactions on one of the conversation's messages changed.
         */
        @JvmStatic
        fun onReactionsUpdated(conversation: Conversation, data: UpdatedReactionsData)
        {
            if (data.targetableType != TargetableType.CHAT) return
            if (conversation.messages.any { it.id == data.targetableId }) conversation.notifyDataUpdated()
        }

        /**
         * The signed-in member's own reactions on the conversation's messages came in.
         */
        @JvmStatic
        fun onReactionsUpdated(conversation: Conversation, data: CurrentUserReactionsResponse)
        {
            data.reactions.filter { it.targetableType == TargetableType.CHAT }.groupBy { it.targetableId }.forEach { (messageId, reactions) ->
                UserReactionsRepository.setReactions(TargetableType.CHAT, messageId, reactions)
            }
            conversation.notifyDataUpdated()
        }

        /**
         * The server started [conversation] (or its thread) with its first message: the conversation
         * takes the server's data and is kept, and [consumer] gets it.
         */
        @JvmStatic
        fun applyConversationData(conversation: Conversation, consumer: MNConsumer<Any?>, data: ConversationData)
        {
            conversation.data = data
            conversation.messages.clear()
            conversation.messages.addAll(data.messages.map { it.markedForCurrentUser() })
            conversation.lastMessage = data.lastMessage.markedForCurrentUser()
            conversation.unreadCount = data.unreadCount
            conversation.muted = data.isMuted
            conversation.previousPageLoadStrategy.clear()
            conversation.previousPageLoadStrategy.hasMore = data.messages.size >= MESSAGE_PAGE_SIZE
            conversation.nextPageLoadStrategy.hasMore = false
            Conversations.registerConversation(conversation, true)
            conversation.registerReceiver()
            conversation.notifyDataUpdated()
            consumer.accept(conversation)
        }

        /**
         * The server took [message], which the member sent; [isNewMessage] when it is new rather
         * than an edit.
         */
        @JvmStatic
        fun handleMessageUpdate(conversation: Conversation, message: ChatMessageData, isNewMessage: Boolean)
        {
            onMessageReceived(conversation, ChatMessagePayload(isNewMessage, message))
        }

        /**
         * Muting ([muted]) or unmuting went through: the conversation says so and [action] runs.
         */
        @JvmStatic
        fun handleActionComplete(conversation: Conversation, muted: Boolean, action: MNAction)
        {
            conversation.muted = muted
            conversation.notifyDataUpdated()
            action.run()
        }

        private fun currentUserId(): Long = User.current().id

        private fun ChatMessageData.markedForCurrentUser(): ChatMessageData = apply { isCurrentUser = !isEmpty() && user.id == currentUserId() }

        /** A copy of [message], so that a changed message replaces its old value in the list. */
        private fun copyOf(message: ChatMessageData): ChatMessageData =
            (JsonConverter.deserializeInto(JsonConverter.toJson(message), ChatMessageData::class.java) ?: message).also {
                it.isCurrentUser = message.isCurrentUser
            }
    }
}
