package com.syrino.android.models.configs

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User

/**
 * The keys the app's settings are saved under in SharedPrefUtil. Keys of what belongs to one
 * member in one network (drafts, the screen to open) carry the network's and the member's ids, so
 * that switching either reads their own values.
 */
object SharedPrefsConfig
{
    const val liveFrontCameraMirroringEnabledKey = "live_front_camera_mirroring_enabled"
    const val liveBackCameraMirroringEnabledKey = "live_back_camera_mirroring_enabled"

    /** The saved draft of a quick post, or of a question when [isQuestion]. */
    @JvmStatic
    fun getDraftPostKey(isQuestion: Boolean): String =
        "draft_${if (isQuestion) "question" else "post"}_${Network.current().id}_${User.current().id}"

    /** The screen the app opens on, the last feature visited. */
    @JvmStatic
    fun getStickyNavigationDestinationKey(): String =
        "sticky_navigation_destination_${Network.current().id}_${User.current().id}"
}
