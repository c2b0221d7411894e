package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A video uploaded to the video host: its id there, whether it is converted ("complete") or
 * still "processing", and whether it shows captions.
 */
class VideoAssetData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("status") var status: String = ""
    @JvmField @SerializedName("captions_enabled") var isCaptionsEnabled: Boolean = false

    override fun isEmpty(): Boolean = id == -1L
}
