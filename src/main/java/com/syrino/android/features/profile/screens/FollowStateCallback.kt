package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.models.FollowButtonState
import java.io.Serializable

/**
 * Hears that a member was followed (true) or unfollowed (false) from their options; [kind] 2 shows
 * it on the follow button.
 */
class FollowStateCallback(val state: Any?, val kind: Int) : MNConsumer<Boolean>, Serializable {

    override fun acceptThrows(following: Boolean) {
        when (kind) {
            else -> (state as FollowButtonState).isFollowing = following
        }
    }
}
