package com.syrino.android.features.gamification.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * Sent when the member's points change: the message to show them.
 */
class GamificationSummaryUpdatedData : JsonData() {
    @JvmField @SerializedName("message") var message: String = ""

    override fun isEmpty(): Boolean = message.isEmpty()
}
