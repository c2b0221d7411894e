/*
 * Launches a video for the stored source on the main activity whenever an item arrives, ignoring
 * the item itself. Both branches of the kind switch make the same call, so kind never changes the
 * outcome.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.media.video.VideoManager

import java.io.Serializable

class VideoLaunchConsumer(val source: VideoSource, val kind: Int) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(item: Any?) {
        when (kind) {
            0 -> VideoManager.launch(MBApplication.getMainActivity(), source)
            else -> VideoManager.launch(MBApplication.getMainActivity(), source)
        }
    }
}
