package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A pass to an event sold elsewhere: the link to the event's own page.
 */
class EventPassData : JsonData() {
    @JvmField @SerializedName("external_event_link") var externalEventLink: String = ""

    override fun isEmpty(): Boolean = externalEventLink.isEmpty()
}
