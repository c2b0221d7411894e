package com.syrino.android.features.ai.json.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A list of texts the AI chat completion answered with.
 */
class AiChatArrayData : JsonData() {
    @JvmField @SerializedName("items") var items: List<AiChatTextData> = emptyList()

    override fun isEmpty(): Boolean = items.isEmpty()
}
