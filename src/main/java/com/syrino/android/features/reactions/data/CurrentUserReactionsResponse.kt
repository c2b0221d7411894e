package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The signed-in member's own reactions, as the server lists them.
 */
class CurrentUserReactionsResponse : JsonData() {
    @JvmField @SerializedName("reactions") var reactions: List<CurrentUserEmojiReactionData> = emptyList()

    override fun isEmpty(): Boolean = reactions.isEmpty()
}
