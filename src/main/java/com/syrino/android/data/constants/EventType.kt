/*
 * A source-only annotation that lists event type keys as string constants and turns a key into a
 * user-facing label.
 */
package com.syrino.android.data.constants

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

@Retention(AnnotationRetention.SOURCE)
annotation class EventType {
    companion object {
        const val LOCAL_MEETUP: String = "local"
        const val ONLINE_MEETING: String = "online_meeting"
        const val LIVE_VIDEO: String = "live_video"
        /**
         * This key is live_chat, not text_chat. Compare against the constant rather than a
         * spelling based on its name.
         */
        const val TEXT_CHAT: String = "live_chat"
        const val WEBINAR: String = "webinar"
        const val ZOOM_MEETING: String = "zoom_meeting"
        const val ZOOM_WEBINAR: String = "zoom_webinar"

        const val INVALID: String = ""

        fun toUserFacingString(eventType: String): MNString {
            // Unknown types fall back to the online meeting label
            var stringID = R.string.online_meeting
            when (eventType) {
                LOCAL_MEETUP -> stringID = R.string.local_venue_event
                ONLINE_MEETING -> stringID = R.string.online_meeting
                LIVE_VIDEO -> stringID = R.string.live_video_event
                TEXT_CHAT -> stringID = R.string.text_chat_event
                WEBINAR -> stringID = R.string.webinar
                ZOOM_MEETING -> stringID = R.string.zoom_meeting
                ZOOM_WEBINAR -> stringID = R.string.zoom_webinar
            }
            // Only a resource id is wrapped here, so this method needs no Context to build the
            // label.
            return MNString.fromStringRes(stringID)
        }
    }
}
