package com.syrino.android.features.welcomechecklist.models.json.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A step the welcome checklist suggests (complete the profile, turn on notifications, ...): its
 * title, its picture and the link that takes the member there.
 */
class SuggestionData : JsonData() {
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("image_url") var imageUrl: String = ""
    @JvmField @SerializedName("action_url") var actionUrl: String = ""

    override fun isEmpty(): Boolean = actionUrl.isEmpty()
}
