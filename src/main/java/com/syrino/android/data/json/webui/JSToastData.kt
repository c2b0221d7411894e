package com.syrino.android.data.json.webui

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.constants.ToastStyle
import com.syrino.android.data.json.JsonData

/**
 * A toast the web UI asks the app to show: its text and its style (none given means the caller's
 * default).
 */
class JSToastData : JsonData() {
    @JvmField @SerializedName("message") var message: String = ""
    @JvmField @SerializedName("type") var type: ToastStyle? = null

    override fun isEmpty(): Boolean = message.isEmpty()
}
