package com.syrino.android.features.chat.data

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.BaseObservable
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.chat.ChatUnreadCountData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.features.content.shared.data.DraftChat
import com.syrino.android.features.content.shared.data.DraftRepository
import com.syrino.android.features.notifications.api.NotificationUpdateEvent
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import timber.log.Timber

object Conversations : BaseObservable(), IndexablePageableModel<Conversation>
{
    private var onConversationUpdatedHandler: MNAction? = null

    override val previousPageLoadStrategy: PageLoadStrategy? = null
    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }
    val conversations: SnapshotStateList<Conversation> = mutableStateListOf()
    private var page: Int = 1
    private var searchTerm: String = ""

    /*
    *****************************
    region // Public Getters Region ... Getters used by bindings and outside classes.
    *****************************
     */

    @JvmStatic
    val unreadMessageCount: Int
        get() = User.current().unreadChatCount

    @JvmStatic
    @get:JvmName("hasUnreadMessages")
    val hasUnreadMessages: Boolean get() = unreadMessageCount > 0

    @JvmStatic
    val conversationsFilters: Array<String>
        get() = listOfNotNull(
            ConversationFilter.THREADS.value,
            ConversationFilter.EXCLUDE_MUTED.value.takeUnless { User.current().isShowMutedConversationsEnabled },
            ConversationFilter.SHOW_ONLY_PRIVATE_CONVERSATIONS.value.takeIf { User.current().isShowOnlyPrivateConversationsEnabled }
        ).toTypedArray()

    fun findLoadedConversationById(conversationId: Long): Conversation?
        = conversations.firstOrNull { it.id == conversationId }


    /**
     * Returns the [Conversation] if it is already cached; otherwise, makes a call to fetch the conversation
     * @param conversationId The unique identifier of the [Conversation] to retrieve
     * @param goToMessageData Optional message data that can be provided when selecting a message to jump to.
     * @param onSuccess Callback handler that will return the retrieved [Conversation]
     * @param onError Callback handler that will return any [CommandError]
     */
    @JvmStatic
    suspend fun getOrFetch(
        sourceFragment: SubscriptionHandler,
        conversationId: Long,
        goToMessageData: Conversation.GoToMessageData = Conversation.GoToMessageData.EMPTY,
        consumer: MNConsumer<Conversation>,
        onError: MNConsumer<CommandError>
    ) {
        val conversation = findCachedConversation(conversationId)
        when {
            conversation.isEmpty() -> fetchConversation(sourceFragment, conversationId, goToMessageData, consumer, onError)
            goToMessageData.isNotEmpty() -> {
                conversation.goToMessageData = goToMessageData
                refresh { result ->
                    if (result is PageLoadResult.Error) onError.accept(result.error)
                    else consumer.accept(conversation)
                }
            }
            else -> consumer.accept(conversation)
        }
    }

    /**
     * Forces a refresh of the [Conversation] by id
     * @param conversationId The id of the [Conversation] to refresh
     * @param onSuccess Callback handler that will return the updated [Conversation]
     * @param onError Callback handler that will return any [CommandError]
     */
    @JvmStatic
    suspend fun refresh(
            handler: SubscriptionHandler,
            conversationId: Long,
            onSuccess: MNConsumer<Conversation>,
            onError: MNConsumer<CommandError>
    ) {
        val conversation = findCachedConversation(conversationId)
        if (conversation.isEmpty()) fetchConversation(handler, conversationId, Conversation.GoToMessageData.EMPTY, onSuccess, onError)
        else refresh { result ->
            if (result is PageLoadResult.Error) onError.accept(result.error)
            else onSuccess.accept(conversation)
        }
    }

    /**
     * Requests the [Conversation] from the network and applies the provided [goToMessageData] to it
     */
    private fun fetchConversation(
        handler: SubscriptionHandler,
        conversationId: Long,
        goToMessageData: Conversation.GoToMessageData,
        onSuccess: MNConsumer<Conversation>,
        onError: MNConsumer<CommandError>
    ) {
        NetworkPresenter.getConversation(handler, conversationId, { data ->
            val conversation = Conversation.create(
                data,
                GetMessagesUseCaseImpl(ChatMessagesServiceImpl()),
                GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl()))
            conversation.goToMessageData = goToMessageData
            onSuccess.accept(conversation)
        }, onError)
    }

    /**
     * Attempts to retrieve a cached version of the specified [Conversation]
     * @param conversationId The unique identifier of the [Conversation] to retrieve
     * @return The retrieved [Conversation] if cached; otherwise, it will return an empty [Conversation] instance
     */
    @JvmStatic
    fun findCachedConversation(conversationId: Long): Conversation
        = conversations.firstOrNull { it.id == conversationId } ?: Conversation.empty()

    /**
     * Attempts to retrieve a cached version of the [Conversation].
     * Will only return a conversation if it only contains the provided [member] (and no one else)
     */
    @JvmStatic
    fun findCachedPairConversation(member: PersonThinData?): Conversation?
            = conversations.firstOrNull { it.isSingleUser() && it.pairedMember?.id == member?.id }

    @JvmStatic
    fun findConversationById(conversationId: Long): Conversation? {
        return conversations.find { it.id == conversationId }
    }

    /**
     * Attempts to retrieve a cached version of the specified [Conversation]
     * @param users The list of [PersonThinData] objects that should be in the [Conversation] to retrieve
     * @return The retrieved [Conversation] if cached; null otherwise.
     */
    fun findCachedGroupConversation(users: List<PersonThinData>): Conversation?
        = conversations.firstOrNull { it.pairedMembers.containsAll(users) && users.containsAll(it.pairedMembers) }


    /*
    *****************************
    endregion // Public Getters Region
    *****************************
     */

    override fun clear() {
        Timber.d("Resetting Conversation List...")
        resetList()
    }

    /**
     * Sort [Conversations] with latest first.
     */
    fun resortByUpdatedAge() {
        Timber.d("Resorting Conversations by Last Updated Age...")

        // Remove duplicate conversations
        val uniqueConversations = HashSet<Long>()
        val unifiedConversations = ArrayList<Conversation>()

        conversations.forEach { conversation ->
            // Only the first conversation seen for each id is kept
            if (uniqueConversations.add(conversation.id))
            {
                unifiedConversations.add(conversation)
            }
        }

        // Obtain the collection of conversations which will not be used, and perform removal/clean up tasks
        val removedConversations = (conversations - unifiedConversations)
        removedConversations.forEach { removedConversation ->
            DraftRepository.remove(removedConversation.draftRepositoryKey)
            removedConversation.unregisterReceiver()
        }

        // Replace the current list of conversations with our filtered list of items
        conversations.clear()
        conversations.addAll(unifiedConversations)

        // Resort the list by the [Conversation] that needs to be shown first
        if (conversations.size > 1)
        {
            conversations.sortBy { it.updatedAtAgeInSeconds }
        }
    }

    /**
     * Sorts the [Conversations] with latest first and tells the list's listener.
     */
    fun resortAndNotify() {
        resortByUpdatedAge()
        notifyUpdateListeners()
    }

    /*
    *****************************
    region // Public Helper Functions Region... Public helper functions.
    *****************************
     */

    /**
     * Adds + Subscribes Conversation Updates for the [Conversation]
     * @param conversation The Conversation to add
     */
    @JvmStatic
    fun registerConversation(conversation: Conversation, rebuild: Boolean = false) {
        if (conversations.any { it.id == conversation.id })
            return

        conversations.add(conversation)
        DraftRepository.set(conversation.draftRepositoryKey, DraftChat())
        conversation.registerReceiver()
        conversation.setDataUpdatedEventListener {
            notifyUpdateListeners()
        }

        if (rebuild) {
            resortByUpdatedAge()
            AppUtil.runOnUiThread { notifyUpdateListeners() }
        }
    }

    @JvmStatic
    fun removeConversationById(conversationId: Long) {
        conversations.find { it.id == conversationId }?.let {
            DraftRepository.remove(it.draftRepositoryKey)
            it.unregisterReceiver()
            conversations.remove(it)
        }
    }

    @JvmStatic
    fun removeConversationWithMember(memberId: Long) {
        conversations.find { it.pairedMember?.id == memberId }?.let {
            DraftRepository.remove(it.draftRepositoryKey)
            it.unregisterReceiver()
            conversations.remove(it)
        }
    }

    /**
     * Adds + Subscribes Conversation Updates for each of the [ConversationData]
     * @param conversations The data objects used to subscribe.
     */
    fun registerConversations(vararg conversations: ConversationData) {
        conversations.forEach {
            registerConversation(Conversation.create(
                it,
                GetMessagesUseCaseImpl(ChatMessagesServiceImpl()),
                GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl())),
            )
        }
        resortByUpdatedAge()

        AppUtil.runOnUiThread { notifyUpdateListeners() }
    }

    @JvmStatic
    fun setConversationUpdatedListener(handler: MNAction) {
        onConversationUpdatedHandler = handler
    }

    @JvmStatic
    fun setSearchTerm(term: String) {
        searchTerm = term
        resetList()
    }

    /*
    *****************************
    endregion // Public Helper Functions Region
    *****************************
     */

    /*
    *****************************
    region // Conversation Updates Region... Conversation updates methods.
    *****************************
     */

    private fun resetList() {
        page = 1
        nextPageLoadStrategy.clear()
        conversations.forEach { conversation ->
            DraftRepository.remove(conversation.draftRepositoryKey)
            conversation.unregisterReceiver()
        }
        conversations.clear()
        notifyChange()
    }

    fun refresh(onComplete: (PageLoadResult) -> Unit) {
        if (nextPageLoadStrategy.isFetching) {
            onComplete(PageLoadResult.NoOp)
            return
        }
        clear()
        MBApplication.scope.launch {
            onComplete(fetchNext())
        }
    }

    suspend fun fetchNext(): PageLoadResult {
        Timber.d("Fetching Page $page of Conversations...")
        val deferred = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getConversations(
            MBApplication.getMainActivity(),
            page++, AppConfig.getConversationPageSize(),
            searchTerm,
            conversationsFilters,
            { data ->
                registerConversations(*data.toTypedArray())
                deferred.complete(PageLoadResult.Success(data.size, data.isEmpty()))
            },
            { error -> handleFetchError(deferred, error) },
        )
        return deferred.await()
    }

    fun forceUpdate() {
        MNCallback.safeInvoke(onConversationUpdatedHandler)
    }

    override fun getItemPosition(item: Conversation): Int {
        return conversations.indexOf(item)
    }

    override val count: Int get() {
        return conversations.size
    }

    override fun getItem(index: Int): Conversation {
        return conversations[index]
    }

    override fun iterator(): Iterator<Conversation> {
        return object : Iterator<Conversation> {
            var index = 0
            override fun hasNext(): Boolean {
                return this.index < conversations.size
            }

            override fun next(): Conversation {
                return conversations[this.index++]
            }
        }
    }

    @JvmStatic
    fun handleFetchError(deferred: CompletableDeferred<PageLoadResult>, error: CommandError) {
        Timber.e("Could not perform conversation fetch: ${error.message}")
        page--
        deferred.complete(PageLoadResult.Error(error))
    }

    /**
     * Update Conversations from [ChatUnreadCountData]
     * @param payload The [ChatUnreadCountData] to update with
     */
    @JvmStatic
    fun updateFromRealtime(payload: ChatUnreadCountData) {
        Timber.d("Updating Conversations...")
        User.current().updateNetworkUnreadMessageCount(payload.networkUnreadMessageCount)
        if (conversations.any { it.id == payload.conversationId }) {
            findLoadedConversationById(payload.conversationId)?.updateFromRealtime(payload)
        } else {
            // If the conversation was not previously loaded, we should request it
            NetworkPresenter.getConversation(
                FragmentNavigator.getCurrentFragment(),
                payload.conversationId,
                { registerConversations(it) },
                { Timber.e("Could not retrieve loaded conversation: $it") }
            )
        }
        // Notify UI to update the unread counter
        MBApplication.eventBus.send(NotificationUpdateEvent(false), MBApplication.scope)
    }

    @JvmStatic
    fun updateRepliesFromRealtime(payload: ChatMessageReplyData) {
        Timber.d("Updating Conversation Replies...")
        if (conversations.any { it.id == payload.conversationThreadId }) {
            findLoadedConversationById(payload.conversationThreadId)?.updateRepliesFromRealtime(payload)
        }
        else {
            // If the conversation was not previously loaded, we should request it
            NetworkPresenter.getConversation(
                FragmentNavigator.getCurrentFragment(),
                payload.conversationThreadId,
                { registerConversations(it) },
                { Timber.e("Could not retrieve loaded conversation: $it") }
            )
        }
    }

    @JvmStatic
    fun notifyUpdateListeners(): Any {
        return MNCallback.safeInvoke(onConversationUpdatedHandler)
    }

    /** Tells the listener, on the UI thread, that a conversation was updated. */
    @JvmStatic
    fun notifyConversationUpdated(): Any = AppUtil.runOnUiThread { notifyUpdateListeners() }
}
