package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * One tab of a space's navigation: the [feature] it opens, its place among the tabs and the name
 * the space gave it (empty for the feature's default name).
 */
class FeatureTabData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("feature") var feature: OwnableSpaceFeature? = null
    @JvmField @SerializedName("position") var position: Int = -1
    @JvmField @SerializedName("display_name") var displayName: String? = null

    override fun isEmpty(): Boolean = id == -1L
}
