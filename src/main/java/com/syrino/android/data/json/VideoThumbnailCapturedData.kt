package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The realtime notice that a video's thumbnail was captured: the external video asset it belongs
 * to and the new thumbnail asset.
 */
class VideoThumbnailCapturedData : JsonData() {
    @JvmField @SerializedName("external_asset_id") var externalAssetId: Long = -1L
    @JvmField @SerializedName("thumbnail_asset_id") var thumbnailAssetId: Long = -1L
    @JvmField @SerializedName("thumbnail_url") var thumbnailUrl: String = ""

    override fun isEmpty(): Boolean = externalAssetId == -1L
}
