/*
 * A source-only annotation whose companion holds the string keys for event list types, with
 * DEFAULT equal to upcoming. It maps each key to a title string resource and an empty-state string
 * resource.
 */
package com.syrino.android.data.constants

import androidx.annotation.StringRes
import com.syrino.android.R

/**
 * SOURCE retention keeps the annotation out of compiled classes, so it only marks values at
 * compile time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class EventListType {
    companion object {
        const val YOURS: String = "yours"
        const val NEARBY: String = "nearby"
        const val PAST: String = "past"
        const val UPCOMING: String = "upcoming"

        const val DEFAULT: String = UPCOMING

        @StringRes
        fun getDisplayString(type: String): Int {
            when (type) {
                UPCOMING -> return R.string.upcoming
                NEARBY -> return R.string.nearby
                PAST -> return R.string.past
                YOURS -> return R.string.your_events
            }
            // Any key that is not one of the four constants, including differently cased text,
            // gets the empty string resource instead of failing.
            return R.string.empty
        }

        @StringRes
        fun getEmptyResultDisplayString(type: String): Int {
            when (type) {
                UPCOMING -> return R.string.no_upcoming_events
                NEARBY -> return R.string.no_nearby_events
                PAST -> return R.string.no_past_events
                YOURS -> return R.string.you_have_no_events
            }
            // Unknown keys fall back the same way here, so a list with an unknown type shows no
            // empty-state message.
            return R.string.empty
        }
    }
}
