package app.gifs

import app.composer.listeners.ComposerToolbarNavigationAction

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.extensions.empty
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Serializable consumer for [GifPickerPopup] results; [kind] selects the handling.
 */
class GifPickerConsumer(
    val popup: GifPickerPopup,
    val kind: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(obj: Any?) {
        when (kind) {
            0 -> {
                // Stops the refresh indicator only if it is showing, then redraws the whole list.
                if (popup.recycler.isRecyclerRefreshing) {
                    popup.recycler.toggleRecyclerRefreshing(false)
                }
                popup.adapter.notifyDataSetChanged()
            }
            1 -> {
                if (popup.recycler.isRecyclerRefreshing) {
                    popup.recycler.toggleRecyclerRefreshing(false)
                }
                // The error dialog gets a ComposerToolbarNavigationAction with kind 6.
                DialogUtil.showError((obj as CommandError), ComposerToolbarNavigationAction(6))
            }
            else -> {
                // This is the upload error handler from CallbackConsumer, so it clears
                // isRequesting to allow another pick. A null message is shown as an empty string.
                popup.isRequesting = false
                DialogUtil.showError((obj as CommandError).message ?: String.empty())
                Timber.w(obj)
            }
        }
    }
}
