package com.syrino.android.features.profile.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * One activity streak of a member; [startedAt] is an ISO-8601 UTC timestamp.
 */
class StreakData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("started_at") var startedAt: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
