package com.syrino.android.features.media.video.players

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's handle on one [ExoPlayer]: the player, and the playback status the video views show
 * (a status code, such as [STATUS_MEDIA_UNAVAILABLE] when the video's media could not be fetched
 * again).
 */
class ExoPlayerProxy(val player: ExoPlayer)
{
    private val status = MutableStateFlow(STATUS_NONE)

    val statusState: StateFlow<Int>
        get() = status

    fun updateStatusState(newStatus: Int)
    {
        status.value = newStatus
    }

    companion object
    {
        const val STATUS_NONE = 0
        const val STATUS_MEDIA_UNAVAILABLE = 900
    }
}
