package com.syrino.android.features.events.api

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/**
 * A member's answer to an event's invitation, as the server writes it ([value]); [NONE] is no
 * answer yet. [shortDisplayString] names it on a tab.
 */
enum class RsvpResponse(val value: String, private val shortTitleRes: Int) {
    YES("yes", R.string.rsvp_short_yes),
    MAYBE("maybe", R.string.rsvp_short_maybe),
    NO("no", R.string.rsvp_short_no),
    NONE("none", R.string.rsvp_short_none);

    val shortDisplayString: MNString
        get() = MNString.fromStringRes(shortTitleRes)

    companion object {
        /** The answer written [value]; anything else is no answer. */
        @JvmStatic
        fun fromValue(value: String?): RsvpResponse = entries.firstOrNull { it.value == value } ?: NONE
    }
}
