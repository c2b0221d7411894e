/*
 * Lets the member pick people for a new chat from the current network's members, paged and
 * searchable through ChatStartMembers. Search terms go into ChatStartMembers, whose setter clears
 * the loaded rows and restarts at page 1; each row's tap adds or removes that member in
 * selectedMembers, matched by id. Every selection change goes through onSelectionChanged, which
 * enables the confirm button and shows the avatar bar only while someone is picked. Confirming
 * calls startConversation, which starts a pair chat for one member or a partial group conversation
 * for several.
 */
package com.syrino.android.features.chat.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.contracts.SearcheableIndexablePageableModel
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.SelectableMemberListItemComponent
import com.syrino.android.ui.components.SelectableMemberModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import kotlinx.coroutines.CompletableDeferred

/**
 * Picks the members of a new chat: the network's members, searchable, each one tapped in or out;
 * the picked members show in a bar at the top, and Start opens the chat with them.
 */
class ConversationMemberFragment : FullComponentFragment(), DisableSpaceContext
{
    /** The members of the network that match the search term, as selectable rows. */
    val chatStartMembers = ChatStartMembers()

    /** The members picked so far. */
    private val selectedMembers = mutableListOf<PersonThinData>()

    private val titleModel = TitleModel()

    private val searchBarModel = SearchBarModel()

    // The same component is exposed as avatarBar.
    val avatarBarComponent = AvatarBarComponent(AvatarBarModel())

    val avatarBar: AvatarBarComponent
        get() = avatarBarComponent

    // Lazy because it needs the context, which is read at first use in onSetupComponents.
    val adapter: LegacyComponentAdapter by lazy { LegacyComponentAdapter.create(this, chatStartMembers, context) }

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents()
    {
        titleModel.setTitle(resolveString(R.string.chat_new_conversation_title))
        titleModel.setPrimaryLeftAsDismiss()
        titleModel.setPrimaryRightButton(R.string.action_confirm, MNConsumer { startConversation() })
        // Confirm stays disabled until onSelectionChanged sees at least one picked member.
        titleModel.togglePrimaryRightEnabled(false)
        TitleComponent(titleModel).attachToFragment(this)

        searchBarModel.setSearchHint(R.string.action_search)
        searchBarModel.setOnNewSearchTermListener {
            // Setting an unchanged term does nothing; a new term clears the loaded members and
            // resets paging before the adapter redraws.
            chatStartMembers.searchTerm = it.searchTerm
            avatarBarComponent.model.toggleGone(selectedMembers.isEmpty())
            adapter.notifyDataSetChanged()
            Unit
        }
        addHeaderComponent(SearchBarComponent(searchBarModel))

        // Hidden at start because nothing is picked yet.
        avatarBarComponent.model.toggleGone(true)
        addHeaderComponent(avatarBarComponent)

        adapter.registerComponentBinder(object : ComponentBinder<SelectableMemberModel, SelectableMemberListItemComponent>
        {
            // Accepts every item, so this binder handles every row in the list.
            override fun canBind(data: SelectableMemberModel): Boolean = true

            // Rows are made with an empty MemberData and only get their member in
            // populateComponent.
            override fun createComponent(): SelectableMemberListItemComponent =
                SelectableMemberListItemComponent(SelectableMemberModel(MemberData()))

            override fun populateComponent(component: SelectableMemberListItemComponent, data: SelectableMemberModel)
            {
                component.model.memberData = data.memberData
                // Selection is matched by id, not by object, so a member loaded again after a new
                // search still shows as picked.
                component.model.isSelected = selectedMembers.any { it.id == data.memberData.id }
                component.model.setOnClickHandler(MNConsumer {
                    if (selectedMembers.any { it.id == data.memberData.id }) handleDeselectAction(data.memberData)
                    else handleSelectAction(data.memberData)
                    // Redraws every row so the tapped one shows its new state.
                    adapter.notifyDataSetChanged()
                })
                component.model.markDirty()
            }
        })
        addBodyComponent(RecyclerComponent(RecyclerModel().apply {
            setAdapter(this@ConversationMemberFragment.adapter)
            setLayoutManager(LinearLayoutManager(context))
        }))
    }

    fun handleSelectAction(member: MemberData)
    {
        // A member already picked by id is not added twice, but the title and bar still refresh.
        if (selectedMembers.none { it.id == member.id }) selectedMembers.add(member)
        onSelectionChanged()
    }

    fun handleDeselectAction(member: MemberData)
    {
        // Removing a member who is not picked changes nothing in the list and still refreshes the
        // title and bar.
        selectedMembers.removeAll { it.id == member.id }
        onSelectionChanged()
    }

    /**
     * A picked member was tapped in the bar of picked members: they are taken out of the chat.
     */
    fun bindPerson(person: PersonThinData?)
    {
        // A null person is ignored.
        if (person == null) return
        selectedMembers.removeAll { it.id == person.id }
        onSelectionChanged()
    }

    private fun onSelectionChanged()
    {
        titleModel.togglePrimaryRightEnabled(selectedMembers.isNotEmpty()).markDirty()
        avatarBarComponent.model.toggleGone(selectedMembers.isEmpty())
        avatarBarComponent.model.markDirty()
    }

    /**
     * Opens the chat with the picked members: the pair chat for one, a group chat for more.
     */
    private fun startConversation()
    {
        // Zero picks return without action, which only happens if confirm is reached while
        // disabled.
        when (selectedMembers.size)
        {
            0 -> return
            1 -> PairConversationDetailFragment.launchForMember(selectedMembers.first())
            else -> PairConversationDetailFragment.launchForPartialConversation(ConversationData().apply {
                // Copies the picks, so later changes to the selection do not alter the
                // conversation being started; with 3 picked, memberCount is 4.
                users = selectedMembers.toList()
                // The signed-in member is counted too.
                memberCount = users.size + 1
            })
        }
    }

    /**
     * The network's members matching [searchTerm], page by page.
     */
    class ChatStartMembers : ListIndexablePageableModel<SelectableMemberModel>(), SearcheableIndexablePageableModel<SelectableMemberModel>
    {
        /**
         * The next page to ask for, starting at 1 and advanced after each successful page.
         */
        private var page = 1

        override var searchTerm: String = ""
            set(value)
            {
                // An unchanged term keeps the loaded members and page; a new one clears them
                // through clear().
                if (value == field) return
                field = value
                clear()
            }

        override val previousPageLoadStrategy: PageLoadStrategy? = null

        override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

        /**
         * Besides the items, resets the page to 1 and reopens paging, so a new search can load
         * even after an error stopped it.
         */
        override fun clear()
        {
            super.clear()
            page = 1
            nextPageLoadStrategy.hasMore = true
        }

        private suspend fun fetchNext(): PageLoadResult
        {
            // Turns the callback request into a suspending call: the function waits until the
            // success or the error consumer completes the deferred.
            val deferred = CompletableDeferred<PageLoadResult>()
            NetworkPresenter.getSpaceAllMembers(null, Network.current().id, page, PER_PAGE, MemberQueryOptions.create(), searchTerm, null,
                MNConsumer<ListData<MemberData>> { data ->
                    val members = data.items.filter { it.id != User.current().id }
                    // The signed-in member is filtered out, so a page can add fewer rows than it
                    // fetched: 30 fetched including them adds 29.
                    items.addAll(members.map { SelectableMemberModel(it) })
                    // The success result reports the unfiltered item count and passes true when
                    // the page came back short of PER_PAGE, such as 12 of 30.
                    page++
                    deferred.complete(PageLoadResult.Success(data.items.size, data.items.size < PER_PAGE))
                },
                MNConsumer { error ->
                    nextPageLoadStrategy.hasMore = false
                    // hasMore was set to false just above, so no further page loads until clear()
                    // runs for a new term.
                    deferred.complete(PageLoadResult.Error(error))
                })
            return deferred.await()
        }

        companion object
        {
            // The page size sent to the server, and the count below which a page is taken as
            // short.
            private const val PER_PAGE = 30
        }
    }
}
