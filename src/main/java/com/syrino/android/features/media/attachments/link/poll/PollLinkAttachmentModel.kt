package com.syrino.android.features.media.attachments.link.poll

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of the poll link attachment components: the link, whether it may be removed
 * ([allowEdit], in the composer) and what removing it does.
 */
class PollLinkAttachmentModel : BaseComponentModel<PollLinkAttachmentModel>() {
    var pollLinkAttachment: PollLinkAttachment = PollLinkAttachment()
    var allowEdit: Boolean = false
    var onRemoveAttachment: MNAction? = null
}
