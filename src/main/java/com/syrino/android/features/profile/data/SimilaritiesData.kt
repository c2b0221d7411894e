package com.syrino.android.features.profile.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * What the viewer has in common with a member, as a sentence; empty when nothing.
 */
class SimilaritiesData : JsonData() {
    @JvmField @SerializedName("text") var text: String = ""

    override fun isEmpty(): Boolean = text.isBlank()
}
