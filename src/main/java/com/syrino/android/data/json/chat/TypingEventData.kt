/*
 * Carries a typing notice for a conversation, as Gson reads it.
 */
package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonTinyData

/**
 * A member started ([typing]) or stopped writing in a conversation.
 */
class TypingEventData : JsonData() {
    @JvmField @SerializedName("conversation_id") var conversationId: Long = -1L
    @JvmField @SerializedName("user") var user: PersonTinyData = PersonTinyData()
    @JvmField @SerializedName("typing") var typing: Boolean = false

    /**
     * Emptiness follows the user alone, so an event whose user is empty counts as empty even when
     * conversationId is set.
     */
    override fun isEmpty(): Boolean = user.isEmpty()
}
