/*
 * Shows the member's conversations in a Compose list inside a component fragment, with a title
 * whose search action reveals a search bar, and an empty-state component above the list. Search
 * terms flow from the bar through onSearchTermChanged into Conversations, which restarts paging,
 * and each page load or change reported by Conversations goes through onListChanged, which bumps
 * listRevision so the list recomposes and recomputes whether the empty state shows. The fragment
 * is the single listener Conversations calls back while its view exists, and it clears that
 * listener when the view goes. NavigateToChat commands from the navigation bus are collected while
 * the view lives and open the asked conversation.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.extensions.navigationBus
import com.syrino.android.features.bottomtabs.api.ChatNavigation
import com.syrino.android.features.chat.component.ConversationsListEmptyComponent
import com.syrino.android.features.chat.component.ConversationsListEmptyModel
import com.syrino.android.features.chat.compose.conversation.list.ConversationListItemComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.ui.components.GenericComposeComponentAdapter
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The chat tab: the member's conversations, most recent first, loaded page by page as the list
 * reaches its end, with their unread counts kept current over realtime; a search by member name;
 * and an empty state when there is no conversation, whose button opens the member picker
 * ([ConversationMemberFragment]). Conversations open here, and so do the ones
 * other screens ask for with [NavigateToChat].
 */
@ChatNavigation
class ConversationListFragment : FullComponentFragment()
{
    private val titleComponent by lazy { TitleComponent(TitleModel()) }

    /**
     * Each new term from the bar goes to onSearchTermChanged, which ignores a term equal to the
     * current one.
     */
    val searchBar: SearchBarComponent by lazy {
        SearchBarComponent(SearchBarModel().apply {
            setSearchHint(R.string.chat_search_hint)
            setOnNewSearchTermListener { model -> onSearchTermChanged(model.searchTerm) }
        })
    }

    private val emptyComponent by lazy { ConversationsListEmptyComponent(ConversationsListEmptyModel()) }

    /** Changes with every change of the list, so the list shows it. */
    private var listRevision by mutableIntStateOf(0)

    /**
     * Kept as Compose state, so the search header and the no-results row appear and disappear as
     * the term changes.
     */
    private var searchTerm by mutableStateOf("")

    /**
     * Returns false; the LazyColumn in the body scrolls on its own.
     */
    override fun canBodyScroll(): Boolean = false

    override fun onSetupComponents()
    {
        titleComponent.model.clear().setTitle(R.string.chat_conversations_title).setSecondaryRightAsSearch {
            toggleSearchMode(true)
        }
        titleComponent.attachToFragment(this)
        addHeaderComponent(searchBar)
        // The bar starts visible only when a term is already kept, so a search in progress stays
        // on screen when the components are set up again.
        searchBar.model.toggleVisible(searchTerm.isNotEmpty())
        emptyComponent.model.setOnClickHandler { ConversationMemberFragment().show() }
        addBodyComponent(emptyComponent)
        addBodyComponent(GenericComposeComponentAdapter { ConversationListContent() })
        // Conversations holds one listener, so registering here replaces any earlier one;
        // onDestroyView swaps in an empty lambda so no change reaches this fragment after its view
        // is gone.
        Conversations.setConversationUpdatedListener { onListChanged() }
        // Sets the revision and the empty state once before any callback arrives.
        onListChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's lifecycle scope, so commands are only handled while the view
        // exists and collection stops with it.
        viewLifecycleOwner.lifecycleScope.launch {
            navigationBus.subscribe().filterIsInstance<NavigateToChat>().collect { openChat(it) }
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Starts the first page only when nothing is loaded and no fetch is running, so coming
        // back to the tab does not start a second load of the same page.
        if (Conversations.count == 0 && !Conversations.nextPageLoadStrategy.isFetching) loadNextPage()
    }

    override fun onDestroyView()
    {
        Conversations.setConversationUpdatedListener { }
        super.onDestroyView()
    }

    /**
     * Shows the search bar, or hides it and drops the search.
     */
    fun toggleSearchMode(enabled: Boolean)
    {
        // Hiding the bar with a term present resets the term to empty, which reloads the full list
        // from its first page.
        searchBar.model.toggleVisible(enabled).markDirty()
        if (!enabled && searchTerm.isNotEmpty()) onSearchTermChanged("")
    }

    /**
     * Shows the search with [term]: the conversations with the members whose names match it.
     */
    fun showMemberList(term: String)
    {
        toggleSearchMode(true)
        onSearchTermChanged(term)
    }

    private fun onSearchTermChanged(term: String)
    {
        // An unchanged term returns early, so repeated listener calls with the same text do not
        // restart paging.
        if (term == searchTerm) return
        searchTerm = term
        // A new term starts the list over from its first page.
        Conversations.setSearchTerm(term)
        onListChanged()
        loadNextPage()
    }

    private fun loadNextPage()
    {
        // Runs in the fragment's lifecycle scope; an error is only logged, and onListChanged runs
        // on success and on error alike, so the revision and the empty state update either way.
        lifecycleScope.launch {
            val result = Conversations.nextPageLoadStrategy.fetchMore()
            if (result is PageLoadResult.Error) Timber.w("Could not load conversations: ${result.error.message}")
            onListChanged()
        }
    }

    private fun onListChanged()
    {
        // Any change of this counter makes ConversationListContent, which reads it, recompose.
        listRevision++
        val empty = Conversations.count == 0 && !Conversations.nextPageLoadStrategy.hasMore && searchTerm.isEmpty()
        // The empty state shows only with no conversations, no more pages and no search: count 0
        // with hasMore true still shows the loading row, and an empty search shows the no-results
        // text instead.
        emptyComponent.model.toggleVisible(empty).markDirty()
    }

    private fun open(conversation: Conversation)
    {
        if (conversation.isThread()) ThreadConversationDetailFragment.show(conversation)
        else PairConversationDetailFragment.beginCreate(conversation, false, ConversationResultConsumer(22))
    }

    /**
     * Carries out a request of another screen to open a conversation: the chat tab comes to the
     * front (a space's chat stays where the space is) and the conversation opens.
     */
    private suspend fun openChat(command: NavigateToChat)
    {
        val conversation = command.conversation
        // The tab switch happens only when shouldBeHandledByMainTab() returns false, and is
        // skipped when there is no main fragment or view model.
        if (!command.shouldBeHandledByMainTab()) FragmentNavigator.getMainFragment()?.viewModel?.switchToConversationsTab()
        if (command.refreshConversation) conversation.clear()
        when
        {
            conversation.isThread() && command.showParentIfThread ->
            {
                // For a thread with showParentIfThread, the cached parent found by
                // rootConversationId opens instead, with the command's input focus; an empty
                // result falls back to opening the thread itself.
                val parent = Conversations.findCachedConversation(conversation.rootConversationId)
                if (!parent.isEmpty()) PairConversationDetailFragment.beginCreate(parent, command.inputFocused, ConversationResultConsumer(22))
                else ThreadConversationDetailFragment.show(conversation)
            }
            conversation.isThread() -> ThreadConversationDetailFragment.show(conversation)
            else -> PairConversationDetailFragment.beginCreate(conversation, command.inputFocused, ConversationResultConsumer(22))
        }
        // Called after the screen for the conversation has been started, on every branch.
        command.onSuccess()
    }

    /**
     * The conversations, the header of a search's results, and the row that loads the next page.
     */
    @Composable
    fun ConversationListContent(onRefresh: () -> Unit = {})
    {
        MNTheme {
            // Reading the revision makes the list follow the changes of the conversations.
            val revision = listRevision
            val conversations = Conversations.conversations
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .background(MNTheme.colors.background)
                .testTag("Conversation List")) {
                if (searchTerm.isNotEmpty())
                {
                    item(key = "search_header") { SearchResultsHeader(onClick = { toggleSearchMode(false); onRefresh() }) }
                }
                // Rows are keyed by conversation id, so ids must be unique within the list, as
                // LazyColumn does not accept duplicate keys.
                items(conversations, key = { it.id }) { conversation ->
                    ConversationListItemComponent(
                        title = conversation.title,
                        subtitle = subtitleOf(conversation),
                        avatarUrl = conversation.avatarUrls.firstOrNull().orEmpty(),
                        unreadCount = conversation.unreadCount,
                        isMuted = conversation.isMuted(),
                        onClick = { open(conversation) }
                    )
                    HorizontalDivider(color = MNTheme.colors.border)
                }
                if (Conversations.nextPageLoadStrategy.hasMore)
                {
                    // The key contains the revision, so every list change makes a new loading row
                    // whose LaunchedEffect runs again: when the row from next_page_3 loads a page,
                    // the revision moves on, next_page_4 is composed and, while it is still in
                    // view, loads the page after.
                    item(key = "next_page_$revision") {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .padding(MNTheme.spaces.spacing200), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                        // Reaching the end of the list loads the next page.
                        LaunchedEffect(Conversations.count) { loadNextPage() }
                    }
                }
                else if (conversations.isEmpty() && searchTerm.isNotEmpty())
                {
                    // Shown only when the search has no more pages to load and nothing matched.
                    item(key = "no_results") {
                        Text(
                            text = stringResource(R.string.chat_no_search_results),
                            style = MNTheme.typography.body.textStyle,
                            color = MNTheme.colors.textMedium,
                            modifier = Modifier.padding(MNTheme.spaces.spacing200)
                        )
                    }
                }
            }
        }
    }

    /**
     * A blank message text falls back to the attachment's file name, so a message with no text and
     * a file named a.pdf reads a.pdf; the member's own messages are wrapped in the chat_you_prefix
     * string.
     */
    @Composable
    private fun subtitleOf(conversation: Conversation): String
    {
        val message = conversation.lastMessage
        val text = message.text.ifBlank { message.fileName }
        return if (message.isCurrentUser) stringResource(R.string.chat_you_prefix, text) else text
    }

    /**
     * Says what the list shows while searching; [onClick] ends the search.
     */
    @Composable
    fun SearchResultsHeader(onClick: () -> Unit, modifier: Modifier = Modifier)
    {
        // The title takes the current search term as a format argument and fills the width left by
        // the clear action.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = MNTheme.spaces.spacing200, vertical = MNTheme.spaces.spacing100),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.chat_search_results_header, searchTerm),
                style = MNTheme.typography.labelSmallBold.textStyle,
                color = MNTheme.colors.textMedium,
                modifier = Modifier.weight(1f)
            )
            // Tapping this runs onClick, which in ConversationListContent turns search off and
            // then calls onRefresh.
            Text(
                text = stringResource(R.string.chat_search_clear),
                style = MNTheme.typography.labelSmallBold.textStyle,
                color = MNTheme.colors.theme.linkColor,
                modifier = Modifier
                    .testTag("Chat Search Clear")
                    .clickable(onClick = onClick)
            )
        }
    }
}
