package com.syrino.android.features.flexspaces.data.pusher

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.features.flexspaces.data.FeatureTabData

/**
 * A realtime notice that a host reordered (or renamed) the tabs of a space: its tabs in their new
 * order.
 */
class FlexSpaceFeaturesReorderedData : JsonData() {
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("navigation_tabs") var navigationTabs: List<FeatureTabData> = emptyList()

    override fun isEmpty(): Boolean = spaceId == -1L
}
