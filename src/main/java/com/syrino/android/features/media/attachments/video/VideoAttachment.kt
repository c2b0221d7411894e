package com.syrino.android.features.media.attachments.video

import com.syrino.android.data.json.PostData
import com.syrino.android.features.media.attachments.BaseAttachment

/**
 * A video uploaded to the video host as [externalAssetId]. It can be played once its [status] is
 * "complete"; until then its thumbnail shows that it is being processed.
 */
class VideoAttachment(
    val externalAssetId: Long,
    val thumbnailUrl: String,
    val status: String,
    var isCaptionsEnabled: Boolean = false
) : BaseAttachment() {

    companion object {
        @JvmStatic
        fun fromPost(post: PostData): VideoAttachment = VideoAttachment(
            post.mainVideoExternalAssetId,
            post.mainImageUrl,
            if (post.status == "processing") "processing" else "complete",
            post.isCaptionsEnabled
        )
    }

    val isProcessing: Boolean
        get() = status != "complete"

    override val isEmpty: Boolean
        get() = externalAssetId < 0

    override fun toString(): String = "Video $externalAssetId ($status)"
}
