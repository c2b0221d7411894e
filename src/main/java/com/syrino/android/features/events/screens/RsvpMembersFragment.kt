/*
 * Lists an event's members grouped by RSVP response, with one RsvpMembersList tab per response.
 * onSetupParent clones the event card from the arguments, refreshes its owning space behind a
 * loading dialog, then adds the YES, MAYBE, NO and NONE tabs and calls onComplete. When a tab
 * reports a new instance index, a web calendar page opens under a fresh request id. A result
 * carrying that id pushes its instance index to all four tabs.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import app.dispatch7.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.webui.payloads.ReturnToAppCalendarData
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.webui.WebUiNavigationData
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID
import timber.log.Timber

@FeedNavigation
class RsvpMembersFragment : LegacyBaseTabbedParentFragment(), DisableSpaceContext
{
    // A placeholder until onSetupParent replaces it with a clone of the "event_card" argument.
    var card = EventCard(FeedData())
    // Replaced by the card's owning space id in onSetupParent.
    private var spaceId = Network.current().id
    // Replaced before each web navigation; fragment results carrying any other id are ignored.
    var calendarRequestId = ""
    fun addResponseTab(space: OwnableSpace, response: RsvpResponse)
    {
        val fragment = RsvpMembersList.create(space, this.card, response)
            .apply {
                // Each tab's listener carries that tab's own response, so the web page opens on
                // that response's anchor.
                onInstanceIndexChangedListener = MNConsumer { instanceIndex: String ->
                    onUpdateInstanceIndex(instanceIndex, response)
                }
            }
        // Tabs are keyed by response.value, which is how updateResponseTab and switchToChild find
        // them.
        registerTab(response.value, response.shortDisplayString.get(this), fragment)
    }

    fun updateResponseTab(instanceIndex: String, response: RsvpResponse)
    {
        (getChildFragment(response.value) as? RsvpMembersList)
            ?.updateInstance(instanceIndex)
    }

    override fun onFragmentResult(
        requestId: String,
        result: Serializable?
    )
    {
        super.onFragmentResult(requestId, result)
        if (calendarRequestId != requestId) return
        Timber.d("Got a result back from the Web UI Filtered Calendar...")
        // Returns silently if the result is not a String or does not deserialize.
        val payload = JsonConverter.deserializeInto(result as? String ?: return, ReturnToAppCalendarData::class.java) ?: return
        if (!payload.isNotEmpty()) return

        // All four tabs are updated, whichever tab opened the page.
        updateResponseTab(payload.instanceIndex, RsvpResponse.YES)
        updateResponseTab(payload.instanceIndex, RsvpResponse.MAYBE)
        updateResponseTab(payload.instanceIndex, RsvpResponse.NO)
        updateResponseTab(payload.instanceIndex, RsvpResponse.NONE)
    }

    override fun onPopulateParent()
    {
        setTitle(card.event.title)
        setTitleLeftBackOrDismiss()
        setTitleRightIcon(R.drawable.ic_calendar_simple_outline_24) {
            ActionDispatcher(currentChildFragment, null, 2).run()
        }
        // Falls back to the YES tab when there is no "tab" argument.
        switchToChild(getArgumentSafe("tab", RsvpResponse.YES).value)
    }

    override fun onSetupParent(onComplete: MNAction)
    {
        card = getArgumentSafe("event_card", EventCard(FeedData())).clone() as EventCard
        spaceId = card.owningSpaceTag.id

        // On failure, only the dialog is closed: no tabs are added and onComplete is not called.
        LoadingDialog.showDark()
        OwnableSpace.refresh(this, spaceId,
            { space ->
                addResponseTab(space, RsvpResponse.YES)
                addResponseTab(space, RsvpResponse.MAYBE)
                addResponseTab(space, RsvpResponse.NO)
                addResponseTab(space, RsvpResponse.NONE)
                MNCallback.safeInvoke(onComplete)
            },
            {
                LoadingDialog.close()
            })
    }

    private fun onUpdateInstanceIndex(instanceIndex: String, response: RsvpResponse)
    {
        // A new UUID for each navigation means a result from an earlier page no longer matches.
        calendarRequestId = UUID.randomUUID().toString()

        // With no external link, the path is the in-app calendar route for parentEventId.
        // Otherwise it is the external link with hide_title and paint_modal query flags. Both end
        // in "#/<response value>/<instance index>".
        val path = with(card.event.externalWebLinkToEvent) {
            when {
                isEmpty() -> "/calendar/${card.event.parentEventId}#/${response.value}/${instanceIndex}"
                else -> "$this?hide_title=true&paint_modal=true#/${response.value}/${instanceIndex}"
            }
        }

        navigate(path, WebUiNavigationData(path, true))
            .setRequestId { calendarRequestId }
    }

    companion object
    {
        @JvmStatic
        @JvmOverloads
        fun create(
            card: EventCard,
            tab: RsvpResponse = RsvpResponse.YES
        ): RsvpMembersFragment
        {
            val fragment = RsvpMembersFragment()
            val arguments = fragment.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            map["event_card"] = card
            map["tab"] = tab
            for ((key, value) in map)
            {
                // The card and the tab are both cast to Serializable before they are stored.
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
