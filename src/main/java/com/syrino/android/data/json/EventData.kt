package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.Spaces

/**
 * An event post: the fields of a post plus when and how it takes place, how often it repeats and
 * the member's answer (RSVP) to its current occurrence.
 */
open class EventData : PostData() {
    @JvmField @SerializedName("event_type") var eventType: String = ""
    @JvmField @SerializedName("zoom_subtype") var zoomSubtype: String = ""
    @JvmField @SerializedName("starts_at") var startsAt: String = ""
    @JvmField @SerializedName("ends_at") var endsAt: String = ""
    @JvmField @SerializedName("time_zone") var timeZone: String = "UTC"
    @JvmField @SerializedName("is_recurring") var isRecurring: Boolean = false
    @JvmField @SerializedName("current_instance") var currentInstance: EventInstanceData = EventInstanceData()
    @JvmField @SerializedName("rsvp_response") var rsvpResponse: String = ""
    @JvmField @SerializedName("creator_only_rsvp") var creatorOnlyRsvp: Boolean = false
    @JvmField @SerializedName("detail") var detail: String = ""
    @JvmField @SerializedName("space_tag") var spaceTag: TagData = TagData()
    @JvmField @SerializedName("parent_event_id") var parentEventId: Long = 0
    @JvmField @SerializedName("external_web_link_to_event") var externalWebLinkToEvent: String = ""
    /** The name of the outside service an external event is held on (empty for the app's own types). */
    @JvmField @SerializedName("custom_event_type_name") var customEventTypeName: String = ""
    /** The icon of that outside service. */
    @JvmField @SerializedName("custom_event_type_icon_url") var customEventTypeIconUrl: String = ""
    /** A small version of the event's image, for lists; empty without one. */
    @JvmField @SerializedName("image_thumbnail_url") var imageThumbnailUrl: String = ""

    companion object {
        /**
         * The event of one of its occurrences, as the lists of occurrences send it: the occurrence
         * becomes the event's current one.
         */
        @JvmStatic
        fun createFromInstance(instance: EventInstanceData): EventData = EventData().also {
            it.id = instance.eventId
            it.type = "event"
            it.title = instance.title
            it.eventType = instance.eventType
            it.location = instance.location
            it.isRecurring = instance.isRecurring
            it.startsAt = instance.startsAt
            it.endsAt = instance.endsAt
            it.currentInstance = instance
            it.spaceTag = Spaces.get(instance.spaceId)?.toTagData() ?: TagData().apply { id = instance.spaceId }
            it.tags = listOf(it.spaceTag)
        }
    }

    /** The pass of an event sold elsewhere, once fetched: the link to the event's own page. */
    @JvmField @SerializedName("event_pass") var eventPass: EventPassData = EventPassData()
}
