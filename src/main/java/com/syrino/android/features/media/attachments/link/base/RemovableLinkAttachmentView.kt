package com.syrino.android.features.media.attachments.link.base

import com.syrino.android.app.callbacks.MNAction

/**
 * A link attachment preview with a remove button, shown while the attachment can still be
 * edited, for example in the composer.
 */
interface RemovableLinkAttachmentView {
    fun toggleRemoveLink(show: Boolean)

    /** [onClose] runs when the remove button is tapped; null makes the tap do nothing. */
    fun setOnRemoveListener(onClose: MNAction?)
}
