package com.syrino.android.features.badges.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A badge a member holds: its name, what it is given for, and its image.
 */
class BadgeData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("description") var description: String = ""
    @JvmField @SerializedName("image_url") var imageUrl: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
