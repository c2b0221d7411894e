package com.syrino.android.data.json.gif

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A page of GIF search results: the GIFs, and [next], the position the next page starts at
 * (empty when there is none).
 */
class TenorGifData : JsonData() {

    class Gif : JsonData() {
        @JvmField @SerializedName("id") var id: String = ""
        @JvmField @SerializedName("url") var url: String = ""
        @JvmField @SerializedName("preview_url") var previewUrl: String = ""
        @JvmField @SerializedName("width") var width: Int = 0
        @JvmField @SerializedName("height") var height: Int = 0

        /**
         * Width over height, 1 when unknown.
         */
        val ratio: Float
            get() = if (width > 0 && height > 0) width.toFloat() / height else 1f

        override fun isEmpty(): Boolean = url.isEmpty()
    }

    @JvmField @SerializedName("results") var results: List<Gif> = emptyList()
    @JvmField @SerializedName("next") var next: String = ""

    override fun isEmpty(): Boolean = results.isEmpty()
}
