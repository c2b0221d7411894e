package com.syrino.android.features.media.attachments

import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a [MediaAttachmentComposite] shows: one [attachment]. Tapping it reaches [onClickHandler]
 * with what was tapped (the image's URL, the file, the link); on a draft, the attachment can be
 * removed.
 */
class MediaAttachmentModel : BaseComponentModel<MediaAttachmentModel>() {

    /**
     * What a tap on the attachment is about.
     */
    class ClickAction(val value: Any?)

    var attachment: BaseAttachment = BaseAttachment.NONE

    /**
     * The draft the attachment belongs to while it is being written; null for a post or comment.
     */
    var draft: BaseDraft? = null

    @DrawableRes
    var preloadPlaceholderDrawableRes: Int = R.drawable.image_placeholder

    var onClickHandler: ((ClickAction) -> Unit)? = null

    /**
     * Runs after the member removed the draft's attachment.
     */
    var onRemoveHandler: (() -> Unit)? = null

    var onTagClickHandler: ((Tag) -> Unit)? = null

    val isRemovable: Boolean
        get() = draft != null

    fun signalClick(value: Any?) {
        onClickHandler?.invoke(ClickAction(value))
    }

    fun signalRemove() {
        draft?.removeAttachment()
        attachment = BaseAttachment.NONE
        onRemoveHandler?.invoke()
        markDirty()
    }

    fun signalTagClick(tag: Tag) {
        onTagClickHandler?.invoke(tag)
    }

    /** The attached file; only for a file attachment. */
    val fileAttachment: FileAttachment
        get() = attachment as FileAttachment

    /** The attached link to another site; only for a link attachment. */
    val externalLinkAttachment: LinkAttachment
        get() = attachment as LinkAttachment
}
