package com.syrino.android.data.json.webui

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * An item of a menu the web UI asks the app to show: its id, handed back when it is picked, and
 * its text.
 */
class JSMenuItemData : JsonData() {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("text") var text: String = ""

    override fun isEmpty(): Boolean = id.isEmpty()
}
