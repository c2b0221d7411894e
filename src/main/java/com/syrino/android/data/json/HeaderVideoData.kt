package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The video a space shows in its header: where it plays from and its still image.
 */
class HeaderVideoData : JsonData() {
    @JvmField @SerializedName("url") var url: String = ""
    @JvmField @SerializedName("thumbnail_url") var thumbnailUrl: String = ""

    override fun isEmpty(): Boolean = url.isBlank()
}
