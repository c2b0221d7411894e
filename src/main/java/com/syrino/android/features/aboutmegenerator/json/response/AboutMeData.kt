package com.syrino.android.features.aboutmegenerator.json.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * An about me the server wrote from a member's answers, and the AI interaction that wrote it.
 */
class AboutMeData : JsonData() {
    @JvmField @SerializedName("text") var text: String = ""
    @JvmField @SerializedName("interaction_id") var interactionId: Long = -1L

    override fun isEmpty(): Boolean = text.isEmpty()
}
