package com.syrino.android.features.content.polls.models.json.body

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A member's answer to a poll as it is sent: the choice's [id] and, for polls answered on a scale,
 * its [value].
 */
class ChoiceBodyData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("value") var value: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
