package com.syrino.android.features.media.attachments.link.collection

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of the collection link attachment components: the link, whether it may be removed
 * ([allowEdit], in the composer) and what removing it does.
 */
class CollectionLinkAttachmentModel : BaseComponentModel<CollectionLinkAttachmentModel>() {
    var collectionAttachment: CollectionLinkAttachment = CollectionLinkAttachment()
    var allowEdit: Boolean = false
    var onRemoveAttachment: MNAction? = null
}
