package com.syrino.android.features.search.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A hashtag the network highlights for search, with the [text] of the tag (without the '#').
 */
class HighlightedHashtagData : JsonData() {
    @JvmField @SerializedName("text") var text: String = ""

    override fun isEmpty(): Boolean = text.isBlank()
}
