package com.syrino.android.data.json.webui.payloads

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * What the web UI's calendar hands back when it returns to the app: the instance of the event the
 * user picked there.
 */
class ReturnToAppCalendarData : JsonData() {
    @JvmField @SerializedName("instance_index") var instanceIndex: String = ""

    override fun isEmpty(): Boolean = instanceIndex.isEmpty()
}
