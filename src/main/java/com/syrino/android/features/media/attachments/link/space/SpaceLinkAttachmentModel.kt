package com.syrino.android.features.media.attachments.link.space

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of the space link attachment components: the link, whether it may be removed
 * ([allowEdit], in the composer) and what removing it does.
 */
class SpaceLinkAttachmentModel : BaseComponentModel<SpaceLinkAttachmentModel>() {
    var spaceLinkAttachment: SpaceLinkAttachment = SpaceLinkAttachment()
    var allowEdit: Boolean = false
    var onRemoveAttachment: MNAction? = null
}
