package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A place the server offers for a member's profile: the text shown for it and the key that tells
 * it apart from the other places of a search.
 */
class LocationData : JsonData() {
    @JvmField @SerializedName("unique_key") var uniqueKey: String = ""
    @JvmField @SerializedName("location") var location: String = ""

    override fun isEmpty(): Boolean = uniqueKey.isEmpty() && location.isEmpty()
}
