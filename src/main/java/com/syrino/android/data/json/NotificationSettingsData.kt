package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * One notification setting of the member as the server lists it: what it is about ([id], the
 * space's id for a space's notifications), its label, and whether it is on.
 */
class NotificationSettingsData : JsonData() {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("label") var label: String = ""
    @JvmField @SerializedName("value") var value: Boolean = false

    override fun isEmpty(): Boolean = id.isEmpty()
}
