package com.syrino.android.features.hashtags.json.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A hashtag found by a hashtag search: its [text] (without the '#') and how many posts use it.
 */
class HashtagData : JsonData() {
    @JvmField @SerializedName("text") var text: String = ""
    @JvmField @SerializedName("count") var count: Int = 0

    override fun isEmpty(): Boolean = text.isBlank()
}
