package com.syrino.android.features.search.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A place in the app that a search can lead to: its [title], and the deep [link] that opens it.
 */
class AppLinkData : JsonData() {
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("link") var link: String = ""

    override fun isEmpty(): Boolean = link.isEmpty()
}
