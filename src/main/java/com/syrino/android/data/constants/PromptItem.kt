package com.syrino.android.data.constants

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/**
 * Source-retained marker; the profile items a prompt asks for are plain strings matching these
 * constants.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PromptItem {
    companion object {
        const val INTRODUCTION: String = "introduction"
        const val SEGMENT: String = "segment"
        const val LOCATION: String = "location"
        const val NOTIFICATIONS: String = "notifications"
        const val BIO: String = "bio"
        const val AVATAR: String = "avatar"

        /** The name of the item for the user; an unknown item has none. */
        @JvmStatic
        fun getDisplayString(item: String): MNString = when (item) {
            INTRODUCTION -> MNString.fromStringRes(R.string.prompt_item_introduction)
            SEGMENT -> MNString.fromStringRes(R.string.prompt_item_segment)
            LOCATION -> MNString.fromStringRes(R.string.prompt_item_location)
            NOTIFICATIONS -> MNString.fromStringRes(R.string.prompt_item_notifications)
            BIO -> MNString.fromStringRes(R.string.prompt_item_bio)
            AVATAR -> MNString.fromStringRes(R.string.prompt_item_avatar)
            else -> MNString.EMPTY
        }
    }
}
