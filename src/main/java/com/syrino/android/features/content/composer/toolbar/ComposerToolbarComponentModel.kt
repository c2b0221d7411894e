package com.syrino.android.features.content.composer.toolbar

import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The buttons under the post being written, and the members suggested for the mention being
 * typed.
 */
class ComposerToolbarComponentModel : BaseComponentModel<ComposerToolbarComponentModel>() {
    var onGifClick: (() -> Unit)? = null
    var onPhotoClick: (() -> Unit)? = null
    var onFileClick: (() -> Unit)? = null

    /** The draft the picked image or file is attached to. */
    lateinit var draftPost: DraftPost<*>

    /** The key the draft is kept under in the draft repository, for the GIF picker. */
    var draftRepositoryKey: String = ""

    var analyticsContext: AnalyticsContext = AnalyticsContext()

    /** Runs before a picker opens: the draft's attachment is dropped. */
    var onRemoveAttachment: MNAction? = null

    /** Runs once a picked image or file is uploaded and attached to the draft. */
    var onAttachmentChanged: MNAction? = null

    /**
     * Whether the suggestions show: while a mention is typed and members match it.
     */
    var showSuggestions: Boolean = false
}
