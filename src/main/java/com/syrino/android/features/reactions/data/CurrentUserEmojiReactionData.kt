package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.JsonData

/**
 * A reaction of the signed-in member: the [emoji] they picked (a skin-tone variant of
 * [baseEmoji], or the base emoji itself) on the post or comment [targetableId].
 */
class CurrentUserEmojiReactionData(
    @JvmField @SerializedName("base_emoji") var baseEmoji: String = "",
    @JvmField @SerializedName("emoji") var emoji: String = ""
) : JsonData() {
    @JvmField @SerializedName("targetable_id") var targetableId: Long = -1L
    @JvmField @SerializedName("targetable_type") var targetableType: TargetableType = TargetableType.NONE

    override fun isEmpty(): Boolean = baseEmoji.isEmpty()

    override fun toString(): String = "$emoji on $targetableType $targetableId"
}
