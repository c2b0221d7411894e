package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A file the server keeps for a post, comment or message: an image, a GIF or a document.
 */
class AssetData : JsonData() {

    companion object {
        /**
         * The asset of a file to download from [url].
         */
        @JvmStatic
        fun createForDownload(url: String): AssetData = AssetData().also {
            it.assetUrl = url
            it.fileName = url.substringAfterLast('/').substringBefore('?')
        }

        /**
         * The main image of [post] as an asset.
         */
        @JvmStatic
        fun createImageAssetFromPost(post: PostData): AssetData = AssetData().also {
            it.id = post.mainImageId
            it.assetUrl = post.mainImageUrl
            it.isImage = true
        }
    }

    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("asset_url") var assetUrl: String = ""
    @JvmField @SerializedName("content_type") var contentType: String = ""
    @JvmField @SerializedName("file_name") var fileName: String = ""
    @JvmField @SerializedName("size") var size: Long = 0L
    @JvmField @SerializedName("is_image") var isImage: Boolean = false

    override fun isEmpty(): Boolean = id == -1L && assetUrl.isEmpty()
}
