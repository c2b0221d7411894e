package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A video the server stores for a post: its state while the server converts it for streaming
 * ([status]: processing, ready or failed), where it plays from once ready, and whether captions
 * are made for it.
 */
class VideoAssetData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("status") var status: String = ""
    @JvmField @SerializedName("url") var url: String = ""
    @JvmField @SerializedName("thumbnail_url") var thumbnailUrl: String = ""
    @JvmField @SerializedName("thumbnail_id") var thumbnailId: Long = -1L
    @JvmField @SerializedName("captions_enabled") var isCaptionsEnabled: Boolean = false

    val isReady: Boolean
        get() = status == "ready"

    override fun isEmpty(): Boolean = id == -1L
}
