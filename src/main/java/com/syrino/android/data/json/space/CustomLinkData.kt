package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A link a host added to the navigation drawer: a page outside the app, opened at [url].
 */
class CustomLinkData : JsonData() {
    @JvmField @SerializedName("url") var url: String = ""

    override fun isEmpty(): Boolean = url.isBlank()
}
