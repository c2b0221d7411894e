package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import com.syrino.android.features.media.attachments.BaseAttachment
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.image.ImageAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.video.VideoAttachment

/**
 * The attachment a post shows under its text: its video, its image, its first file or its link,
 * in that order, or none.
 */
fun PostData.toAttachment(): BaseAttachment = when
{
    isVideo && mainVideoExternalAssetId > -1 -> VideoAttachment.fromPost(this)
    mainImageUrl.isNotBlank() -> ImageAttachment.fromPost(this)
    files.isNotEmpty() -> FileAttachment(files.first())
    embeddedLink.isNotEmpty -> LinkAttachment(embeddedLink)
    else -> BaseAttachment.NONE
}
