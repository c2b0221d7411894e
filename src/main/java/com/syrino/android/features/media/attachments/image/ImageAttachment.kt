package com.syrino.android.features.media.attachments.image

import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.media.attachments.BaseAttachment

/**
 * An image. [aspectRatio] is its width over its height when known (-1 otherwise); a [isCropped]
 * image is shown at that ratio, any other one at the default ratio of its place.
 */
class ImageAttachment(
    val imageUrl: String,
    val aspectRatio: Float = -1f,
    val isCropped: Boolean = false
) : BaseAttachment() {

    companion object {
        @JvmStatic
        fun create(asset: AssetData): ImageAttachment = ImageAttachment(asset.assetUrl)

        @JvmStatic
        fun fromPost(post: PostData): ImageAttachment = ImageAttachment(post.mainImageUrl, post.mainImageAspectRatio, post.hasCroppedImage)
    }

    override val isEmpty: Boolean
        get() = imageUrl.isBlank()

    override fun toString(): String = "Image $imageUrl"
}
