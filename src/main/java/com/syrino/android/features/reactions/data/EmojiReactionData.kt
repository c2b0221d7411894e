package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The reactions of one kind on a post: the [baseEmoji], the skin-tone variants used, and how many
 * members reacted with it.
 */
class EmojiReactionData : JsonData() {
    @JvmField @SerializedName("base_emoji") var baseEmoji: String = ""
    @JvmField @SerializedName("emojis") var emojis: List<String> = emptyList()
    @JvmField @SerializedName("count") var count: Int = 0

    override fun isEmpty(): Boolean = baseEmoji.isEmpty() && emojis.isEmpty()
}
