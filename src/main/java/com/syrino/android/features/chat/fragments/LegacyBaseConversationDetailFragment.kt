package com.syrino.android.features.chat.fragments

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionModel
import com.syrino.android.features.chat.component.detail.ChatComponentModel
import com.syrino.android.features.chat.component.detail.ChatMessageModel
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorModel
import com.syrino.android.features.chat.component.detail.ChatTypingComponent
import com.syrino.android.features.chat.component.detail.message.ChatEmojiComponent
import com.syrino.android.features.chat.component.detail.message.ChatFileComponent
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.component.detail.message.ChatThumbnailComponent
import com.syrino.android.features.chat.component.detail.message.MBDeepLinker
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.utils.sendNavigationCommand
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import kotlinx.coroutines.launch

/**
 * A conversation screen built from components instead of Compose: each day of messages under a
 * separator, each run of one member's messages under an attribution, each message shown by the
 * component of its kind, and who is writing below the list. [hasShadow] draws the rows with
 * shadows, for a chat shown over video.
 */
abstract class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment()
{
    val recyclerComponent: RecyclerComponent = RecyclerComponent(RecyclerModel())

    lateinit var adapter: ComponentAdapter
        private set

    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    private val typingComponent: ChatTypingComponent by lazy { ChatTypingComponent(conversation.typingModel) }

    /** Whether the first page is still to be shown; it scrolls the list to its end. */
    var isInitialLoad: Boolean = true

    /** When the member last scrolled the list. */
    var lastScrollTimestamp: Long = 0L

    /** Whether the rows draw shadows. */
    open val hasShadow: Boolean = false

    private val rows = ChatRows()

    override fun onSetupBody()
    {
        adapter = ComponentAdapter.create(lifecycleScope, rows, requireContext()).apply {
            registerComponentBinder(SeparatorBinder())
            registerComponentBinder(AttributionBinder())
            registerComponentBinder(MessageBinder(ChatMessageTypeModel.TextMessage::class.java) { ChatTextComponent(ChatMessageModel()) })
            registerComponentBinder(MessageBinder(ChatMessageTypeModel.EmojiMessage::class.java) { ChatEmojiComponent(ChatMessageModel()) })
            registerComponentBinder(MessageBinder(ChatMessageTypeModel.LinkMessage::class.java) { ChatLinkComponent(ChatMessageModel()) })
            registerComponentBinder(MessageBinder(ChatMessageTypeModel.FileMessage::class.java) { ChatFileComponent(ChatMessageModel()) })
            registerComponentBinder(MessageBinder(ChatMessageTypeModel.ImageMessage::class.java) { ChatThumbnailComponent(ChatMessageModel()) })
        }
        recyclerComponent.model
            .setAdapter(adapter)
            .setLayoutManager(layoutManager)
            .setSwipeToRefreshEnabled(false)
            .setOnScrollListener(object : RecyclerView.OnScrollListener()
            {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
                {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) lastScrollTimestamp = System.currentTimeMillis()
                }
            })
        addBodyComponent(recyclerComponent)
        addFooterComponent(typingComponent)
        // The rows follow the conversation's messages, and the indicator who is writing.
        viewLifecycleOwner.lifecycleScope.launch {
            snapshotFlow { conversation.messages.toList() }.collect { messages ->
                rows.rebuild(messages)
                adapter.notifyDataSetChanged()
                if (isInitialLoad && messages.isNotEmpty())
                {
                    isInitialLoad = false
                    recyclerComponent.recycler.scrollToPosition(rows.count - 1)
                    if (shouldMarkMessagesRead()) conversation.markRead(this@LegacyBaseConversationDetailFragment)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            snapshotFlow { conversation.typingRevision }.collect {
                typingComponent.model.toggleGone(!conversation.typingModel.getAnyUsersTyping()).markDirty()
            }
        }
    }

    /**
     * Shows the conversation's messages again as they are now.
     */
    fun refreshConversation()
    {
        rows.rebuild(conversation.messages)
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    /**
     * The rows of the list, made from the conversation's messages; paging goes to the
     * conversation's own pages.
     */
    private inner class ChatRows : IndexablePageableModel<ChatComponentModel>
    {
        private val items = ArrayList<ChatComponentModel>()

        override val previousPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { page(conversation.previousPageLoadStrategy) }

        override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { page(conversation.nextPageLoadStrategy) }

        private suspend fun page(strategy: PageLoadStrategy): PageLoadResult
        {
            val result = strategy.fetchMore()
            rebuild(conversation.messages)
            return if (result is PageLoadResult.Success) PageLoadResult.Success(result.itemCount, !strategy.hasMore) else result
        }

        override val count: Int
            get() = items.size

        override fun getItem(index: Int): ChatComponentModel = items[index]

        override fun getItemPosition(item: ChatComponentModel): Int = items.indexOf(item)

        override fun iterator(): Iterator<ChatComponentModel> = ArrayList(items).iterator()

        override fun clear()
        {
            items.clear()
        }

        /**
         * A separator starts each day, an attribution each run of one member's messages.
         */
        fun rebuild(messages: List<ChatMessageData>)
        {
            items.clear()
            var previous: ChatMessageData? = null
            for (message in messages)
            {
                val time = timeOf(message)
                val newDay = previous == null || timeOf(previous).toLocalDate() != time.toLocalDate()
                if (newDay)
                {
                    items.add(ChatSeparatorModel().apply {
                        timestamp = time
                        hasShadow = this@LegacyBaseConversationDetailFragment.hasShadow
                    })
                }
                if (newDay || previous?.user?.id != message.user.id)
                {
                    items.add(ChatAttributionModel().apply {
                        member = Person.create(message.user)
                        updateTrackingMode = Avatar.UpdateTrackingMode.ALL_STATUS
                        timestamp = time
                        hasShadow = this@LegacyBaseConversationDetailFragment.hasShadow
                        onUserProfileClickHandler = MNConsumer { sendNavigationCommand(NavigateToProfile(it)) }
                    })
                }
                items.add(ChatMessageModel().apply {
                    this.message = message
                    hasShadow = this@LegacyBaseConversationDetailFragment.hasShadow
                    onLinkClickedHandler = MNConsumer { MBDeepLinker.launch(it) }
                })
                previous = message
            }
        }

        private fun timeOf(message: ChatMessageData): ZonedDateTime = try
        {
            ZonedDateTime.parse(message.createdAt).withZoneSameInstant(ZoneId.systemDefault())
        }
        catch (e: DateTimeParseException)
        {
            ZonedDateTime.now()
        }
    }

    private inner class SeparatorBinder : ComponentBinder<ChatComponentModel, ChatSeparatorComponent>
    {
        override fun canBind(data: ChatComponentModel): Boolean = data is ChatSeparatorModel

        override fun createComponent(): ChatSeparatorComponent = ChatSeparatorComponent(ChatSeparatorModel())

        override fun populateComponent(component: ChatSeparatorComponent, data: ChatComponentModel)
        {
            data as ChatSeparatorModel
            component.model.timestamp = data.timestamp
            component.model.hasTimestamp = data.hasTimestamp
            component.model.hasShadow = data.hasShadow
        }
    }

    private inner class AttributionBinder : ComponentBinder<ChatComponentModel, ChatAttributionComponent>
    {
        override fun canBind(data: ChatComponentModel): Boolean = data is ChatAttributionModel

        override fun createComponent(): ChatAttributionComponent = ChatAttributionComponent(ChatAttributionModel())

        override fun populateComponent(component: ChatAttributionComponent, data: ChatComponentModel)
        {
            data as ChatAttributionModel
            component.model.apply {
                member = data.member
                updateTrackingMode = data.updateTrackingMode
                timestamp = data.timestamp
                hasTimestamp = data.hasTimestamp
                hasShadow = data.hasShadow
                onUserProfileClickHandler = data.onUserProfileClickHandler
                setOnClickHandler { onUserProfileClickHandler?.accept(member.id) }
            }
        }
    }

    /**
     * Shows the messages of one kind ([type]) with the component [create] makes.
     */
    private inner class MessageBinder<C : BaseComponent<*, ChatMessageModel>>(
        private val type: Class<out ChatMessageTypeModel>,
        private val create: () -> C
    ) : ComponentBinder<ChatComponentModel, C>
    {
        override fun canBind(data: ChatComponentModel): Boolean =
            data is ChatMessageModel && type.isInstance(ChatMessageTypeModel.from(data.message))

        override fun createComponent(): C = create()

        override fun populateComponent(component: C, data: ChatComponentModel)
        {
            data as ChatMessageModel
            component.model.message = data.message
            component.model.hasShadow = data.hasShadow
            component.model.onLinkClickedHandler = data.onLinkClickedHandler
            component.model.setOnLongClickHandler { handleOpenEmojiPicker(Conversation.createThread(conversation, it.message)) }
        }
    }

    companion object
}
