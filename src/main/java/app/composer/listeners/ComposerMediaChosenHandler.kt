package app.composer.listeners

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.dialogs.compose.SmallDialog
import java.io.Serializable

// What a composer toolbar's chooser picked; kind 0 is the image chooser's, kind 1 the media
// chooser's and the document picker's.
class ComposerMediaChosenHandler(
    private val toolbar: ComposerToolbarComponent,
    private val kind: Int,
) : MNConsumer<MNOptional<LocalFileInfo>>, Serializable {

    /**
     * The picked file is uploaded and attached to the toolbar's draft, then the toolbar's
     * onAttachmentChanged runs; a failed upload shows its error. Nothing picked does nothing, and
     * the image chooser takes only images.
     */
    override fun acceptThrows(chosen: MNOptional<LocalFileInfo>) {
        val file = chosen.value ?: return
        if (kind == 0 && !file.isImage()) {
            SmallDialog.showError(MNString.fromStringRes(R.string.error_asset_type_not_supported))
            return
        }
        val model = toolbar.model
        model.draftPost.attachAsset(
            toolbar.getSubscriptionContext(),
            MNAction { model.onAttachmentChanged?.run() },
            SwitchingCallbackConsumer(15),
            file,
        )
    }
}
