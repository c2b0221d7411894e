package app.adapters

import android.app.Activity
import android.content.Intent
import app.composer.listeners.ComposerMediaChosenHandler
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.callbacks.MNTriConsumer
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import java.io.Serializable

/**
 * Takes the result of the activity [container] started under [requestCode] (other results are
 * not its own); once it has it, [container] stops handing results to it. Kind 1: the file the
 * composer toolbar's document picker returned is attached to [toolbar]'s draft.
 */
class RequestCodeResultHandler(
    private val requestCode: Int,
    private val container: FullScreenContainerDialog,
    private val toolbar: ComposerToolbarComponent,
    private val kind: Int,
) : MNTriConsumer<Int, Int, Intent?>, Serializable {

    override fun accept(t1: Int, t2: Int, t3: Intent?) {
        if (t1 != requestCode) return
        container.setActivityResultHandler(null)
        val uri = if (t2 == Activity.RESULT_OK) t3?.data else null
        ComposerMediaChosenHandler(toolbar, 1).accept(MNOptional(uri?.let { LocalFileInfo.fromUri(it) }))
    }
}
