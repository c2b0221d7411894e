package com.syrino.android.features.ai.json.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A yes/no answer of the AI chat completion.
 */
class AiChatBooleanData : JsonData() {
    @JvmField @SerializedName("response") var response: Boolean = false
}
