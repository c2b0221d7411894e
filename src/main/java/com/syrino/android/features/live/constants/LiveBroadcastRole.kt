package com.syrino.android.features.live.constants

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/**
 * The role of a member in a live session, as the server writes it ([key]); [value] is its name as
 * the participants list heads its section.
 */
enum class LiveBroadcastRole(val key: String, private val titleRes: Int) {
    HOST("host", R.string.live_role_hosts),
    INVITEE("invitee", R.string.live_role_invited),
    VIEWER("viewer", R.string.live_role_viewers);

    val value: MNString
        get() = MNString.fromStringRes(titleRes)

    companion object {
        /** The role written [key]; an unknown one is a viewer. */
        @JvmStatic
        fun fromValue(key: String?): LiveBroadcastRole = entries.firstOrNull { it.key == key } ?: VIEWER
    }
}
