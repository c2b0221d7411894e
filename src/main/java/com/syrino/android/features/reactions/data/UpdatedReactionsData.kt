package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.JsonData

/**
 * The reactions a post or comment has now, as the server sends them after a change.
 */
class UpdatedReactionsData : JsonData() {
    @JvmField @SerializedName("targetable_id") var targetableId: Long = -1L
    @JvmField @SerializedName("targetable_type") var targetableType: TargetableType = TargetableType.NONE
    @JvmField @SerializedName("reactions") var reactions: List<EmojiReactionData> = emptyList()

    override fun isEmpty(): Boolean = targetableId == -1L
}
