package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A tag a post can carry: a space (network or flex space) or a topic.
 */
open class TagData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("theme") var theme: ThemeData = ThemeData()
    @JvmField @SerializedName("is_visible") var isVisible: Boolean = false

    override fun isEmpty(): Boolean = id == -1L
}
