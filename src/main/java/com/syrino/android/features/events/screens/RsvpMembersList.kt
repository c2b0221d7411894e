package com.syrino.android.features.events.screens

import android.os.Bundle
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable

/**
 * One tab of [RsvpMembersFragment]: the members who gave one answer ([rsvpType]) to an occurrence
 * of an event, a page at a time. [updateInstance] moves the list to another occurrence.
 */
class RsvpMembersList : LegacyBaseTabbedChildListFragment<MemberData>()
{
    val card: EventCard by lazy { getArgumentSafe("event_card", EventCard(FeedData())) }

    val rsvpType: RsvpResponse by lazy { getArgumentSafe("response", RsvpResponse.YES) }

    /** Hears which occurrence the member wants to see instead; the parent lets them pick it. */
    var onInstanceIndexChangedListener: MNConsumer<String>? = null

    /** The occurrence shown, at first the card's own; blank is the event's next one. */
    private var instanceIndex: String? = null
        get() = field ?: card.instanceIndex

    private var hasMorePages = true

    /** Whether more members may follow; no further page is loaded once false. */
    var hasMoreMembers: Boolean
        get() = hasMorePages
        set(value)
        {
            hasMorePages = value
        }

    /** Whether the list shows that it is loading. */
    var showLoading: Boolean = false

    /** The member whose row is picked, if any. */
    var selectedMember: MemberData? = null

    /** Draws the rows again from the members loaded (and the loading state). */
    fun setComponents()
    {
        redrawList(showLoading)
    }

    /** Draws the row of [member] again; nothing for none. */
    fun notifyItemChanged(member: MemberData?)
    {
        if (member != null) notifyItemChanged(item = member)
    }

    fun updateInstance(instanceIndex: String)
    {
        if (this.instanceIndex == instanceIndex) return
        this.instanceIndex = instanceIndex
        if (isAdded) refreshList(true)
    }

    override fun canFetchMore(): Boolean = hasMorePages

    override fun resetPagination()
    {
        hasMorePages = true
    }

    override fun needsRefresh(): Boolean = false

    override fun fetch(onSuccess: MNConsumer<List<MemberData>>, onError: MNConsumer<CommandError>)
    {
        NetworkPresenter.getEventRsvps(this, card.event.id, instanceIndex, rsvpType.value, itemsCount, PAGE_SIZE,
            { members ->
                hasMorePages = members.size >= PAGE_SIZE
                MNCallback.safeInvoke(onSuccess, members)
            }, onError)
    }

    override fun createListItem(): BaseComponent<*, *> = AttributionComponent(AttributionModel())

    override fun populateListItem(component: BaseComponent<*, *>, data: MemberData)
    {
        (component as AttributionComponent).model.apply {
            style = AttributionModel.Style.DETAIL_DEFAULT
            memberObject = data
            imageUrl = data.avatarUrl
            titleText = MNString.fromString(data.getFullName())
            onProfileClick = MNAction { sendNavigationCommand(NavigateToProfile(data.id)) }
            markDirty()
        }
    }

    companion object
    {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun create(space: OwnableSpace, card: EventCard, response: RsvpResponse): RsvpMembersList
        {
            val fragment = RsvpMembersList()
            val arguments = fragment.arguments ?: Bundle()
            linkedMapOf<String, Serializable>("space" to space, "event_card" to card, "response" to response)
                .forEach { (key, value) -> arguments.putSerializable(key, value) }
            fragment.arguments = arguments
            return fragment
        }
    }
}
