/*
 * Runs one composer attachment action, chosen by kind, when invoked as an MNAction. Kinds 0 to 3
 * first run the model's onRemoveAttachment callback, if one is set, and then open a chooser or
 * picker. Any other kind hides the hashtag button coachmark. Chosen results go to
 * ComposerMediaChosenHandler or RequestCodeResultHandler, both built over the same toolbar, so the
 * toolbar reference is what carries the result back into the composer.
 */
package app.composer.listeners

import android.content.Intent
import app.adapters.RequestCodeResultHandler
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.models.utils.IdFactory
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

// Attachment actions of the composer toolbar; kind selects the action.
class ComposerAttachmentAction(
    private val toolbar: ComposerToolbarComponent,
    private val kind: Int,
) : MNAction, Serializable {

    override fun runThrows() {
        when (kind) {
            // media chooser
            0 -> {
                // The old attachment is cleared before the chooser opens. When onRemoveAttachment
                // is null, nothing is cleared and the chooser still opens.
                toolbar.model.onRemoveAttachment?.run()
                // Accepts every MIME type. The handler gets 1 here, while the image chooser in
                // kind 2 passes 0.
                DialogUtil.showMediaChooserDialog(
                    arrayOf("*/*"),
                    ComposerMediaChosenHandler(toolbar, 1),
                )
                AppUtil.hideKeyboard()
            }
            // document picker
            1 -> {
                toolbar.model.onRemoveAttachment?.run()
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                }
                // A fresh request code ties the returned activity result to this handler. The
                // handler is registered on the container before startActivityForResult, so the
                // result can find it.
                val requestCode = IdFactory.generateActivityResultRequestCode()
                // When getInstance returns null, no picker is launched, even though the attachment
                // was already removed above.
                FullScreenContainerDialog.getInstance()?.let { container ->
                    val handler = RequestCodeResultHandler(requestCode, container, toolbar, 1)
                    container.setActivityResultHandler(handler)
                    container.startActivityForResult(intent, requestCode)
                }
            }
            // image chooser
            2 -> {
                toolbar.model.onRemoveAttachment?.run()
                DialogUtil.showImageChooserDialog(
                    ComposerMediaChosenHandler(toolbar, 0),
                )
                AppUtil.hideKeyboard()
            }
            // gif picker
            3 -> {
                toolbar.model.onRemoveAttachment?.run()
                // The analytics event is sent with the model's screen name before the popup is
                // created.
                LegacyAnalytics.sendEvent(
                    "open gif_picker",
                    "click",
                    "gif_picker",
                    toolbar.model.analyticsContext.screenName,
                )
                // The popup is keyed by the draft repository key, so the chosen GIF is tied to the
                // current draft.
                GifPickerPopup
                    .create(toolbar.model.draftRepositoryKey, toolbar.model.analyticsContext)
                    .show()
            }
            // hide the hashtag button coachmark
            else -> {
                // ComposerToolbarLazyProvider passes kind 4 as the hashtag tip's button action, so
                // tapping that button lands here.
                toolbar.getBinding().hashtagButtonCoachmark.visible(false)
            }
        }
    }
}
