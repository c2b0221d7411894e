package com.syrino.android.features.media.video.players

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/**
 * What a player does when its video's media could not be fetched again, chosen by [kind]: kind 0
 * stops the player so that it holds no stale media.
 */
class MediaRefetchFailureAction(
    val proxy: ExoPlayerProxy,
    val kind: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> proxy.player.stop()
        }
    }
}
