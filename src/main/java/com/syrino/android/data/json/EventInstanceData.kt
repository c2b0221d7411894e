package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * One occurrence of an event; [index] is its position in the list it was fetched in, which the
 * next page starts after.
 */
open class EventInstanceData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("index") var index: Int = -1
    /** Its place among its event's occurrences, as the event's endpoints take it; blank when not sent. */
    @JvmField @SerializedName("instance_index") var instanceIndex: String = ""
    @JvmField @SerializedName("event_id") var eventId: Long = -1L
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("starts_at") var startsAt: String = ""
    @JvmField @SerializedName("ends_at") var endsAt: String = ""
    @JvmField @SerializedName("event_type") var eventType: String = ""
    @JvmField @SerializedName("location") var location: String = ""
    /** Whether the event this is an occurrence of repeats. */
    @JvmField @SerializedName("is_recurring") var isRecurring: Boolean = false
    @JvmField @SerializedName("rsvp_count") var rsvpCount: Int = 0
    @SerializedName("event") private var eventData: EventData? = null
    /** The event the occurrence belongs to; made from the occurrence when the server sends none. */
    var event: EventData
        get() = eventData ?: EventData.createFromInstance(this).also { eventData = it }
        set(value) { eventData = value }

    override fun isEmpty(): Boolean = id == -1L
}
