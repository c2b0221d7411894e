package app.adapters

import android.net.Uri
import android.webkit.ValueCallback

import com.syrino.android.app.callbacks.MNConsumer

import java.io.Serializable

/**
 * Receives the photo the camera took for a web page's file input (kind 0, [target] the page's
 * file chooser callback): the photo's Uri goes to the page, or null when none was taken, which
 * cancels the input.
 */
@Suppress("UNCHECKED_CAST")
class CameraPhotoRequest(val target: Any?, val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        val uri = value as Uri?
        when (kind) {
            else -> (target as ValueCallback<Array<Uri>?>).onReceiveValue(uri?.let { arrayOf(it) })
        }
    }
}
