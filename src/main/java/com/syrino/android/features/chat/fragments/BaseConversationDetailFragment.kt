package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.chat.conversation.SendMessageConsumer
import app.consumers3.DispatchingConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.body.ChatMessageBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.api.TogglePrivateChatHandler
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.features.chat.component.ComposerBarDisabledComponent
import com.syrino.android.features.chat.component.ComposerBarDisabledModel
import com.syrino.android.features.chat.compose.ChatMessageContent
import com.syrino.android.features.chat.compose.ChatMessageScopeImpl
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.data.DraftChat
import com.syrino.android.features.content.shared.data.DraftRepository
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.ui.components.GenericComposeComponentAdapter
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import errorcallbacks.ConversationErrorCallback
import java.io.Serializable
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A conversation screen: the title, the messages (older pages load as the list reaches its top,
 * new ones arrive over realtime), who is writing, and the composer, which keeps its draft per
 * conversation. An empty chat of two offers conversation starters; where private chat is off, a
 * message takes the composer's place.
 */
abstract class BaseConversationDetailFragment : FullComponentFragment()
{
    val viewModel: ConversationDetailViewModel by viewModels()

    /** The conversation shown. */
    val conversation: Conversation
        get() = viewModel.conversation

    protected val titleComponent: TitleComponent by lazy { TitleComponent(TitleModel()) }

    /** The composer, made for the conversation's draft once the conversation is known. */
    lateinit var composer: ComposerBarComponent
        private set

    val composerBarDisabled: ComposerBarDisabledComponent = ComposerBarDisabledComponent(ComposerBarDisabledModel())

    /** Gets the GIF the picker returns to this screen. */
    var onGifSelected: MNConsumer<*>? = null

    // shouldShowFloatingBadge (the screen's floating badge, FullComponentFragment) is set when new
    // messages came in below the part of the list the member is reading.

    /** The state of the message list, so the screen can scroll it. */
    val listState: LazyListState = LazyListState()

    private val emptyChatState: EmptyChatStateLambda by lazy { EmptyChatStateLambda(this) }

    private var loadStarted = false

    /** Whether this screen subscribed the conversation's channel itself, because no list holds it. */
    private var ownsReceiver = false

    private var gifRequestId: String? = null

    /**
     * Whether the empty chat offers conversation starters: a chat of two with no message yet.
     */
    open val shouldHaveConversationStarter: Boolean
        get() = conversation.isSingleUser() && conversation.count == 0 && !viewModel.isLoading && conversation.recipientId > 0

    override fun canBodyScroll(): Boolean = false

    override fun onSetupComponents()
    {
        if (!loadStarted)
        {
            viewModel.conversation = getArgumentSafe(ARGUMENT_CONVERSATION, Conversation.empty())
        }
        onSetupTitle()
        onSetupBody()
        onSetupComposer()
        // Private chat turned off or on by a member of the conversation changes the composer.
        TogglePrivateChatHandler().subscribeToEvent(this) { event ->
            if (event is ToggleMemberPrivateChatEvent) conversation.updatePrivateChatUserFlag(event.userId, event.memberPrivateChatEnabled)
            refreshPrivateChatState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        if (!loadStarted)
        {
            loadStarted = true
            load()
        }
    }

    override fun onResume()
    {
        super.onResume()
        conversation.isConversationActive = true
        if (!conversation.isNew() && conversation.unreadCount > 0 && !viewModel.isLoading) conversation.markRead(this)
    }

    override fun onPause()
    {
        conversation.isConversationActive = false
        if (this::composer.isInitialized && !conversation.isNew()) conversation.sendTypingEvent(false)
        super.onPause()
    }

    override fun onDestroy()
    {
        if (ownsReceiver) conversation.unregisterReceiver()
        super.onDestroy()
    }

    override fun onFragmentResult(requestId: String, result: Serializable?)
    {
        super.onFragmentResult(requestId, result)
        if (requestId == gifRequestId && this::composer.isInitialized)
        {
            @Suppress("UNCHECKED_CAST")
            (onGifSelected as MNConsumer<Any?>?)?.accept(result)
            composer.model.notifyAssetChange()
        }
    }

    /*
    *****************************
    region // Setup Region
    *****************************
     */

    /**
     * Sets up the title: back, [titleText], and the menu of the conversation (mute, archive).
     */
    open fun onSetupTitle()
    {
        titleComponent.model.configureFor(this).setTitle(titleText())
            .setPrimaryRightIcon(R.drawable.vector_three_dots, DispatchingConsumer(this, DispatchingConsumer(this, titleComponent, 15), 16))
        titleComponent.attachToFragment(this)
    }

    /**
     * What the title says: the conversation's name, marked when the conversation is muted.
     */
    open fun titleText(): String = if (conversation.isMuted()) "${conversation.title} \uD83D\uDD15" else conversation.title

    /**
     * The title says [titleText] again, after the conversation changed.
     */
    fun refreshTitle()
    {
        titleComponent.model.updateTitle(titleText())
        titleComponent.model.markDirty()
    }

    /**
     * Adds the message list.
     */
    open fun onSetupBody()
    {
        addBodyComponent(GenericComposeComponentAdapter { ConversationBody() })
    }

    private fun onSetupComposer()
    {
        val draft = draftOf(conversation)
        composer = ComposerBarComponent(ComposerBarModel(draft).apply {
            hint = MNString.fromStringRes(R.string.chat_composer_hint)
            if (draft.content.isNotEmpty()) setText(draft.content)
            onCommit = { sendMessage() }
        })
        addFooterComponent(composerBarDisabled)
        addFooterComponent(composer)
        refreshPrivateChatState()
        if (getArgumentSafe(ARGUMENT_INPUT_FOCUSED, false)) post { composer.focusInput() }
        // The other members see that the member is writing while the draft holds something.
        viewLifecycleOwner.lifecycleScope.launch {
            draft.isDirtyFlow.drop(1).collect { writing -> if (!conversation.isNew()) conversation.sendTypingEvent(writing) }
        }
    }

    /**
     * Shows the composer, or, where private chat is off, the message that says why the member
     * cannot write.
     */
    fun refreshPrivateChatState()
    {
        val disabled = conversation.isPrivateChatDisabledInRoot
        composerBarDisabled.model.setMessage(disabledMessage()).toggleVisible(disabled).markDirty()
        if (this::composer.isInitialized) composer.model.toggleGone(disabled).markDirty()
    }

    /**
     * Why the member cannot write: they turned private chat off themselves, or the other member did.
     */
    private fun disabledMessage(): MNString
    {
        if (!User.current().isPrivateChatEnabled) return MNString.fromStringRes(R.string.chat_own_private_chat_disabled)
        val root = if (conversation.isThread()) Conversations.findLoadedConversationById(conversation.rootConversationId) ?: conversation else conversation
        return MNString.fromStringRes(R.string.chat_private_chat_disabled, root.pairedMember?.getFullName().orEmpty())
    }

    /*
    *****************************
    endregion // Setup Region
    *****************************
     */

    /*
    *****************************
    region // Loading Region
    *****************************
     */

    /**
     * Gets the conversation (the loaded one, or from the server) and its first page of messages.
     * A conversation the server does not hold yet has nothing to load.
     */
    private fun load()
    {
        val conversation = conversation
        if (conversation.isNew()) return
        viewModel.isLoading = true
        viewModel.loadError = null
        lifecycleScope.launch {
            Conversations.getOrFetch(
                sourceFragment = this@BaseConversationDetailFragment,
                conversationId = conversation.id,
                goToMessageData = conversation.goToMessageData,
                consumer = MNConsumer { onConversationLoaded(it) },
                onError = MNConsumer {
                    viewModel.isLoading = false
                    viewModel.loadError = it
                    ConversationErrorCallback(26).accept(it)
                }
            )
        }
    }

    private fun onConversationLoaded(loaded: Conversation)
    {
        val previousKey = conversation.draftRepositoryKey
        viewModel.conversation = loaded
        if (Conversations.findLoadedConversationById(loaded.id) == null)
        {
            loaded.registerReceiver()
            ownsReceiver = true
        }
        keepDraft(previousKey)
        loaded.isConversationActive = isResumed
        lifecycleScope.launch {
            val result = if (loaded.count == 0 || loaded.goToMessageData.isNotEmpty()) loaded.refresh() else PageLoadResult.NoOp
            viewModel.isLoading = false
            if (result is PageLoadResult.Error)
            {
                viewModel.loadError = result.error
                return@launch
            }
            if (shouldMarkMessagesRead()) loaded.markRead(this@BaseConversationDetailFragment)
            refreshPrivateChatState()
            refreshTitle()
            scrollListToEnd()
        }
    }

    /**
     * Whether the messages on screen count as read: the screen is showing.
     */
    fun shouldMarkMessagesRead(): Boolean = isResumed && conversation.unreadCount > 0

    /**
     * Loads the conversation's messages again (around the message to go to, when there is one).
     */
    fun refresh()
    {
        viewModel.isLoading = true
        lifecycleScope.launch {
            refreshConversation()
            viewModel.isLoading = false
            scrollListToEnd()
        }
    }

    fun scrollListToEnd()
    {
        val last = conversation.count - 1
        if (last < 0) return
        lifecycleScope.launch { listState.scrollToItem(last + if (conversation.previousPageLoadStrategy.hasMore) 1 else 0) }
    }

    /*
    *****************************
    endregion // Loading Region
    *****************************
     */

    /*
    *****************************
    region // Composing Region
    *****************************
     */

    /**
     * The draft kept for [conversation], which the composer writes into; a conversation without
     * one gets a new draft.
     */
    private fun draftOf(conversation: Conversation): DraftChat =
        DraftRepository.get(conversation.draftRepositoryKey) as? DraftChat ?: DraftChat().also { DraftRepository.set(conversation.draftRepositoryKey, it) }

    /**
     * The composer's draft stays the conversation's draft when the conversation's key changed
     * (it got its id) or the list gave it a new one.
     */
    private fun keepDraft(previousKey: String)
    {
        if (!this::composer.isInitialized) return
        if (previousKey != conversation.draftRepositoryKey) DraftRepository.remove(previousKey)
        DraftRepository.set(conversation.draftRepositoryKey, composer.model.draft)
    }

    /**
     * Puts a picked conversation starter into the composer, to be edited or sent.
     */
    fun applyConversationStarter(text: String)
    {
        composer.model.setText(text).markDirty()
        composer.focusInput()
    }

    /**
     * Sends the draft: the first message of a conversation or thread starts it on the server.
     */
    fun sendMessage()
    {
        val model = composer.model
        val text = model.draft.content.trim()
        if (text.isEmpty()) return
        val conversation = conversation
        val startsConversation = conversation.isNew() && !conversation.isThread()
        val body = ChatMessageBody(
            text = text,
            recipientIds = if (startsConversation) conversation.pairedMembers.map { it.id } else emptyList(),
            replyToId = if (conversation.isNewThread()) conversation.messageId else null
        )
        val previousKey = conversation.draftRepositoryKey
        model.markBusy()
        SendMessageConsumer(conversation, this, body).accept(
            MNAction {
                model.markIdle()
                model.setText("").markDirty()
                keepDraft(previousKey)
                if (startsConversation || conversation.isThread()) refreshTitle()
                scrollListToEnd()
            },
            MNConsumer<Any?> { error ->
                model.markIdle()
                DialogUtil.showError(error as CommandError)
            }
        )
    }

    /**
     * Opens the emoji picker for a message: [messageContext] is the message's thread, whose message
     * gets the reaction.
     */
    fun handleOpenEmojiPicker(messageContext: Conversation)
    {
        EmojiPickerDialog(MNConsumer { emoji -> conversation.updateMessageReaction(messageContext.messageData.id, emoji) }).show()
    }

    /**
     * Opens the thread of [message]: its replies, or a new thread its first reply starts.
     */
    open fun openThread(message: ChatMessageData)
    {
        ThreadConversationDetailFragment.show(Conversation.createThread(conversation, message))
    }

    /*
    *****************************
    endregion // Composing Region
    *****************************
     */

    /*
    *****************************
    region // Compose Region
    *****************************
     */

    /**
     * What a thread shows above its replies: the message it hangs from. Other conversations show
     * nothing there.
     */
    @Composable
    open fun ConversationHeader()
    {
    }

    /**
     * The message list, or the empty chat's starters, with the badge of new messages over it.
     */
    @Composable
    fun ConversationBody()
    {
        MNTheme {
            val conversation = viewModel.conversation
            Box(modifier = Modifier
                .fillMaxSize()
                .background(MNTheme.colors.background)) {
                val messages = conversation.messages
                when
                {
                    viewModel.loadError != null && messages.isEmpty() -> Text(
                        text = stringResource(R.string.chat_load_failed),
                        style = MNTheme.typography.body.textStyle,
                        color = MNTheme.colors.textMedium,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable { refresh() }
                    )
                    viewModel.isLoading && messages.isEmpty()         -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    messages.isEmpty() && !conversation.isThread()    -> Box(modifier = Modifier.align(Alignment.Center)) { emptyChatState() }
                    else                                              -> MessageList(conversation)
                }
                FloatingBadge()
            }
        }
    }

    @Composable
    private fun MessageList(conversation: Conversation)
    {
        val messages = conversation.messages
        val context = LocalContext.current
        LazyColumn(state = listState, modifier = Modifier
            .fillMaxSize()
            .testTag("Chat Messages")) {
            if (conversation.isThread())
            {
                item(key = "header") { ConversationHeader() }
            }
            if (conversation.previousPageLoadStrategy.hasMore)
            {
                item(key = "previous") {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(MNTheme.spaces.spacing200), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    // Reaching the top of the list loads the page before it.
                    LaunchedEffect(conversation, messages.firstOrNull()?.id) {
                        val result = conversation.previousPageLoadStrategy.fetchMore()
                        if (result is PageLoadResult.Error) Timber.w("Could not load older messages: ${result.error.message}")
                    }
                }
            }
            itemsIndexed(messages, key = { _, message -> message.id }) { index, message ->
                ChatMessageContent(
                    ChatMessageScopeImpl(
                        message = message,
                        showAttribution = index == 0 || messages[index - 1].user.id != message.user.id,
                        onLongClicked = { handleOpenEmojiPicker(Conversation.createThread(conversation, it)) },
                        onRepliesClicked = { openThread(it) },
                        onMemberClicked = { sendNavigationCommand(NavigateToProfile(it)) }
                    )
                )
            }
            // Reading the revision makes the list follow who is writing.
            if (conversation.typingRevision >= 0 && conversation.typingModel.getAnyUsersTyping())
            {
                item(key = "typing") {
                    Text(
                        text = conversation.typingModel.buildIndicatorText(context),
                        style = MNTheme.typography.labelSmall.textStyle,
                        color = MNTheme.colors.textMedium,
                        modifier = Modifier
                            .testTag("Chat Typing Indicator")
                            .padding(horizontal = MNTheme.spaces.spacing200, vertical = MNTheme.spaces.spacing100)
                    )
                }
            }
        }
        // A new message scrolls the list along while the member reads its end; otherwise the badge
        // says it is there.
        LaunchedEffect(messages.lastOrNull()?.id) {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            if (lastVisible >= listState.layoutInfo.totalItemsCount - 3 || messages.lastOrNull()?.isCurrentUser == true) scrollListToEnd()
            else shouldShowFloatingBadge = true
        }
    }

    @Composable
    private fun BoxScope.FloatingBadge()
    {
        if (!shouldShowFloatingBadge) return
        Text(
            text = stringResource(R.string.chat_new_messages),
            style = MNTheme.typography.labelSmallBold.textStyle,
            color = MNTheme.colors.theme.onButtonColor,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(MNTheme.spaces.spacing200)
                .clip(RoundedCornerShape(MNTheme.radii.extraLarge))
                .background(MNTheme.colors.theme.buttonColor)
                .clickable {
                    // With a message to go to, the list is loaded around it again.
                    if (viewModel.conversation.goToMessageData.isNotEmpty()) refresh() else scrollListToEnd()
                    shouldShowFloatingBadge = false
                }
                .padding(horizontal = MNTheme.spaces.spacing200, vertical = MNTheme.spaces.spacing100)
        )
    }

    /*
    *****************************
    endregion // Compose Region
    *****************************
     */

    companion object
    {
        const val ARGUMENT_CONVERSATION = "conversation"
        const val ARGUMENT_INPUT_FOCUSED = "input_focused"
    }
}
