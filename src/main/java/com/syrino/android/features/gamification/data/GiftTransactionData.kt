package com.syrino.android.features.gamification.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData

/**
 * A gift given from one member to another: which gift, who gave it to whom, the points it cost and
 * when.
 */
class GiftTransactionData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("gift_definition") var giftDefinition: GiftDefinitionData = GiftDefinitionData()
    @JvmField @SerializedName("sender") var sender: PersonThinData = PersonThinData()
    @JvmField @SerializedName("recipient") var recipient: PersonThinData = PersonThinData()
    @JvmField @SerializedName("message") var message: String = ""
    @JvmField @SerializedName("points") var points: Int = 0
    @JvmField @SerializedName("created_at") var createdAt: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
