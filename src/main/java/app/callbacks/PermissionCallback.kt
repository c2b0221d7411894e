package app.callbacks

import com.syrino.android.app.callbacks.MNConsumer

import timber.log.Timber

import java.io.Serializable

/**
 * Receives whether a device permission asked for by the composer toolbar was granted, chosen by
 * [kind]: 13 is the camera permission, whose answer needs nothing more than a log line.
 */
class PermissionCallback(private val kind: Int) : MNConsumer<Boolean>, Serializable {
    override fun acceptThrows(granted: Boolean) {
        when (kind) {
            13 -> Timber.d("Camera permission granted: %s", granted)
            else -> Timber.d("Permission %d granted: %s", kind, granted)
        }
    }
}
