package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.models.Event

/**
 * The results of a page of a member's events: kind 0 turns the fetched occurrences into events for the
 * [adapter], any other kind reports the failed fetch.
 */
class MemberEventsFetchCallback(private val adapter: MemberEventsAdapter, private val kind: Int) : MNConsumer<Any?>
{
    override fun acceptThrows(t: Any?)
    {
        when (kind)
        {
            0 -> adapter.onFetchSuccess((t as List<*>).map { Event(EventData.createFromInstance(it as EventInstanceData)) })
            else -> adapter.onFetchFailure()
        }
    }
}
