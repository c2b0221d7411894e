package com.syrino.android.features.content.shared

import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The field at the bottom of a screen to write a comment or message ([draft]) and send it, with
 * buttons to attach a GIF or a file.
 */
class ComposerBarModel(val draft: BaseDraft) : BaseComponentModel<ComposerBarModel>() {

    var analyticsContext: AnalyticsContext = AnalyticsContext()

    var hint: MNString = MNString.EMPTY

    /**
     * Shown above the field, such as whom the comment answers; empty for none.
     */
    var contextText: MNString = MNString.EMPTY

    /**
     * How much of an upload is sent, from 0 to 100, or -1 when nothing is uploading.
     */
    var uploadProgress: Int = -1

    var onCommit: (() -> Unit)? = null
    var onGifClick: (() -> Unit)? = null
    var onContextCancel: (() -> Unit)? = null

    /**
     * The text last put in the field from the draft; the field takes it when it changes.
     */
    var requestedText: String? = null
        private set

    val hasAnyVideo: Boolean get() = draft.hasAnyVideo
    val hasUploadedImageAsset: Boolean get() = draft.hasUploadedImageAsset
    val hasUploadedVideoAsset: Boolean get() = draft.hasUploadedVideoAsset
    val attachedVideoAsset: VideoAssetData? get() = draft.attachedVideoAsset
    val existingVideo: VideoAssetData get() = draft.existingVideo
    val captionsEnabled: Boolean get() = draft.captionsEnabled

    fun newAsset(): AssetData? = draft.newAsset()

    val canCommit: Boolean
        get() = draft.isDirty && !isBusy

    /**
     * The draft's text changed outside the field (an edit started, or the draft was sent).
     */
    fun setText(text: String): ComposerBarModel = apply {
        draft.updateContent(text)
        requestedText = text
    }

    fun consumeRequestedText(): String? = requestedText.also { requestedText = null }

    /**
     * The draft's attachment changed: the preview shows it.
     */
    fun notifyAssetChange() {
        markDirty()
    }

    fun signalCommit() {
        if (canCommit) onCommit?.invoke()
    }

    fun signalGifClick() {
        onGifClick?.invoke()
    }

    fun signalContextCancel() {
        (draft as? DraftComment)?.replyTo(null)
        contextText = MNString.EMPTY
        onContextCancel?.invoke()
        markDirty()
    }
}
