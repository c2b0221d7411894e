package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * An opening line the server suggests for writing to a member.
 */
class ConversationStarterData : JsonData() {
    @JvmField @SerializedName("text") var text: String = ""

    override fun isEmpty(): Boolean = text.isEmpty()
}
