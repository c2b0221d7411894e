package com.syrino.android.features.gamification.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A gift the network lets members give each other: its name, picture and what it costs in points.
 */
class GiftDefinitionData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("image_url") var imageUrl: String = ""
    @JvmField @SerializedName("points") var points: Int = 0

    override fun isEmpty(): Boolean = id == -1L
}
