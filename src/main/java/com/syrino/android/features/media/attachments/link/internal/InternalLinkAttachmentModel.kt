package com.syrino.android.features.media.attachments.link.internal

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of the internal link attachment components: the link, whether it may be removed
 * ([allowEdit], in the composer) and what removing it does.
 */
class InternalLinkAttachmentModel : BaseComponentModel<InternalLinkAttachmentModel>() {
    var internalLinkAttachment: InternalLinkAttachment = InternalLinkAttachment()
    var allowEdit: Boolean = false
    var onRemoveAttachment: MNAction? = null
}
