/*
 * Loads one paged list of event instances for a space, with the "type" argument choosing the
 * query. fetch sends "yours" to the current user's instances in the space. "nearby" waits for a
 * location update and then uses the same space query as the other types. Each request asks for 10
 * items after the index of the last loaded item, and an empty page stops paging until
 * resetPagination. Rows are EvmeRenComponent views made by createListItem and filled per instance
 * in populateListItem. Two broadcasts set a refresh flag, which needsRefresh reports.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.SpaceContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.data.constants.EventListType
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.models.User
import com.syrino.android.features.events.components.evmeren.EvmeRenComponent
import com.syrino.android.features.events.components.evmeren.EvmeRenModel
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment
import java.io.Serializable
import java.util.LinkedHashMap

class EventsList : LegacyBaseTabbedChildListFragment<EventInstanceData>(),
                   SpaceContext
{
    // Starts true and turns false once any fetch returns an empty page; resetPagination sets it
    // back.
    private var hasMorePages = true
    // Set by the broadcast observers in onSetupComponents and cleared by resetPagination.
    private var refreshPending = false

    private val space: OwnableSpace by lazy { getArgumentSafe<OwnableSpace>("space", Network.current()) }

    // Passed in by create; it decides the fetch route and the empty-list text.
    private val tabType: String by lazy { getArgumentSafe("type", "") }

    override fun getPrimarySpaceContext(): OwnableSpace
    {
        return space
    }

    override fun getEmptyText(): String
    {
        return resolveString(EventListType.getEmptyResultDisplayString(tabType))
    }

    override fun resetPagination()
    {
        hasMorePages = true
        refreshPending = false
    }

    override fun canFetchMore(): Boolean
    {
        return hasMorePages
    }

    override fun fetch(
        onSuccess: MNConsumer<List<EventInstanceData>>,
        onError: MNConsumer<CommandError>
    )
    {
        // Only "yours" and "nearby" get their own routes; every other type, including "upcoming"
        // and "past", is sent to the space query as is.
        val isYours = tabType == "yours"

        if (isYours) fetchAsIndividual(onSuccess, onError)
        else if (tabType == "nearby") fetchNearbyEvents(onSuccess, onError)
        else fetchFromSpace(onSuccess, onError)
    }

    // Also reached from fetchNearbyEvents, in which case "nearby" is sent as the list type.
    fun fetchFromSpace(
        onSuccess: MNConsumer<List<EventInstanceData>>,
        onError: MNConsumer<CommandError>
    )
    {
        // lastItem?.index is null for the first page. A short page does not end paging; only an
        // empty one does. With 23 events, requests return 10, 10, 3 and then 0 items, and the
        // fourth request sets hasMorePages to false.
        NetworkPresenter.getSpaceEventInstances(
            this,
            space.id,
            tabType,
            lastItem?.index,
            10,
            { instances ->
                hasMorePages = instances.isNotEmpty()
                MNCallback.safeInvoke(onSuccess, instances)
            },
            onError
        )
    }

    private fun fetchAsIndividual(
        onSuccess: MNConsumer<List<EventInstanceData>>,
        onError: MNConsumer<CommandError>
    )
    {
        // Same paging as fetchFromSpace, but filtered by the current user's id, and tabType is not
        // sent.
        NetworkPresenter.getMemberEventInstances(
            this,
            space.id,
            User.current().id,
            lastItem?.index,
            10,
            { instances ->
                hasMorePages = instances.isNotEmpty()
                MNCallback.safeInvoke(onSuccess, instances)
            },
            onError
        )
    }

    private fun fetchNearbyEvents(
        onSuccess: MNConsumer<List<EventInstanceData>>,
        onError: MNConsumer<CommandError>
    )
    {
        // Once the location is up to date, the space's nearby events are fetched
        LocationTracker.enableLocationAndUpdate({
            fetchFromSpace(onSuccess, onError)
        })
    }

    override fun needsRefresh(): Boolean
    {
        // True after either edit-related broadcast below has been received, until the next reload.
        return refreshPending
    }

    override fun populateListItem(component: BaseComponent<*, *>, data: EventInstanceData)
    {
        // A fresh EventData and card are built on every bind, so the handlers below capture this
        // row's data.
        val event = EventData.createFromInstance(data)
        val card = PostCard.create(event) as EventCard
        // createListItem always builds an EvmeRenComponent, so this cast holds for views it
        // created.
        val listComponent = component as EvmeRenComponent
        val model = listComponent.model
        // New debounced handlers are set on the model at every bind, replacing those from any
        // earlier row bound to the same view.
        model.onClickHandler = MNDebouncer().debouncedConsumer {
            card.onEventCardClick(it)
        }

        model.setOnMoreMenuClickListener(
            MNDebouncer().debouncedConsumer {
                card.showMoreMenu(this, listComponent, data)
            }
        )
        model.setEventModel(card)
        // Called last, after the model's handlers and card are all set.
        model.markDirty()
    }

    override fun createListItem(): BaseComponent<*, *>
    {
        // The card built from an empty FeedData is a placeholder that populateListItem replaces.
        return EvmeRenComponent(EvmeRenModel(EventCard(FeedData())))
    }

    override fun onSetupComponents()
    {
        super.onSetupComponents()
        // Either broadcast makes needsRefresh return true until the next resetPagination.
        addBroadcastObserver("event:ui:full_dialog_dismiss") {
            refreshPending = true
        }
        addBroadcastObserver("event:data:entered_edit_mode_for_an_event") {
            refreshPending = true
        }
    }

    override fun shouldUnselectDrawerOnPause(): Boolean
    {
        // Returning false keeps the drawer selection when this list pauses.
        return false
    }

    companion object
    {
        @JvmStatic
        @JvmOverloads
        fun create(
            type: String,
            space: OwnableSpace = Network.current()
        ): EventsList
        {
            val list = EventsList()
            val arguments = list.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            map["type"] = type
            map["space"] = space
            for ((key, value) in map)
            {
                // Type and space are both cast to Serializable before they are stored.
                arguments.putSerializable(key, value as Serializable)
            }
            list.arguments = arguments
            return list
        }
    }
}
