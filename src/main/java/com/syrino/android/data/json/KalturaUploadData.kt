package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The answer to a finished media file upload: the uploaded entry's [id] and its [url].
 */
class KalturaUploadData : JsonData() {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("url") var url: String = ""

    override fun isEmpty(): Boolean = id.isEmpty()
}
