package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A file or image the server stores (a post's image, an attachment): where it can be downloaded
 * from, its name and kind.
 */
class AssetData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("url") var assetUrl: String = ""
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("content_type") var contentType: String = ""
    @JvmField @SerializedName("size") var size: Long = 0
    @JvmField @SerializedName("is_image") var isImage: Boolean = false

    override fun isEmpty(): Boolean = assetUrl.isBlank()

    companion object {
        /**
         * An asset for a file known only by its address, to download it; its name is the last
         * part of the address.
         */
        @JvmStatic
        fun createForDownload(url: String): AssetData = AssetData().also {
            it.assetUrl = url
            it.name = url.substringBefore('?').substringAfterLast('/')
        }

        /**
         * The main image of a post, as an asset.
         */
        @JvmStatic
        fun createImageAssetFromPost(post: PostData): AssetData = AssetData().also {
            it.id = post.mainImageId
            it.assetUrl = post.mainImageUrl
            it.isImage = true
        }
    }
}
