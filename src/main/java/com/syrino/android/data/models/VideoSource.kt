package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.HeaderVideoData
import timber.log.Timber
import java.io.Serializable

/**
 * A video the app plays: where it plays from ([url]) and its still image ([thumbnailUrl]).
 */
class VideoSource(val url: String, val thumbnailUrl: String) : Serializable {

    /**
     * The video could not be loaded: the failure is logged and [onResult] hears false.
     */
    fun notifyError(onResult: MNConsumer<Boolean>, error: CommandError) {
        Timber.w("Could not load video %s: %s", url, error.message)
        onResult.accept(false)
    }

    override fun toString(): String = "VideoSource($url)"

    companion object {
        /** The video a space shows in its header. */
        @JvmStatic
        fun createFromHeader(header: HeaderVideoData): VideoSource = VideoSource(header.url, header.thumbnailUrl)
    }
}
