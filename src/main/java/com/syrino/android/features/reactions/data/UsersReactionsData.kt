package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData

/**
 * One member in the list of who reacted to a post, comment or message, with the emojis they
 * reacted with.
 */
class UsersReactionsData : JsonData() {
    @JvmField @SerializedName("user") var user: PersonThinData = PersonThinData()
    @JvmField @SerializedName("emojis") var emojis: List<String> = emptyList()

    override fun isEmpty(): Boolean = user.isEmpty()
}
