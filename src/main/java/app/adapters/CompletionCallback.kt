package app.adapters

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.ui.components.GifPickerItemModel
import com.syrino.android.ui.fragments.MBFragment
import java.io.Serializable

/**
 * Success action of an upload, chosen by [kind]: kind 5 ends a gif picked in the gif picker.
 */
class CompletionCallback(
    val kind: Int,
    val draft: Any?,
    val popup: Any?,
    val component: Any?,
    val item: Any?
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            // The gif is on the draft: the picker takes taps again, hands the gif to the screen
            // that asked for it and closes.
            else -> {
                val popup = popup as GifPickerPopup
                val item = item as GifPickerItemModel
                popup.isRequesting = false
                item.markBusy(false)
                MBFragment.postResult(popup.requestID, item.imageUrl)
                FragmentNavigator.handleBackPressed()
            }
        }
    }
}
