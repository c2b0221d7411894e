package com.syrino.android.features.media.attachments.link.event

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of the event link attachment components: the link, whether it may be removed
 * ([allowEdit], in the composer) and what removing it does.
 */
class EventLinkAttachmentModel : BaseComponentModel<EventLinkAttachmentModel>() {
    var eventLinkAttachment: EventLinkAttachment = EventLinkAttachment()
    var allowEdit: Boolean = false
    var onRemoveAttachment: MNAction? = null
}
