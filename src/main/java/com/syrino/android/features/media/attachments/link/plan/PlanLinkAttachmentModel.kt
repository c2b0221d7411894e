package com.syrino.android.features.media.attachments.link.plan

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of the plan link attachment components: the link, whether it may be removed
 * ([allowEdit], in the composer) and what removing it does.
 */
class PlanLinkAttachmentModel : BaseComponentModel<PlanLinkAttachmentModel>() {
    var planLinkAttachment: PlanLinkAttachment = PlanLinkAttachment()
    var allowEdit: Boolean = false
    var onRemoveAttachment: MNAction? = null
}
