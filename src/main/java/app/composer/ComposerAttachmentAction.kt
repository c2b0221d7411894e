package app.composer

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import java.io.Serializable

/**
 * Runs once a picked video has been attached to the composer's draft: the attachment and the
 * composer are drawn again with it.
 */
class ComposerAttachmentAction(val attachmentComponent: Any?, val composer: Any?) : MNAction, Serializable {

    override fun runThrows() {
        (attachmentComponent as VideoAttachmentComponent).renderAndPopulate()
        (composer as ComposerComponent).model.markDirty()
    }
}
