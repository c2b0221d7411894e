package com.syrino.android.features.ai.json.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A text the AI chat completion answered with.
 */
class AiChatTextData : JsonData() {
    @JvmField @SerializedName("text") var text: String = ""

    override fun isEmpty(): Boolean = text.isEmpty()
}
