package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The message shown while the server is in maintenance.
 */
class MaintenanceMessageData : JsonData() {
    @JvmField @SerializedName("message") var message: String = ""
}
