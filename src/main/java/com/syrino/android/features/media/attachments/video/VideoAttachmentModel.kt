package com.syrino.android.features.media.attachments.video

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of an attached video: the video, whether it may be removed ([allowEdit], in the
 * composer) and what removing it does.
 */
class VideoAttachmentModel : BaseComponentModel<VideoAttachmentModel>() {
    var videoAttachment: VideoAttachment? = null
    var allowEdit: Boolean = false
    var onRemoveAttachment: MNAction? = null
}
