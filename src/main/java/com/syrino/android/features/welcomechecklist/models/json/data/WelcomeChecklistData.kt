package com.syrino.android.features.welcomechecklist.models.json.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The network's welcome checklist for the member: its items and how many of them are done.
 */
class WelcomeChecklistData : JsonData() {
    @JvmField @SerializedName("items") var items: List<WelcomeChecklistItemData> = emptyList()
    @JvmField @SerializedName("total_count") var totalCount: Int = 0
    @JvmField @SerializedName("total_completed_count") var totalCompletedCount: Int = 0

    override fun isEmpty(): Boolean = items.isEmpty()
}
