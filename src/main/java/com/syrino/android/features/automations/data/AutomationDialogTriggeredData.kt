package com.syrino.android.features.automations.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A dialog a host's automation shows a member on a screen: its [title] and [body], and the button
 * that follows [buttonUrl].
 */
class AutomationDialogTriggeredData : JsonData() {
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("body") var body: String = ""
    @JvmField @SerializedName("button_text") var buttonText: String = ""
    @JvmField @SerializedName("button_url") var buttonUrl: String = ""

    override fun isEmpty(): Boolean = title.isEmpty() && body.isEmpty()
}
